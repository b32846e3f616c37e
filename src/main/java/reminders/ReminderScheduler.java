/*
 * Static helpers behind the app's local reminders: showing an info dialog, spreading a challenge's
 * items over its days, date math, checks on which reminders exist, and booking pushes. The push
 * path runs restartReminders to schedulePush to the exact alarm, with isPushPending asking the
 * system whether a matching PendingIntent exists. Both build the same intent and request code,
 * which is how a booked push is found and replaced. Request codes grow from one stored base, so
 * the three push kinds never share a code.
 */
package reminders;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.timers.AlarmReceiver;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import alarm.PushTiming;
import app.alarm.ResultKt;
import app.info.InfoDialogFragment;
import app.ui.base.ViewFinder;
import app.util.AppUtils;

/**
 * Local engagement pushes (morning, evening, after 24 hours), the reminder checks they depend on,
 * the day-by-day items of multi-day challenges and the info dialog of a reminder type.
 */
public final class ReminderScheduler {
    /**
     * Local hours of the morning and evening pushes, read on the device's time zone through
     * Calendar.
     */
    private static final int MORNING_HOUR = 9;
    private static final int EVENING_HOUR = 20;

    private ReminderScheduler() {
    }

    // ---- Info dialog ------------------------------------------------------------------------------

    // Opens the info dialog (InfoDialogFragment) of a reminder type or section (10000 questions,
    // 10001 affirmations, 10002 someday tasks, 10003 journal, 10004 challenges, 401 themes, ...).
    public static void showInfo(Activity activity, int type) {
        // Showing a DialogFragment needs a fragment manager, so other activities get no dialog and
        // no error.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        InfoDialogFragment dialog = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("type_icon", false);
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "infoDialog");
    }

    // The same dialog under the names other screens call it by.
    public static void showInfoDialog(Activity activity, int type) {
        showInfo(activity, type);
    }

    public static void openTypePicker(Activity activity, int type) {
        showInfo(activity, type);
    }

    public static void openScreen(Activity activity, int type) {
        showInfo(activity, type);
    }

    // ---- Items of a multi-day challenge ------------------------------------------------------------

    /**
     * The perDay items for day (1-based) of a challenge: the list is handed out in order, day after
     * day, and starts over at its end, so nothing repeats while days * perDay fits in the list.
     */
    public static List selectItems(Context context, List items, int type, int day, int perDay) {
        ArrayList selected = new ArrayList();
        int size = items.size();
        // A day below 1 is treated as day 1. Example: 10 items, 3 per day, day 4 gives start 9 and
        // indices 9, 0, 1, so the list wraps around.
        int start = (Math.max(day, 1) - 1) * perDay;
        // perDay above the list size is capped at that size, so one day never repeats an item, and
        // an empty list gives an empty day instead of a modulo by zero.
        for (int i = 0; i < perDay && i < size; i++) {
            selected.add(items.get((start + i) % size));
        }
        return selected;
    }

    // Every item a challenge of the type hands out over days days, in order.
    public static List schedule(Context context, int type, int days, int perDay) {
        ArrayList items = new ArrayList();
        // Copies the type's question strings into a list so selectItems can index and wrap them.
        for (String item : ViewFinder.getQuestionsForType(context, type)) {
            items.add(item);
        }
        ArrayList planned = new ArrayList();
        // Days run from 1 to days, so the result holds days times min(perDay, size) entries: 3
        // days of 2 from 5 items give items 0, 1, 2, 3, 4, 0.
        for (int day = 1; day <= days; day++) {
            planned.addAll(selectItems(context, items, type, day, perDay));
        }
        return planned;
    }

    // ---- Dates -------------------------------------------------------------------------------------

    public static Calendar startOfDay(long millis) {
        // Midnight of the day that holds millis, as a Calendar that schedulePush then moves to the
        // push hour.
        return MiscUtils.startOfDayCalendar(millis);
    }

    // Calendar days from the day of from to the day of to.
    public static int daysBetween(long from, long to) {
        // Counts local calendar dates, not 24-hour blocks: 23:00 one day to 01:00 the next gives
        // 1, and a to before from gives a negative count; LocalDate uses the default time zone.
        return Days.daysBetween(new LocalDate(from), new LocalDate(to)).getDays();
    }

    // ---- What the user has set up ------------------------------------------------------------------

    public static boolean hasQuestionReminders() {
        return hasReminderIn(10000);
    }

    public static boolean hasAffirmationReminders() {
        return hasReminderIn(10001);
    }

    public static boolean hasActiveAlarms() {
        return !e_2.m().getActiveAlarms().isEmpty();
    }

    private static boolean hasReminderIn(int group) {
        // Stops at the first id of the group that has a stored item, so an empty group or one with
        // no items gives false; ids are read as Number whatever integer type holds them.
        for (Object id : AppUtils.getCategoryIds(group)) {
            if (e_2.m().getItemByType(((Number) id).intValue()) != null) {
                return true;
            }
        }
        return false;
    }

    // ---- Local pushes ------------------------------------------------------------------------------

    /**
     * Books every stored reminder alarm again, then the morning push and, for non-premium users, the
     * evening push (the rule AlarmReceiver follows when it rebooks them). Without replacePending a
     * push that is already booked is kept.
     */
    public static void restartReminders(Context context, boolean allowToday, boolean replacePending) {
        // Stored alarms are rebooked on every call, whatever replacePending is; only the pushes
        // respect it.
        ResultKt.rescheduleAllAlarms(context);
        if (replacePending || !isPushPending(context, PushTiming.MORNING_PUSH)) {
            schedulePush(context, PushTiming.MORNING_PUSH, allowToday);
        }
        // Premium users get no new evening push here, but one that is already booked is left as it
        // is.
        if (!AppUtils.isPremium(context) && (replacePending || !isPushPending(context, PushTiming.EVENING_PUSH))) {
            schedulePush(context, PushTiming.EVENING_PUSH, allowToday);
        }
    }

    /**
     * Books one local push for AlarmReceiver, whose INTENT_EXTRA_PUSH_ALARM is 1 after 24 hours,
     * 2 morning, 3 evening. Morning and evening go to the next such hour, today only when allowed
     * and still ahead.
     */
    public static void schedulePush(Context context, PushTiming timing, boolean allowToday) {
        long now = System.currentTimeMillis();
        long triggerAt;
        if (timing == PushTiming.PUSH_AFTER_24H) {
            // The 24-hour push ignores allowToday and is always measured from now.
            triggerAt = now + 24L * 60 * 60 * 1000;
        } else {
            Calendar calendar = startOfDay(now);
            calendar.set(Calendar.HOUR_OF_DAY, timing == PushTiming.MORNING_PUSH ? MORNING_HOUR : EVENING_HOUR);
            // With allowToday, at 08:30 the morning push goes to 09:00 today, while at 09:00
            // exactly or later it goes to 09:00 tomorrow, since an equal time counts as passed;
            // without allowToday it always goes to tomorrow.
            if (!allowToday || calendar.getTimeInMillis() <= now) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            triggerAt = calendar.getTimeInMillis();
        }
        // FLAG_UPDATE_CURRENT with the same request code and intent reuses the PendingIntent
        // already there, so booking a push again replaces it instead of adding one.
        PendingIntent pushIntent = PendingIntent.getBroadcast(context, pushRequestCode(context, timing), pushIntent(context, timing),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ResultKt.setExactAlarm(context, pushIntent, triggerAt);
    }

    private static boolean isPushPending(Context context, PushTiming timing) {
        // FLAG_NO_CREATE returns null instead of creating one, so this only asks whether the
        // push's PendingIntent exists; it must match schedulePush in request code, action and
        // target to find it.
        return PendingIntent.getBroadcast(context, pushRequestCode(context, timing), pushIntent(context, timing),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
    }

    private static Intent pushIntent(Context context, PushTiming timing) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Each timing gets its own action, so the three intents differ even apart from their
        // request codes.
        intent.setAction("PUSH_ALARM_" + timing.name());
        // The extra is ordinal plus 1, so PushTiming's constants must stay in the order after 24
        // hours, morning, evening to give AlarmReceiver 1, 2 and 3.
        intent.putExtra("INTENT_EXTRA_PUSH_ALARM", timing.ordinal() + 1);
        return intent;
    }

    // The morning push's request code is stored; the others follow it.
    private static int pushRequestCode(Context context, PushTiming timing) {
        int morning = AppUtils.getMorningPushPendingId(context);
        // Example: a stored base of 100 gives morning 100, evening 101 and the 24-hour push 102,
        // so the two codes after the base belong to these pushes.
        return timing == PushTiming.MORNING_PUSH ? morning : timing == PushTiming.EVENING_PUSH ? morning + 1 : morning + 2;
    }
}
