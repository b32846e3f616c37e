/*
 * Reacts to switch changes on two screens, with the action number deciding how the two untyped
 * fields are read. Action 0 reads them as a Context and a SettingsFragment, stores the
 * PREFERENCES_SHOW_STREAK preference and refreshes the app widgets. Any other action reads them as
 * a SomedayTaskInfoFragment and its SomedayTaskData, keeps two toggles exclusive and updates the
 * task state.
 */
package app.ui.fragments;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.syvonix.dailypositivefocus.ui.settings.SettingsFragment;
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment;

import app.alarm.databinding.SomedayTaskInfoBinding;
import app.data.SomedayTaskData;
import app.util.AppUtils;

import app.logging.ErrorLogger;

import runtime.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.resources.AffirmationWidgetUpdateCoroutine;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Holds a Context for action 0 and a SomedayTaskInfoFragment otherwise. A pairing that does
     * not match the action fails with a ClassCastException in onCheckedChanged.
     */
    public final Object primary;
    /**
     * Holds the SettingsFragment for action 0 and the SomedayTaskData otherwise.
     */
    public final Object secondary;

    public ToggleChangeListener(Object primary, int i, Object secondary) {
        this.action = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.action;
        switch (i) {
            case 0:
                Context context = (Context) this.primary;
                Fragment settingsFragment = (SettingsFragment) this.secondary;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                AppUtils.setBooleanPref(context, "PREFERENCES_SHOW_STREAK", z);
                // getViewLifecycleOwner throws when the fragment has no view. That error, like any
                // failure to launch, is caught and logged, and the widget update after the try
                // still runs.
                try {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AffirmationWidgetUpdateCoroutine(context, null));
                } catch (Exception e) {
                    ErrorLogger.log();
                }
                com.bumptech.glide.MiscUtils.updateAppWidgets(context);
                return;
            default:
                SomedayTaskInfoFragment someday = (SomedayTaskInfoFragment) this.primary;
                Intrinsics.checkNotNullParameter("this$0", someday);
                // Checking this toggle unchecks oppositeToggle, so at most one of the pair stays
                // on, then refreshes the task state.
                if (z) {
                    SomedayTaskInfoBinding someday2 = someday.binding;
                    Intrinsics.checkNotNull(someday2);
                    someday2.oppositeToggle.setChecked(false);
                    someday.updateTaskState();
                    return;
                } else {
                    // Unchecking refreshes the task state only when the task is marked done
                    // (isDone == 1); otherwise nothing happens.
                    if (((SomedayTaskData) this.secondary).isDone == 1) {
                        someday.updateTaskState();
                        return;
                    }
                    return;
                }
        }
    }
}
