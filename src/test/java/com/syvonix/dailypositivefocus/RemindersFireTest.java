/*
 * Drives the app's background reminder paths under Robolectric without opening any screen: a boot
 * broadcast, `AlarmReceiver.onReceive` with reminder, task, someday-review and local-push intents,
 * and push messages handled by `PushMessagingService` and a WorkManager job tagged "pushNotify".
 * Each test seeds the database through `db` and the shared preferences, then triggers the receiver
 * or service directly. It then checks the posted notifications and their tap intents, the alarms
 * booked with the shadow AlarmManager and the stored ActiveAlarm rows. Booked alarms are found by
 * the action or extra of their saved intent. Tests that depend on the local hour replace the JVM
 * default time zone, and the `@After` method puts it back.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import alarm.ActiveAlarm;
import app.alarm.ResultKt;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.data.SomedayTaskData;
import app.journal.JourneyItem;
import app.resources.StringResources;
import app.util.AppUtils;

import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.notifications.SomedayTasksReminderNotificationActivity;
import com.syvonix.dailypositivefocus.timers.AlarmReceiver;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider;
import com.syvonix.dailypositivefocus.ui.someday.SomedayInfoActivity;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Reminders that fire without a screen: boot restore, a scheduled alarm, a push message and its worker. */
@RunWith(RobolectricTestRunner.class)
public class RemindersFireTest {
    /**
     * Passed as the repeat days of every saved reminder; the tests treat these seven values as
     * every day of the week.
     */
    private static final List<Integer> EVERY_DAY = Arrays.asList(2, 3, 4, 5, 6, 7, 8);
    private DailyPositiveFocusApplication app;
    private OfflineUploadHelper db;
    /**
     * The default zone at the start of the test, kept so `setLocalHour` cannot leak a shifted zone
     * into later tests.
     */
    private TimeZone zone;

    @Before
    public void start() {
        // Captured before anything in the test can call `setLocalHour`.
        zone = TimeZone.getDefault();
        app = (DailyPositiveFocusApplication) RuntimeEnvironment.getApplication();
        // The start-up coroutines book the pushes from an empty database; let them finish first.
        awaitStartupWork();
        db = e_2.m();
    }

    @After
    public void restoreZone() {
        // `TimeZone.setDefault` is JVM-wide, so a zone left shifted would change every later time
        // calculation in the same run.
        TimeZone.setDefault(zone);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The receiver intent of a booked alarm whose action is the given one, or null. */
    private Intent bookedAlarm(String action) {
        // Returns the first match only. Reminder alarms carry the reminder id as their action
        // ("11") and local pushes a "PUSH_ALARM_" name. Writing `action.equals` first means an
        // intent with no action never throws.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Matches on the presence of the extra key whatever its value. It is used where the action of
     * the booked intent is not what the test checks.
     */
    private ShadowAlarmManager.ScheduledAlarm bookedWithExtra(String extra) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().hasExtra(extra)) {
                return alarm;
            }
        }
        return null;
    }

    /** What a reboot does: every booked alarm and its pending intent is gone. */
    private void dropAllAlarms() {
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Cancelling at the manager removes the entry from the shadow's list. Cancelling the
            // PendingIntent itself means a later lookup of the same intent finds nothing, as after
            // a reboot.
            manager.cancel(alarm.operation);
            alarm.operation.cancel();
        }
        // Confirms the slate is empty, so any alarm found afterwards was booked by the code under
        // test.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }


    /** A question reminder (type 1, "Be happy") at 8:30 every day, as the time picker saves it. */
    private void saveQuestionReminder(int id) {
        // The id becomes the key of the reminder's ActiveAlarm row and the action of its booked
        // alarm. The two zeros before the last argument are where the twice-a-day test puts its
        // second time.
        db.saveItem(new ReminderData(1, 10000, id, Arrays.asList(0, 1, 2), EVERY_DAY, 8, 30, "0:1:2", 0, System.currentTimeMillis(), 1, 0, 0, 0L));
    }


    // J2
    @Test
    public void bootRestoresTheAlarmsAndRefreshesBothWidgets() {
        saveQuestionReminder(11);
        // The stored alarm time is a minute in the past, and the booked alarms are then dropped.
        // The boot path has to rebook a missed alarm rather than keep its old time.
        db.saveActiveAlarm(new ActiveAlarm(11L, 1, System.currentTimeMillis() - 60000L, 0L, false));
        dropAllAlarms();

        // Sent through the application so the receiver registered for boot completion gets it, as
        // the system would deliver it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The restore runs on its own thread: the alarm, then its row, then the morning and evening pushes.
        eventually(() -> bookedAlarm("11") != null && bookedAlarm("PUSH_ALARM_EVENING_PUSH") != null);

        Intent alarm = bookedAlarm("11");
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals(11, alarm.getIntExtra("INTENT_EXTRA_ALARM_ID", 0));
        ActiveAlarm stored = db.getActiveAlarm(11);
        // The rebooked row must lie after now, so the missed time was moved forward rather than
        // booked in the past.
        assertTrue(stored.alarmTime > System.currentTimeMillis());
        assertNotNull(bookedAlarm("PUSH_ALARM_MORNING_PUSH"));
        assertNotNull(bookedAlarm("PUSH_ALARM_EVENING_PUSH"));
        // Widget refreshes arrive after the alarms, so they get their own wait. Only update
        // broadcasts count, matched by the class name of their target component.
        eventually(() -> {
            List<String> updated = new ArrayList<>();
            // A copy: the widget refreshes still send broadcasts from their own threads.
            for (Intent intent : shadowOf(app).getBroadcastIntents().toArray(new Intent[0])) {
                if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
                    updated.add(intent.getComponent().getClassName());
                }
            }
            return updated.contains(PositiveAppWidgetProvider.class.getName()) && updated.contains(PositiveAffirmationWidgetProvider.class.getName());
        });
    }

    // J3
    @Test
    public void firedReminderPostsItsNotificationAndBooksTheNext() {
        saveQuestionReminder(12);
        // `onReceive` is called directly with the intent a booked alarm would carry, so the test
        // does not depend on alarm delivery.
        new AlarmReceiver().onReceive(app, alarmIntent(12));

        // The notification is expected under the reminder's own id.
        Notification notification = posted(12);
        assertNotNull(notification);
        assertEquals(AppUtils.getTypeLabel(app, 1), notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = tapIntent(notification);
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(12, tap.getIntExtra("INTENT_EXTRA_ALARM_ID", 0));
        // Opening the screen from the tap intent checks that it accepts the alarm id and stays
        // open to prompt instead of finishing at once.
        NotificationActivity prompts = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        idle();
        assertFalse(prompts.isFinishing());
        // Firing also books the next occurrence, both as an alarm and as a stored row in the
        // future.
        assertNotNull(bookedAlarm("12"));
        assertTrue(db.getActiveAlarm(12).alarmTime > System.currentTimeMillis());
    }

    @Test
    public void twiceADayReminderFiredAtNoonIsBookedForItsEveningTime() {
        // Noon local time puts 8:30 behind and 20:00 ahead on the same day, so the next time must
        // be this evening.
        setLocalHour(12);
        // Every day at 8:30 and again at 20:00, as the time picker saves a second time.
        db.saveItem(new ReminderData(1, 10000, 14, Arrays.asList(0, 1, 2), EVERY_DAY, 8, 30, "0:1:2", 0, System.currentTimeMillis(), 1, 20, 0, 0L));
        new AlarmReceiver().onReceive(app, alarmIntent(14));

        // `Calendar.getInstance` uses the shifted default zone, so this is 20:00 today in the
        // test's local time. Seconds and milliseconds are cleared because the booking is expected
        // on the whole minute.
        Calendar evening = Calendar.getInstance();
        evening.set(Calendar.HOUR_OF_DAY, 20);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.SECOND, 0);
        evening.set(Calendar.MILLISECOND, 0);
        // The match is by the alarm-id extra, because this test checks the trigger time rather
        // than the action.
        assertEquals(evening.getTimeInMillis(), bookedWithExtra("INTENT_EXTRA_ALARM_ID").getTriggerAtMs());
        assertEquals(evening.getTimeInMillis(), db.getActiveAlarm(14).alarmTime);
    }

    @Test
    public void taskAndSomedayReviewRemindersOpenTheirScreens() {
        long created = System.currentTimeMillis();
        // The task's reminder time is an hour after `created`. The same time is booked next, so
        // firing has an alarm to act on.
        long taskId = db.saveSomedayTask(new SomedayTaskData("Travel", "Visit the lighthouse", "", 0, 0, 0L, 0L, created + 3600000L, created));
        ResultKt.scheduleSomedayTask(app, taskId, created + 3600000L);
        // The intent carries only the task id, which is how the receiver tells a task reminder
        // from a question reminder.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("INTENT_EXTRA_TASK_ID", taskId));
        // The task's notification uses its id narrowed to an int.
        Notification task = posted((int) taskId);
        assertEquals("Visit the lighthouse", task.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SomedayInfoActivity.class.getName(), tapIntent(task).getComponent().getClassName());
        assertEquals(taskId, tapIntent(task).getLongExtra("INTENT_EXTRA_TASK_ID", 0L));
        // A task reminder is one-off: after firing, no ActiveAlarm row remains under its id.
        assertNull(db.getActiveAlarm((int) taskId));

        // Booked an hour in the past, so a following row later than now can only come from firing.
        ResultKt.scheduleSomedayReminder(app, 1002, created - 3600000L);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("INTENT_EXTRA_SOMEDAY_TASK_REMINDER", true));
        Notification review = posted(1001);
        assertEquals(SomedayTasksReminderNotificationActivity.class.getName(), tapIntent(review).getComponent().getClassName());
        // The review reminder repeats: firing leaves its row in the future and a new alarm
        // carrying the review extra.
        assertTrue(db.getActiveAlarm(1001).alarmTime > System.currentTimeMillis());
        assertNotNull(bookedWithExtra("INTENT_EXTRA_SOMEDAY_TASK_REMINDER"));
    }

    @Test
    public void remindersOffPostNothingButKeepTheSomedayReviewBooked() {
        // `commit()` writes synchronously, so the receiver called on the next lines reads the new
        // value.
        prefs().edit().putBoolean("PREFERENCES_REMINDERS_ENABLED", false).commit();
        saveQuestionReminder(13);
        new AlarmReceiver().onReceive(app, alarmIntent(13));
        // With reminders off, the question reminder neither posts nor books its next alarm.
        assertNull(posted(13));
        assertNull(bookedAlarm("13"));

        ResultKt.scheduleSomedayReminder(app, 1002, System.currentTimeMillis() - 3600000L);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("INTENT_EXTRA_SOMEDAY_TASK_REMINDER", true));
        assertNull(posted(1001));
        // The review's row is still present even though nothing was posted.
        assertNotNull(db.getActiveAlarm(1001));
    }

    @Test
    public void localPushesFollowTheirRules() {
        // A morning push to a user with no reminders shows a prompt and books the next morning.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("INTENT_EXTRA_PUSH_ALARM", 2));
        Notification morning = posted(100125);
        assertNotNull(morning);
        assertEquals(NotificationActivity.class.getName(), tapIntent(morning).getComponent().getClassName());
        // The tap carries a message string for the prompt screen to show.
        assertNotNull(tapIntent(morning).getStringExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE"));
        assertNotNull(bookedAlarm("PUSH_ALARM_MORNING_PUSH"));

        // Yesterday's journal was two days ago: the evening push warns of the streak instead.
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        prefs().edit().putInt("STREAK_COUNT", 5).commit();
        // A journal entry dated 48 hours back leaves yesterday empty, while `STREAK_COUNT` 5 gives
        // a streak to warn about.
        db.saveOwnJourney(new JourneyItem(0, System.currentTimeMillis() - 2L * 86400000L, 0L, "", "A good walk"));
        // Dropped so the evening alarm checked afterwards must have been booked by this fire.
        dropAllAlarms();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("INTENT_EXTRA_PUSH_ALARM", 3));
        assertEquals(app.getString(StringResources.current_streak), posted(100125).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(bookedAlarm("PUSH_ALARM_EVENING_PUSH"));

        // The evening push is booked again only for an unpaid user.
        prefs().edit().putBoolean("PREFERENCES_IS_PREMIUM", true).commit();
        dropAllAlarms();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("INTENT_EXTRA_PUSH_ALARM", 3));
        assertNull(bookedAlarm("PUSH_ALARM_EVENING_PUSH"));
    }

    private void setLocalHour(int hour) {
        // Shifts the default zone by whole hours so local time reads the wanted hour; minutes are
        // left as they are. Example: UTC hour 15, wanted 12 gives (12 - 15) % 24 = -3. Adding 24
        // and taking % 24 gives 21, and since 21 > 12 it becomes -3, a UTC-3 zone. Offsets stay
        // within -11..12.
        int utcHour = Instant.now().atZone(ZoneOffset.UTC).getHour();
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        if (offset > 12) {
            offset -= 24;
        }
        // `SimpleTimeZone` with only a raw offset has no daylight saving, so the hour cannot
        // drift.
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600000, "Test"));
    }

    /**
     * Robolectric starts no manifest provider: start androidx.startup's as the system does at process
     * start (it initialises WorkManager), after clearing the instances an earlier test's process left.
     */
    private void startWorkManager() throws Exception {
        // These static singletons survive between tests in one JVM. Clearing them lets the
        // provider build a fresh WorkManager bound to this test's application instead of finding
        // one left by an earlier test.
        for (String[] field : new String[][]{{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}, {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // The authority is the package name plus ".androidx-startup", the one androidx.startup's
        // provider is registered under.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    private void receivePush(String... pairs) {
        // The action the platform's cloud messaging delivers. The arguments are read as
        // alternating key and value extras, so an odd count throws.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        // `create()` followed by `startCommand` hands the intent to the service as a delivered
        // message would arrive.
        Robolectric.buildService(PushMessagingService.class, intent).create().startCommand(0, 1);
    }

    private List<WorkInfo> pushWork() {
        try {
            // `get()` blocks on the future. Any failure is rethrown as an AssertionError so
            // callers inside `eventually` need no checked exceptions.
            return WorkManager.getInstance(app).getWorkInfosByTag("pushNotify").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // J4
    @Test
    public void pushMessageQueuesTheWorkerWhichPostsTheEngagementPush() throws Exception {
        // Must run before any push, because receiving one queues work with WorkManager.
        startWorkManager();
        setLocalHour(12);
        receivePush("toWho", "toAll");
        eventually(() -> posted(100125) != null);
        Notification push = posted(100125);
        assertEquals(app.getString(StringResources.label_take_a_moment), push.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(NotificationActivity.class.getName(), tapIntent(push).getComponent().getClassName());
        // Showing the push raises the stored count from 0 to 1.
        assertEquals(1, prefs().getInt("PUSH_NOTIFICATION_SHOWN_TIMES", 0));
        eventually(() -> pushWork().stream().anyMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED));
    }

    @Test
    public void pushRulesPremiumNightThrottleSaleAndPushTime() throws Exception {
        startWorkManager();
        // At night the push waits for the morning.
        setLocalHour(23);
        receivePush("toWho", "toAll");
        eventually(() -> pushWork().size() == 1);
        // Still ENQUEUED with nothing posted: the job is held rather than run or dropped.
        assertEquals(WorkInfo.State.ENQUEUED, pushWork().get(0).getState());
        assertNull(posted(100125));

        // A push shown yesterday holds back one that asks for three days between pushes.
        setLocalHour(12);
        prefs().edit().putLong("PUSH_NOTIFICATION_SHOWN_LAST_TIME", System.currentTimeMillis() - 86400000L).commit();
        receivePush("toWho", "toAll", "showAfterEarlier", "3");
        // The worker still finishes SUCCEEDED, but with one day since the last push against three
        // asked, it posts nothing.
        eventually(() -> pushWork().stream().anyMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED));
        assertNull(posted(100125));

        // A sale push starts a sale for an unpaid user.
        receivePush("isSalePush", "true", "endSale", "false", "saleDays", "7", "salePercentage", "40", "saleId", "77");
        // The sale values are written on receipt, without waiting for any worker. Seven sale days
        // put the end after now.
        assertEquals(40, prefs().getInt("SALE_PERCENTAGE", 0));
        assertEquals(77, prefs().getInt("SALE_ID", 0));
        assertTrue(prefs().getLong("WHEN_SALE_ENDS", 0L) > System.currentTimeMillis());

        // pushTime clears the counter and books the local pushes again.
        prefs().edit().putInt("PREFERENCES_PUSH_COUNT", 4).commit();
        dropAllAlarms();
        // The value of `clearCounter` matches its own key; together with `pushTime` the counter
        // drops from 4 to 0 and the morning push is booked again.
        receivePush("pushTime", "1", "clearCounter", "clearCounter", "toWho", "toAll");
        assertEquals(0, prefs().getInt("PREFERENCES_PUSH_COUNT", -1));
        assertNotNull(bookedAlarm("PUSH_ALARM_MORNING_PUSH"));
        // clearCounter and toWho are optional: a pushTime message missing either one books them too.
        dropAllAlarms();
        receivePush("pushTime", "1", "toWho", "toAll");
        assertNotNull(bookedAlarm("PUSH_ALARM_MORNING_PUSH"));
        dropAllAlarms();
        receivePush("pushTime", "1", "clearCounter", "clearCounter");
        assertNotNull(bookedAlarm("PUSH_ALARM_MORNING_PUSH"));

        // A premium user gets neither engagement pushes nor sales.
        prefs().edit().putBoolean("PREFERENCES_IS_PREMIUM", true).putLong("WHEN_SALE_ENDS", 0L).commit();
        // Counting the jobs before and after shows that a premium user's push queues no new work.
        int queued = pushWork().size();
        receivePush("toWho", "toAll");
        assertEquals(queued, pushWork().size());
        receivePush("isSalePush", "true", "endSale", "false", "salePercentage", "60");
        // The end time stays 0 and the percentage keeps the earlier sale's 40, not this message's
        // 60.
        assertEquals(0L, prefs().getLong("WHEN_SALE_ENDS", 0L));
        assertEquals(40, prefs().getInt("SALE_PERCENTAGE", 0));
    }
}
