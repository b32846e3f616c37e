/*
 * Single click listener whose selector `it` picks one of five behaviours, and `first` and `second`
 * are cast to whatever that branch needs. Case 0 handles the challenge info screen. A locked
 * challenge opens the premium screen; an existing reminder opens a screen built for it; otherwise
 * the setup sheet starts at the how-many-days step. Cases 1–3 forward a time picker's hour and
 * minute to one of three fragments. The default case handles the background theme picker. The
 * casts are unchecked, so pairing a selector with the wrong objects throws ClassCastException only
 * when the view is clicked.
 */
package app.challenges;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callbacks.BackgroundDialogFragment;
import app.data.ReminderData;
import app.fenmetor.prompt.NavAction;
import app.util.AppUtils;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;
import com.syvonix.dailypositivefocus.ui.someday.ModifySomedayTaskFragment;
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

public final class ChallengeClickListener implements android.view.View.OnClickListener {
    public final Object second;
    public final Object first;


    public ChallengeClickListener(Object first, int it, Object second) {
        this.it = it;
        this.first = first;
        this.second = second;
    }

    /**
     * 0–3 have dedicated branches; any other value, including negatives, runs the background theme
     * branch.
     */
    public final int it;


    @Override
    public final void onClick(View view) {
        switch (it) {
            case 0: {
                ChallengeInfoFragment fragment = (ChallengeInfoFragment) this.first;

                try {
                    // If the lock check itself throws, the click is abandoned entirely instead of
                    // falling through to the reminder path.
                    if (AppUtils.isChallengeLocked(fragment.getViewModel().getChallengeTypeOrDefault())) {
                        int initialValue = GoPremiumActivity.INITIAL_VALUE;
                        Context context = fragment.requireContext();
                        Intent intent = new Intent(context, GoPremiumActivity.class);
                        fragment.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                // `second` may be null, which means no reminder exists yet for this challenge and
                // the setup flow is started instead.
                ReminderData reminder = (ReminderData) this.second;
                try {
                    if (reminder != null) {
                        int defaultValue = ChallengeActivity.defaultValue;
                        fragment.startActivity(com.bumptech.glide.e_2.p(fragment.requireContext(), reminder.timeStamp));
                    } else {
                        // Same steps as ChallengeInfoClickListener case 0: stepState is set to
                        // HOW_MANY_DAYS, then the bottom sheet opens for the same challenge type.
                        fragment.getViewModel().stepState.setValue(NavAction.HOW_MANY_DAYS);
                        com.bumptech.glide.MiscUtils.showBottomSheet(fragment.requireActivity(), fragment.getViewModel().getChallengeTypeOrDefault());
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                JourneyInfoFragment fragment = (JourneyInfoFragment) this.first;
                MaterialTimePicker time = (MaterialTimePicker) this.second;
                // % 24 keeps the hour in 0–23; an hour of 24 would become 0, and 9 stays 9.
                fragment.setTime(time.getHour() % 24, time.getMinute());
                return;
            }
            case 2: {
                ModifySomedayTaskFragment fragment = (ModifySomedayTaskFragment) this.first;
                MaterialTimePicker time = (MaterialTimePicker) this.second;
                int hour = time.getHour() % 24;
                fragment.setTime(hour, time.getMinute());
                return;
            }
            case 3: {
                SomedayTaskInfoFragment fragment = (SomedayTaskInfoFragment) this.first;
                MaterialTimePicker time = (MaterialTimePicker) this.second;
                int hour = time.getHour() % 24;
                fragment.setTime(hour, time.getMinute());
                return;
            }
            default: {
                Context context = (Context) this.first;
                BackgroundDialogFragment dialog = (BackgroundDialogFragment) this.second;
                // A locked theme only opens the premium screen; the selection, the flag and the
                // dismissal below are all skipped.
                if (app.util.ThemeHelper.isThemeLocked(context, dialog.themeId)) {
                    int initialValue = GoPremiumActivity.INITIAL_VALUE;
                    Context premiumContext = dialog.requireContext();

                    final Intent intent = new Intent(premiumContext, GoPremiumActivity.class);
                    dialog.startActivity(intent);
                } else {
                    DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
                    // In random-background mode the tap toggles the theme's membership: a selected
                    // theme becomes unselected, and an unselected one becomes selected. Otherwise
                    // the theme is selected directly.
                    if (AppUtils.isUseRandomBackground(com.bumptech.glide.MiscUtils.getAppContext())) {
                        boolean selected = !AppUtils.isBackgroundThemeSelected(context, dialog.themeId);
                        AppUtils.setUseRandomBackgroundTheme(dialog.themeId, context, selected);
                    } else {
                        AppUtils.selectBackgroundTheme(context, dialog.themeId);
                    }

                    try {
                        // A failure to save the IS_BACKGROUND_UPDATED flag is ignored, so the
                        // reload and dismissal still happen.
                        AppUtils.setBooleanPref(context, "IS_BACKGROUND_UPDATED", true);
                    } catch (Exception e) {
                    }

                    ((ThemesViewModel) dialog.themeViewModel.getValue()).loadThemeStates();
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
