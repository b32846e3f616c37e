/*
 * Base for a bottom-sheet dialog fragment that takes part in Hilt injection. On attach it builds a
 * context wrapper around the host context once. getContext() and onGetLayoutInflater() hand out
 * that wrapper, so lookups and inflated views go through the fragment's component.
 * generatedComponent() creates the FragmentComponentManager lazily under a lock, and the injected
 * flag keeps the injection step to one run per instance.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltThemesFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Created once by injectIfNeeded() and kept after detach; onAttach(Activity) requires any
     * later attach to come from the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds whether Hilt's getContext fix is disabled; when true, getContext() keeps returning the
     * wrapper even with no host context.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManagerHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected;

    public HiltThemesFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached to a different activity while
        // it still holds the old wrapper, as happens to a retained instance.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            CallbackListener fragmentInjector = (CallbackListener) this.generatedComponent();
            BackgroundDialogFragment themePickerFragment = (BackgroundDialogFragment) this;
            fragmentInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            CallbackListener fragmentInjector = (CallbackListener) this.generatedComponent();
            BackgroundDialogFragment themePickerFragment = (BackgroundDialogFragment) this;
            fragmentInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the wrapper as its context, so views inflated for this fragment
        // resolve to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field gives one manager per fragment, created
        // on first use.
        if (this.componentManagerHolder == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the fix is disabled. Otherwise it makes sure the
        // wrapper exists and returns it instead of the raw host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.injectIfNeeded();
        return this.contextWrapper;
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
