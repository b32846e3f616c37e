/*
 * Full-screen dialog that lets the user pick the repeat week days for a someday reminder, through
 * a data-bound layout. onCreateView inflates the binding and returns its root. onViewCreated then
 * fetches the ObservableDateState held at activity scope and binds it as the layout's model. The
 * dialog therefore shares that state with anything else in the same activity that obtains it from
 * a ViewModelProvider. getTheme maps the stored theme index to a matching full-size dialog style.
 */
package com.syvonix.dailypositivefocus.ui.someday;

import app.resources.LayoutIds;
import app.resources.StyleIds;

import app.alarm.databinding.RepeatDaysBinding;
import app.alarm.databinding.RepeatDaysBindingImpl;

import checks.Intrinsics;
import N5.g;

import androidx.fragment.app.DialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.fenmetor.prompt.ObservableDateState;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

public final class SomedayReminderSelectWeekDayFragment extends DialogFragment {
    public RepeatDaysBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        g.f("inflater", layoutInflater);
        // The inflater argument is replaced by the fragment's own inflater, and the layout is
        // inflated without a parent.
        layoutInflater = getLayoutInflater();
        RepeatDaysBinding binding1 = (RepeatDaysBinding) DataBindingUtil.inflate(layoutInflater, LayoutIds.someday_reminder_select_week_day_fragment, null, false);
        g.e("inflate(...)", binding1);
        this.binding = binding1;
        View root = binding1.getRoot();
        g.e("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        g.f("view", view);
        // Scoping to requireActivity rather than to this fragment gives the same instance that
        // other fragments of the activity receive.
        ObservableDateState dateState = (ObservableDateState) new ViewModelProvider(requireActivity()).get(ObservableDateState.class);
        RepeatDaysBindingImpl bindingImpl = (RepeatDaysBindingImpl) binding;
        // attach the model, mark it dirty and rebind
        bindingImpl.setModel(dateState);
        bindingImpl.model = dateState;
        // dirtyFlags is changed while holding the binding's lock, so it cannot interleave with a
        // rebind on another thread.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(70);
        // Applies the pending change immediately instead of on the next frame, so the dialog opens
        // already showing the current state.
        bindingImpl.executePendingBindings();
    }

    @Override
    public final int getTheme() {
        int themeId;
        // Index 0 gives purple, 1 blue and 2 yellow; any other value falls back to purple.
        switch (AppUtils.themeName(requireContext())) {
            case 0:
                themeId = StyleIds.FullSizeDialogThemePurple;
                break;
            case 1:
                themeId = StyleIds.FullSizeDialogThemeBlue;
                break;
            case 2:
                themeId = StyleIds.FullSizeDialogThemeYellow;
                break;
            default:
                themeId = StyleIds.FullSizeDialogThemePurple;
                break;
        }
        return themeId;
    }
}
