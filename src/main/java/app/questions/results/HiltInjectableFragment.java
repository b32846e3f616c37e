package app.questions.results;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.HiltBaseDialogFragment;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import com.bumptech.glide.e_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt wrapper: the component manager is made lazily and injection happens at most once.
 */
public abstract class HiltInjectableFragment extends HiltBaseDialogFragment {
    public ContextWrapper componentManager3;
    public boolean contextReady;
    public boolean injected3 = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager3;
        // A retained fragment attached to a different activity would keep a stale component, so
        // that case is rejected.
        e_2.g(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (componentManager3 == null) {
            componentManager3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag decides whether getContext may go on once the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag was set, matching the plain Fragment
        // behaviour.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager3;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so views inflated here can also reach the
        // Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Runs the Hilt injection once; the component has no members to inject here.
    @Override
    public final void inject() {
        if (injected3) {
            return;
        }
        injected3 = true;
        ResultsHost component = (ResultsHost) generatedComponent();
        // The cast throws unless the instance is a DailyPositiveQuestionsFragment.
        DailyPositiveQuestionsFragment fragment = (DailyPositiveQuestionsFragment) this;
        component.getClass();
    }
}
