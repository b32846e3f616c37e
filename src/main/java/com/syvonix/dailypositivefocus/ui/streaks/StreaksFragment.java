/*
 * Connects a fragment to Hilt's per-fragment component. The component manager is built lazily, and
 * the fragment's context and layout inflater are wrapped so that inflated views and view models
 * resolve through that component. Attachment marks injection as done. getContext yields the
 * wrapper only after ensureComponentManager has run, which happens on attach or on the first
 * getContext call once a base context exists.
 */
package com.syvonix.dailypositivefocus.ui.streaks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.e_2;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.journal.JournalListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public class StreaksFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created at most once by the double-checked block in generatedComponent; volatile, so a
     * thread that skips the lock sees the finished manager.
     */
    public volatile FragmentComponentManager componentSupplier;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean hasComponentContext;
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentSupplier == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentSupplier == null) {
                        this.componentSupplier = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper c = this.componentManager;
        // The condition holds when no wrapper exists yet, or when the wrapper from an earlier
        // attach belongs to this same activity.
        e_2.g(c == null || FragmentComponentManager.findActivity(c) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // androidx calls onAttach(Activity) from inside onAttach(Context), so both overloads run
        // on one attach; the flag limits the component cast below to the first of them.
        if (!this.injected) {
            this.injected = true;
            // The fragment has no members to inject.
            ((JournalListener) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((JournalListener) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper context makes views inflated for this fragment see
        // the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper; when set, getContext keeps returning the
            // wrapper even after the base context is gone.
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach with the flag unset, the result is null as for a plain
        // Fragment.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
