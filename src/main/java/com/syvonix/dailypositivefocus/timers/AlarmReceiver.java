/*
 * Handles scheduled alarm broadcasts and decides which notification to show. A push alarm returns
 * early once handled. It checks the day gap to the first journal entry and the days since the app
 * was last used, shows at most one notification, and then schedules the next morning or evening
 * push. Any other intent is checked in turn for an alarm id, a task id and the someday flag, and
 * each one present fires its own notification. Database access goes through the shared
 * OfflineUploadHelper in e_2.a, which is created the first time it is needed.
 */
package com.syvonix.dailypositivefocus.timers;

import app.data.ReminderData;
import app.data.OfflineUploadHelper;

import checks.Intrinsics;
import N5.g;

import app.journal.JourneyItem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.util.AppUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import app.logging.ErrorLogger;

import app.review.ReviewUtils;

import alarm.PushTiming;

import app.listener.someday.SomedayReminderData;

import app.ui.base.ViewFinder;

import app.alarm.ResultKt;

import reminders.ReminderScheduler;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        g.f("context", context);
        g.f("intent", intent);
        if (intent.hasExtra("INTENT_EXTRA_PUSH_ALARM")) {
            ErrorLogger.log();
            // When the extra has no value, the push type defaults to 2.
            int intExtra = intent.getIntExtra("INTENT_EXTRA_PUSH_ALARM", 2);
            if (e_2.a == null) {
                DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                Context appContext = MiscUtils.getAppContext();
                // The helper is built from the application context and stored in a static field,
                // so it outlives this receiver and is reused on later broadcasts.
                e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper offlineUploadHelper = e_2.a;
            g.c(offlineUploadHelper);
            ArrayList<JourneyItem> ownJourneyItems = offlineUploadHelper.getOwnJourneyItems(0L);
            boolean streakAtRisk = false;
            // Only the first returned entry is examined. Both dates are cut to midnight so that
            // the time of day does not change the day count.
            if (!ownJourneyItems.isEmpty()) {
                long lastEntryDate = ownJourneyItems.get(0).date;
                Calendar startOfDay = ReminderScheduler.startOfDay(Calendar.getInstance(Locale.US).getTimeInMillis());
                long timeInMillis = ReminderScheduler.startOfDay(lastEntryDate).getTimeInMillis();
                int dayDiff = Days.daysBetween(new DateTime(timeInMillis), new DateTime(startOfDay.getTimeInMillis())).getDays();
                ViewFinder.formatDateOptionalYear(true, lastEntryDate);
                ErrorLogger.log();
                // For example, an entry dated Monday checked on Wednesday gives dayDiff 2 and sets
                // the flag. A gap of 0, 1 or 3 days does not set it.
                if (dayDiff == 2 && AppUtils.getShowStreak(context)) {
                    streakAtRisk = true;
                }
            }
            // If no timestamp is stored, the default 0 measures from the epoch and gives a very
            // large day count.
            int daysBetween = ReminderScheduler.daysBetween(AppUtils.getPreferences(context).getLong("APP_USED_LAST_TIME_3", 0L), Calendar.getInstance(Locale.US).getTimeInMillis());
            // This is true on days 4, 8, 12 and so on. Days 3 and 6 give false.
            boolean longAbsence = daysBetween > 3 && daysBetween % 4 == 0;
            ErrorLogger.log();
            // The branches exclude each other. A streak at risk makes types 2 and 3 show
            // notification 4 instead of their own, and only type 1 can reach the last branch.
            if ((intExtra == 2 || intExtra == 3) && streakAtRisk) {
                if (AppUtils.isRemindersEnabled(context)) {
                    ReviewUtils.showPushNotification(context, 4);
                }
            } else if ((intExtra == 2 || intExtra == 3) && !ReminderScheduler.hasQuestionReminders() && !ReminderScheduler.hasAffirmationReminders()
                    || intExtra == 2 && longAbsence) {
                // Types 2 and 3 show their own notification when no question or affirmation
                // reminders exist. Type 2 also shows on the long-absence days.
                if (AppUtils.isRemindersEnabled(context)) {
                    ReviewUtils.showPushNotification(context, intExtra);
                }
            } else if (intExtra == 1) {
                // Type 1 is shown only when no alarm is active.
                if (!ReminderScheduler.hasActiveAlarms() && AppUtils.isRemindersEnabled(context)) {
                    ReviewUtils.showPushNotification(context, intExtra);
                }
            }
            // Rescheduling runs whether or not a notification was shown. Type 2 books the next
            // morning push, plus an evening push when the streak is at risk. Type 3 books an
            // evening push only for non-premium users.
            if (intExtra == 1) {
                AppUtils.isPremium(context);
            } else {
                PushTiming pushTiming = PushTiming.EVENING_PUSH;
                if (intExtra != 2) {
                    if (intExtra == 3 && !AppUtils.isPremium(context)) {
                        ReminderScheduler.schedulePush(context, pushTiming, false);
                    }
                } else {
                    ReminderScheduler.schedulePush(context, PushTiming.MORNING_PUSH, false);
                    if (streakAtRisk) {
                        ReminderScheduler.schedulePush(context, pushTiming, false);
                    }
                }
            }
            return;
        }
        int intExtra2 = intent.getIntExtra("INTENT_EXTRA_ALARM_ID", 0);
        ErrorLogger.log();
        // Zero is the default when the extra is missing, so id 0 is never looked up.
        if (intExtra2 != 0) {
            boolean alarmActive = false;
            if (!AppUtils.isRemindersEnabled(context)) {
                ErrorLogger.log();
            } else {
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application1 = DailyPositiveFocusApplication.instance;
                    Context appContext1 = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(appContext1, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper offlineUploadHelper1 = e_2.a;
                g.c(offlineUploadHelper1);
                ReminderData itemById = offlineUploadHelper1.getAlarmById(intExtra2);
                // The alarm fires, and its next occurrence is scheduled, only if it still exists
                // and its type is among the known category ids.
                if (itemById != null && AppUtils.getAllCategoryIds().contains(itemById.type)) {
                    alarmActive = true;
                }
            }
            if (alarmActive) {
                ReviewUtils.showAlarmNotification(context, intExtra2, intent.getBooleanExtra("INTENT_EXTRA_SECOND_ALARM", false), System.currentTimeMillis());
                ResultKt.scheduleAlarmById(context, intExtra2, false, -1, -1);
            }
        }
        long longExtra = intent.getLongExtra("INTENT_EXTRA_TASK_ID", 0L);
        ErrorLogger.log();
        // Unlike the other branches, the task reminder is shown without checking
        // isRemindersEnabled.
        if (longExtra != 0) {
            ReviewUtils.showReminderNotification(context, longExtra);
        }
        if (intent.getBooleanExtra("INTENT_EXTRA_SOMEDAY_TASK_REMINDER", false)) {
            if (e_2.a == null) {
                DailyPositiveFocusApplication application2 = DailyPositiveFocusApplication.instance;
                Context appContext2 = MiscUtils.getAppContext();
                e_2.a = new OfflineUploadHelper(appContext2, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper offlineUploadHelper2 = e_2.a;
            g.c(offlineUploadHelper2);
            SomedayReminderData somedayReminder = offlineUploadHelper2.getSomedayReminder();
            Objects.toString(somedayReminder);
            ErrorLogger.log();
            // The someday reminder is rescheduled from its stored type and time even when
            // reminders are off; only the notification itself depends on that setting.
            if (somedayReminder != null) {
                if (AppUtils.isRemindersEnabled(context)) {
                    ReviewUtils.showSomedayTasksReminder(context, 1001);
                }
                ResultKt.scheduleSomedayReminder(context, somedayReminder.reminderType, somedayReminder.alarmTime);
            }
        }
    }
}
