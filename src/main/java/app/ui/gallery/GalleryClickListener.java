/*
 * Handles clicks for several gallery-fragment buttons, with action choosing the branch. Branches
 * 0, 1 and 4 hand fixed reminder types to the fragment; branches 2, 3, 5 and 6 build a
 * ReminderData from the current clock, save it through the shared OfflineUploadHelper and call
 * AlarmScheduler, and 5 and 6 then notify each active alarm of the matching type. Branches 2 and 3
 * schedule repeatedly and log whether each pass and the whole run return the expected number of
 * alarm ids. Each branch creates the helper if the shared field is still null, so any branch can
 * run first.
 */
package app.ui.gallery;

import kotlin.collections.CollectionsKt;
import java.util.Collections;
import app.text.WordListUtils;

import alarm.AlarmScheduler;

import checks.Intrinsics;

import alarm.ActiveAlarm;

import android.content.Context;
import android.view.View;

import app.alarm.ResultKt;
import app.ui.base.ViewFinder;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.review.ReviewUtils;
import app.util.AppUtils;

import com.bumptech.glide.c_2;
import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;
import com.syvonix.dailypositivefocus.ui.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.logging.ErrorLogger;

public final class GalleryClickListener implements View.OnClickListener {
    public final int action;
    public final GalleryFragment fragment;

    public GalleryClickListener(GalleryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Passed as the name in every not-null check on the fragment.
        String receiverName = "this$0";
        GalleryFragment galleryFragment = this.fragment;
        // Dispatches on the action fixed at construction; values above 6 and negative values all
        // reach the default branch.
        switch (this.action) {
            case 0:
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                // Actions 0 and 1 only forward fixed pairs of values to the fragment.
                galleryFragment.scheduleReminders(3006, 90);
                return;
            case 1:
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                galleryFragment.scheduleReminders(3001, 30);
                return;
            case 2: {
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so ids are non-negative; this
                // branch uses it even when a record of the type exists.
                int randomId = new Random().nextInt(Integer.MAX_VALUE);
                // Opens the shared database helper if no earlier call has; every later read in the
                // branch repeats this check before use.
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper offlineUploadHelper = e_2.a;
                Intrinsics.checkNotNull(offlineUploadHelper);
                ReminderData itemByType = offlineUploadHelper.getItemByType(3007);
                long timeInMillis = calendar.getTimeInMillis();
                long timeStamp = System.currentTimeMillis();
                // Only the stored record's timestamp is reused, never its id.
                if (itemByType != null) {
                    timeStamp = itemByType.timeStamp;
                }
                List notificationCategory = Collections.emptyList();
                List itemList = kotlin.collections.CollectionsKt.listOf(100);
                long scheduledTime = calendar.getTimeInMillis();
                // Built from the current hour and minute and the calendar's current time, then
                // saved before the loop schedules anything for randomId.
                ReminderData reminderData = new ReminderData(3007, 10004, randomId, notificationCategory, itemList, hour, minute, "", 24, timeStamp, 1, 0, 0, scheduledTime);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper savingDatabase = e_2.a;
                Intrinsics.checkNotNull(savingDatabase);
                savingDatabase.saveItem(reminderData);

                ArrayList collectedIds = new ArrayList();
                // Each pass schedules, reads back the item ids for randomId and needs exactly 8;
                // any other count logs an error and ends the click at once. The calendar then
                // moves one week, and the loop ends only when isChallengeFinished reports true for
                // the record.
                while (!c_2.isChallengeFinished(reminderData)) {
                    AlarmScheduler.schedule(galleryFragment.c0(), randomId);
                    List alarmIds = CollectionsKt.toList((Iterable) MiscUtils.getItemsForReminder(galleryFragment.c0(), randomId, -1));
                    alarmIds.toString();
                    ErrorLogger.logInfo();
                    if (alarmIds.size() != 8) {
                        alarmIds.toString();
                        ErrorLogger.logError();
                        return;
                    }
                    // Only a full pass reaches here, so collectedIds grows in steps of 8.
                    collectedIds.addAll(alarmIds);
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                    calendar.getTimeInMillis();
                }
                // The run passes only with 24 × 8 = 192 collected ids; e.g. 23 full passes give
                // 184 and log an error.
                if (collectedIds.size() != 24 * 8) {
                    ErrorLogger.logError();
                    return;
                } else {
                    collectedIds.toString();
                    ErrorLogger.logInfo();
                    return;
                }
            }
            case 3: {
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // A fresh random id on every click, unlike branches 5 and 6.
                int reminderId = new Random().nextInt(Integer.MAX_VALUE);
                calendar.getTimeInMillis();
                // Stores a fixed setting for type 12 before the record of that type is saved.
                AppUtils.storeTypeSetting(galleryFragment.c0(), 12, 5);
                List eveningNotificationCategory = Collections.emptyList();
                List itemList = kotlin.collections.CollectionsKt.listOf(100);
                long currentTimeMillis = System.currentTimeMillis();
                long scheduledTime = calendar.getTimeInMillis();
                ReminderData reminderData = new ReminderData(12, 10000, reminderId, eveningNotificationCategory, itemList, hour, minute, "", 0, currentTimeMillis, 1, 0, 0, scheduledTime);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper database = e_2.a;
                Intrinsics.checkNotNull(database);
                database.saveItem(reminderData);

                ArrayList collectedIds = new ArrayList();
                WordListUtils.describe(ViewFinder.findByType(galleryFragment.c0(), 12));
                // Runs exactly 100 passes; each must return 5 ids or the click stops with an
                // error.
                for (int i = 0; i < 100; i++) {
                    AlarmScheduler.schedule(galleryFragment.c0(), reminderId);
                    List alarmIds = MiscUtils.getItemsForReminder(galleryFragment.c0(), reminderId, -1);
                    alarmIds.toString();
                    ErrorLogger.logInfo();
                    if (alarmIds.size() != 5) {
                        alarmIds.toString();
                        ErrorLogger.logError();
                        return;
                    }
                    // An id already seen in an earlier pass is logged but still added, so
                    // duplicates don't stop the loop and still count toward the total.
                    for (int index = 0; index < alarmIds.size(); index++) {
                        if (collectedIds.contains(alarmIds.get(index))) {
                            ErrorLogger.logError();
                        }
                    }
                    collectedIds.addAll(alarmIds);
                    // Field 5 is Calendar.DATE, so each pass moves the calendar one day.
                    calendar.add(5, 1);
                    calendar.getTimeInMillis();
                }
                // 100 × 5 = 500 ids are expected; any other size is logged with the actual count.
                if (collectedIds.size() != 100 * 5) {
                    ErrorLogger.logSizeMismatch(collectedIds.size());
                    return;
                } else {
                    collectedIds.toString();
                    ErrorLogger.logInfo();
                    return;
                }
            }
            case 4:
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                // Checks six reminder types in a fixed order.
                galleryFragment.checkForDuplicates(3006);
                galleryFragment.checkForDuplicates(3001);
                galleryFragment.checkForDuplicates(3007);
                galleryFragment.checkForDuplicates(3002);
                galleryFragment.checkForDuplicates(3004);
                galleryFragment.checkForDuplicates(3003);
                return;
            case 5: {
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                Calendar calendar = Calendar.getInstance();
                // Moves one day back (field 5 is Calendar.DATE), so the saved time is yesterday at
                // the current hour and minute.
                calendar.add(5, -1);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper database = e_2.a;
                Intrinsics.checkNotNull(database);
                ReminderData morningReminder = database.getItemByType(3002);
                // An existing record of type 3002 supplies both id and timestamp, so repeated
                // clicks keep one id instead of drawing a new random one.
                int reminderId = new Random().nextInt(Integer.MAX_VALUE);
                if (morningReminder != null) {
                    reminderId = morningReminder.id;
                }
                long timeInMillis = calendar.getTimeInMillis();
                // System time is the fallback timestamp when no record of type 3002 exists.
                long timeStamp = System.currentTimeMillis();
                if (morningReminder != null) {
                    timeStamp = morningReminder.timeStamp;
                }
                List notificationCategory = Collections.emptyList();
                List itemList = kotlin.collections.CollectionsKt.listOf(100);
                long scheduledTime = calendar.getTimeInMillis();
                ReminderData reminderData = new ReminderData(3002, 10004, reminderId, notificationCategory, itemList, hour, minute, "", 2, timeStamp, 1, 0, 0, scheduledTime);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper savingDatabase = e_2.a;
                Intrinsics.checkNotNull(savingDatabase);
                savingDatabase.saveItem(reminderData);

                // Schedules only once, unlike branches 2 and 3.
                AlarmScheduler.schedule(galleryFragment.c0(), reminderId);
                System.currentTimeMillis();
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper alarmDatabase = e_2.a;
                Intrinsics.checkNotNull(alarmDatabase);
                // Each active alarm of type 3002 gets a notification, not just the one scheduled
                // above; the cast expects getActiveAlarms to return an ArrayList.
                for (ActiveAlarm alarm : (ArrayList<ActiveAlarm>) alarmDatabase.getActiveAlarms()) {
                    if (alarm.type == 3002) {
                        ReviewUtils.showAlarmNotification(galleryFragment.c0(), (int) alarm.alarmId, false, 0L);
                    }
                }
                return;
            }
            case 6: {
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                Calendar calendar = Calendar.getInstance();
                // Field 3 is Calendar.WEEK_OF_YEAR; adding 0 leaves the time at now.
                calendar.add(3, 0);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper database = e_2.a;
                Intrinsics.checkNotNull(database);
                // May be null when no record of type 3007 has been saved yet; then a random id and
                // the current time are used.
                ReminderData eveningReminderData = database.getItemByType(3007);
                int reminderId = new Random().nextInt(Integer.MAX_VALUE);
                if (eveningReminderData != null) {
                    reminderId = eveningReminderData.id;
                }
                long timeInMillis = calendar.getTimeInMillis();
                long timeStamp = System.currentTimeMillis();
                if (eveningReminderData != null) {
                    timeStamp = eveningReminderData.timeStamp;
                }
                List notificationCategory = Collections.emptyList();
                List itemList = kotlin.collections.CollectionsKt.listOf(100);
                // timeInMillis was read before any change to the calendar, so it equals the
                // calendar's current time.
                ReminderData reminderData = new ReminderData(3007, 10004, reminderId, notificationCategory, itemList, hour, minute, "", 4, timeStamp, 1, 0, 0, timeInMillis);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper savingDatabase = e_2.a;
                Intrinsics.checkNotNull(savingDatabase);
                savingDatabase.saveItem(reminderData);
                AlarmScheduler.schedule(galleryFragment.c0(), reminderId);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper alarmDatabase = e_2.a;
                Intrinsics.checkNotNull(alarmDatabase);

                // Notifies each active alarm of type 3007 after the single save and schedule
                // above.
                for (ActiveAlarm alarm : (ArrayList<ActiveAlarm>) alarmDatabase.getActiveAlarms()) {
                    if (alarm.type == 3007) {
                        ReviewUtils.showAlarmNotification(galleryFragment.c0(), (int) alarm.alarmId, false, 0L);
                    }
                }
                return;
            }
            // Any other action lands here: each active alarm of type 3002 is rescheduled by id
            // through ResultKt.scheduleAlarmById instead of being notified.
            default: {
                Intrinsics.checkParameterNotNull(receiverName, galleryFragment);
                if (e_2.a == null) {
                    DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                    Context context = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper alarmDatabase = e_2.a;
                Intrinsics.checkNotNull(alarmDatabase);
                for (ActiveAlarm alarm : (ArrayList<ActiveAlarm>) alarmDatabase.getActiveAlarms()) {
                    if (alarm.type == 3002) {
                        ResultKt.scheduleAlarmById(galleryFragment.c0(), (int) alarm.alarmId, false, -1, -1);
                    }
                }
                return;
            }
        }
    }
}
