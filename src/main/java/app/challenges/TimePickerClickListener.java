/*
 * Handles both buttons of TimePickerFragment: kind 0 closes the flow, and any other kind applies
 * the picked time. Applying a time takes one of two paths. It either writes straight into an
 * existing challenge's stored reminder, reschedules its alarm and quits, or it stores the hour and
 * minute in ReminderSettingsViewModel and advances to the next step. The fragment's view model
 * carries the initialized flag, the suppressed flag and the challenge type that choose the path.
 */
package app.challenges;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.fenmetor.prompt.NavAction;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.logging.ErrorLogger;
import app.resources.StringResources;
import app.alarm.ResultKt;
import app.ui.base.ViewFinder;
import kotlin.collections.EmptyList;
import checks.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {
    /**
     * 0 for the close button and 1 for the action button, as wired in
     * TimePickerFragment.onCreateView.
     */
    public final int kind;
    public final TimePickerFragment fragment;

    public TimePickerClickListener(TimePickerFragment timePickerFragment, int i) {
        this.kind = i;
        this.fragment = timePickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TimePickerFragment timePickerFragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (timePickerFragment != null) {
                    try {
                        // Any exception from quitting is caught and ignored, so the close button
                        // never crashes the screen.
                        timePickerFragment.getTimeViewModel().stepState.setValue(NavAction.QUIT);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                Intrinsics.f("this$0", timePickerFragment);
                throw null;
            default:
                boolean z = false;
                if (timePickerFragment == null) {
                    Intrinsics.f("this$0", timePickerFragment);
                    throw null;
                }
                // An existing challenge gets its reminder time saved right away, except for these types
                if (timePickerFragment.getTimeViewModel().initialized && timePickerFragment.getTimeViewModel().getChallengeTypeOrDefault() != 3007) {
                    // Types 3008 to 3013 and 3016 to 3022 set z, which sends them down the step
                    // path below, like uninitialized flows and type 3007.
                    // TimePickerFragment.onCreateView uses the same list for its button label.
                    switch (timePickerFragment.getTimeViewModel().getChallengeTypeOrDefault()) {
                        case 3008:
                        case 3009:
                        case 3010:
                        case 3011:
                        case 3012:
                        case 3013:
                        case 3016:
                        case 3017:
                        case 3018:
                        case 3019:
                        case 3020:
                        case 3021:
                        case 3022:
                            z = true;
                            break;
                    }
                    if (!z) {
                        // The helper field is built on first use from the application context and
                        // reused after that; the same lazy setup repeats before saving.
                        if (com.bumptech.glide.e_2.a == null) {
                            DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
                            Context j = com.bumptech.glide.MiscUtils.getAppContext();
                            com.bumptech.glide.e_2.a = new OfflineUploadHelper(j, "DailyPositiveDBName8.db", null, 32);
                        }
                        OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
                        Intrinsics.c(offlineUploadHelper);
                        // The stored reminder is found by the view model's lastUpdateTime; with no
                        // match nothing is saved, scheduled or toasted, yet the flow still quits.
                        ReminderData itemByTime = offlineUploadHelper.getItemByTime(timePickerFragment.getTimeViewModel().lastUpdateTime);
                        if (itemByTime != null) {
                            long nextTriggerTime;
                            // At a day offset of 1 or less, the picked time is copied into the
                            // view model and getNextReminderMillis derives the next trigger. Above
                            // 1 the stored challengeStart stays; for example, offset 3 keeps it.
                            if (ViewFinder.getReminderDayOffset(itemByTime) <= 1) {
                                timePickerFragment.getTimeViewModel().hourOfDay = timePickerFragment.getSelectedHour();
                                timePickerFragment.getTimeViewModel().minuteOfHour = timePickerFragment.getSelectedMinute();
                                nextTriggerTime = timePickerFragment.getTimeViewModel().getNextReminderMillis();
                            } else {
                                nextTriggerTime = itemByTime.challengeStart;
                            }
                            // The rebuilt record keeps type, id, repeatIds, length, timeStamp and
                            // the secondary time, takes the picked hour and minute, and has an
                            // empty item list.
                            ReminderData reminderData = new ReminderData(itemByTime.type, 10004, itemByTime.id, EmptyList.INSTANCE, itemByTime.repeatIds, timePickerFragment.getSelectedHour(), timePickerFragment.getSelectedMinute(), "", itemByTime.challengeLength, itemByTime.timeStamp, 1, itemByTime.secondaryHour, itemByTime.secondaryMinute, nextTriggerTime);
                            if (com.bumptech.glide.e_2.a == null) {
                                DailyPositiveFocusApplication dailyPositiveFocusApplication2 = DailyPositiveFocusApplication.instance;
                                Context j2 = com.bumptech.glide.MiscUtils.getAppContext();
                                com.bumptech.glide.e_2.a = new OfflineUploadHelper(j2, "DailyPositiveDBName8.db", null, 32);
                            }
                            OfflineUploadHelper offlineUploadHelper2 = com.bumptech.glide.e_2.a;
                            Intrinsics.c(offlineUploadHelper2);
                            offlineUploadHelper2.saveItem(reminderData);
                            // The alarm for the stored id is rescheduled at the picked time
                            // whatever the day offset, and the formatted result is logged.
                            ErrorLogger.log(ViewFinder.formatDateTime(ResultKt.scheduleAlarmById(timePickerFragment.requireContext(), itemByTime.id, false, timePickerFragment.getSelectedHour(), timePickerFragment.getSelectedMinute())));
                            Toast.makeText(timePickerFragment.requireActivity().getApplicationContext(), StringResources.label_reminder_time_updated, 1).show();
                        }
                        timePickerFragment.getTimeViewModel().stepState.setValue(NavAction.QUIT);
                        return;
                    }
                }
                // suppressed comes from the second_time argument: when set, the pick fills the
                // second time slot, otherwise the first, before nextStep moves on.
                if (timePickerFragment.getTimeViewModel().suppressed) {
                    timePickerFragment.getTimeViewModel().secondHour = timePickerFragment.getSelectedHour();
                    timePickerFragment.getTimeViewModel().secondMinute = timePickerFragment.getSelectedMinute();
                } else {
                    timePickerFragment.getTimeViewModel().hourOfDay = timePickerFragment.getSelectedHour();
                    timePickerFragment.getTimeViewModel().minuteOfHour = timePickerFragment.getSelectedMinute();
                }
                timePickerFragment.getTimeViewModel().nextStep();
                return;
        }
    }
}
