/*
 * Adds the same Hilt wiring as HiltBaseDialogFragment to a bottom sheet dialog fragment: a lazily
 * created component manager, a fragment-bound context wrapper for getContext and the inflater, and
 * injection on attach. Here every override is final and inject assigns a field. For
 * WatchAdOrPremiumDialogFragment it pulls the AdManager from the application component's provider,
 * so advertisingManager is set from the first attach onward.
 */
package app.ads;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.resources.ActivityComponent;

/**
 * Hilt base for WatchAdOrPremiumDialogFragment, which gets the AdManager injected, and for the
 * challenge setup sheet, which gets nothing.
 */
public abstract class HiltBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean contextInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
        // different activity.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check keeps later calls cheap, and the locked
        // re-check stops two threads from each building a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, getContext returns null while the fragment is not attached. With
        // it disabled, the wrapper built earlier is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookup, so a cast that fails below is not tried again on the next
            // attach.
            this.injected = true;
            AdsHost component = (AdsHost) generatedComponent();
            // Other subclasses get nothing injected, and the instanceof test keeps the cast to
            // WatchAdOrPremiumDialogFragment from throwing for them.
            if (this instanceof WatchAdOrPremiumDialogFragment) {
                ((WatchAdOrPremiumDialogFragment) this).advertisingManager =
                        (AdManager) ((ActivityComponent) component).applicationComponent.adManagerProvider.get();
            }
        }
    }
}
