package com.syvonix.dailypositivefocus.ui.someday;

import app.resources.LayoutIds;
import app.resources.StyleIds;

import app.alarm.databinding.RepeatDaysBinding;
import app.alarm.databinding.RepeatDaysBindingImpl;

import checks.Intrinsics;
import N5.g;

import common.DialogFragmentBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.j_2;

import app.fenmetor.prompt.ObservableDateState;

import y2.e_2;

import app.util.AppUtils;

/**
 * Full-size dialog for choosing repeat weekdays, bound to an ObservableDateState.
 */
public final class SomedayReminderSelectWeekDayFragment extends DialogFragmentBase {
    public RepeatDaysBinding binding;

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        g.f("inflater", layoutInflater);
        // The inflater passed in is replaced by the one from q().
        layoutInflater = q();
        // A null parent means the root is inflated without attaching it to the container.
        RepeatDaysBinding binding1 = (RepeatDaysBinding) j_2.g(LayoutIds.someday_reminder_select_week_day_fragment, layoutInflater, null);
        g.e("inflate(...)", binding1);
        this.binding = binding1;
        View root = binding1.e;
        g.e("getRoot(...)", root);
        return root;
    }

    @Override
    public final void W(View view) {
        g.f("view", view);
        // The state is looked up through b0(), not this fragment, so its lifetime follows that
        // owner rather than the dialog.
        ObservableDateState dateState = (ObservableDateState) new e_2(b0()).q(ObservableDateState.class);
        RepeatDaysBindingImpl bindingImpl = (RepeatDaysBindingImpl) binding;
        // attach the model, mark it dirty and rebind
        bindingImpl.m(dateState);
        bindingImpl.model = dateState;
        // Bit 1 of dirtyFlags marks the model as changed. The write is made while holding the
        // binding's monitor.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.d(70);
        bindingImpl.k();
    }

    @Override
    public final int getFullSizeDialogTheme() {
        int themeId;
        // Any index other than 1 or 2 falls back to purple, the same as 0.
        switch (AppUtils.themeName(c0())) {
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
