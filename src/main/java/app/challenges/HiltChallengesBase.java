/*
 * Makes ChallengesFragment a Hilt fragment. Attaching in either form builds the context wrapper
 * and checks the component once. The component manager is created lazily under a lock. The
 * context, the inflater and the view-model factory are all routed through Hilt, so the fragment's
 * views and view models resolve against its component.
 */
package app.challenges;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of ChallengesFragment (the started challenges): builds the fragment component on first use, wraps the context
 * and inflater for Hilt and checks the component once; there are no fields to inject.
 */
public abstract class HiltChallengesBase extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper of the host context for Hilt; made on first attach or first getContext and never
     * replaced.
     */
    public ContextWrapper componentContext;
    /**
     * Comes from FragmentGetContextFix; true lets getContext return the wrapper when the host
     * context is null.
     */
    public boolean contextInitialized;
    /**
     * Volatile so a thread that skips the lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flag that stops the component check from running again on later attaches.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A retained fragment attached again to another activity would keep the old component.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context tied to this fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock, so two first calls still create just one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the wrapped factory; other view models fall back to the
        // default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null before attach, as for a plain fragment, unless the wrapper already exists.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            // Uses super.getContext() so the wrapper sits on the host's context and not on itself.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Flagged before the cast below, which throws ClassCastException unless the component
            // implements ChallengesEntry; no fields are injected here.
            this.injected = true;
            ((ChallengesEntry) generatedComponent()).getClass();
        }
    }
}
