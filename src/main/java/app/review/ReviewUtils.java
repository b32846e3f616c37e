/*
 * Static helpers whose only state lives in shared preferences and the notification manager. Every
 * notification goes through post, which takes its channel from getNotificationChannelId and its
 * tap target from activityIntent, with the request code equal to the notification id. The review
 * part reads and writes three preference keys: a shown flag, a wait time and a good-moment flag.
 */
package app.review;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.notifications.SomedayTasksReminderNotificationActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengesMainActivity;
import com.syvonix.dailypositivefocus.ui.someday.SomedayInfoActivity;

import java.util.List;
import java.util.Random;

import app.data.ReminderData;
import app.data.SomedayTaskData;
import app.logging.ErrorLogger;
import app.resources.DrawableIds;
import app.resources.StringArrays;
import app.resources.StringResources;
import app.ui.base.ViewFinder;
import app.util.AppUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Posts the app's notifications (reminders, someday tasks, local pushes), builds the push's tap
 * intent, runs the Play in-app review and answers the Hilt fragments' context-fix check.
 */
public final class ReviewUtils {
    // The same id as the Firebase push, so a local push replaces a shown one instead of stacking.
    private static final int PUSH_NOTIFICATION_ID = 100125;
    private static final String CHANNEL_SOUND = "DAILY_POSITIVE_REMINDERS";
    private static final String CHANNEL_SILENT = "DAILY_POSITIVE_REMINDERS_SILENT";

    private ReviewUtils() {
    }

    // ---- Hilt: whether fragments keep the old getContext() behaviour -----------------------------

    public static boolean isContextFixDisabled(Context context) {
        // All four context-fix methods return the same Hilt flag for the context; they differ only
        // in name.
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isInjectable(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean hasComponentContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    // ---- In-app review ---------------------------------------------------------------------------

    /**
     * The rate-the-app sheet may be offered while it has not been answered and the two-week wait
     * set by "open Play Store" has passed.
     */
    public static boolean canRequestReview(Context context) {
        // Once finishReview has marked the prompt as shown, no review is offered again, whatever
        // the timer says.
        if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_IS_REVIEW_DIALOG_SHOWN", false)) {
            return false;
        }
        // A missing timer reads as 0, so before any wait is stored the check passes at once; with
        // a stored time it passes from that millisecond on.
        return System.currentTimeMillis() >= AppUtils.getPreferences(context).getLong("PREFERENCES_REVIEW_DIALOG_NEW_TIMER_3", 0L);
    }

    public static boolean isReviewAvailable(Context context) {
        return canRequestReview(context);
    }

    public static boolean canShowReview(Context context) {
        return canRequestReview(context);
    }

    // A good moment was recorded (for example a saved someday task).
    public static boolean shouldPromptReview(Context context) {
        // Only read here; nothing in this class sets or clears it.
        return AppUtils.getPreferences(context).getBoolean("PREFERENCES_SHOW_REVIEW_DIALOG", false);
    }

    // The rate-us prompt has been shown, so it is not offered again.
    public static void finishReview(Context context) {
        AppUtils.setBooleanPref(context, "PREFERENCES_IS_REVIEW_DIALOG_SHOWN", true);
    }

    public static void requestReview(Activity activity) {
        showReviewFlow(activity);
    }

    /**
     * Starts Google Play's in-app review. Play decides whether the dialog really appears; a failed
     * request is only logged.
     */
    public static void showReviewFlow(Activity activity) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            // The request is asynchronous, so the flow is launched from the listener with the
            // activity captured here; the launch's own result is not checked.
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(activity, task.getResult());
                } else {
                    ErrorLogger.logError(task.getException());
                }
            });
        } catch (Exception e) {
            // Catches what creating the manager or starting the request throws, so a problem here
            // is logged instead of reaching the caller.
            ErrorLogger.logError(e);
        }
    }

    // ---- Notifications ---------------------------------------------------------------------------

    /**
     * Returns the reminder channel that matches the sound setting, creating it on API 26+ (a
     * channel's sound cannot change later; refreshNotifications drops the channels).
     */
    public static String getNotificationChannelId(Context context) {
        boolean sound = AppUtils.isReminderSoundEnabled(context);
        // Two fixed ids, one per sound setting, so switching the setting moves to the other
        // channel instead of editing one.
        String id = sound ? CHANNEL_SOUND : CHANNEL_SILENT;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // An existing channel is returned unchanged, even if the chosen sound has changed
            // since it was made.
            if (manager.getNotificationChannel(id) == null) {
                NotificationChannel channel = new NotificationChannel(id,
                        context.getString(sound ? StringResources.label_reminder_notification : StringResources.label_reminder_silent_notification),
                        NotificationManager.IMPORTANCE_HIGH);
                String reminderSound = AppUtils.getReminderSound(context);
                // Example: sound on but no sound stored gives a channel with no sound, the same as
                // the silent one apart from its name.
                if (!sound || reminderSound.isEmpty()) {
                    channel.setSound(null, null);
                } else {
                    // The stored sound is a URI string, played with notification usage so it
                    // follows the notification volume.
                    channel.setSound(Uri.parse(reminderSound), new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                }
                manager.createNotificationChannel(channel);
            }
        }
        return id;
    }

    /**
     * Called before the reminder or sound setting changes: removes the posted notifications and
     * the channels, so the next notification gets a channel built from the new setting.
     */
    public static void refreshNotifications(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancelAll();
        if (Build.VERSION.SDK_INT >= 26) {
            // Both are deleted because either may exist; the next getNotificationChannelId call
            // recreates only the one the new setting picks.
            manager.deleteNotificationChannel(CHANNEL_SOUND);
            manager.deleteNotificationChannel(CHANNEL_SILENT);
        }
    }

    /**
     * Tap target of the Firebase push: the push-info dialog for info pushes (unless the user
     * already has reminders, then the push shows a question), the challenges screen for challenge
     * pushes, else the prompt screen with the pushed message.
     */
    public static PendingIntent getCallIntent(Context context, String message, boolean showInfoPush, boolean isChallengePush, boolean showInfo, boolean hasReminders) {
        Intent intent;
        // Example: showInfoPush false, showInfo true, hasReminders false opens the info dialog;
        // with hasReminders true it falls through to the challenge or prompt case.
        if (showInfoPush || (showInfo && !hasReminders)) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("INTENT_EXTRA_PUSH_NOTIFICATION", true);
        } else if (isChallengePush) {
            intent = new Intent(context, ChallengesMainActivity.class);
        } else {
            intent = new Intent(context, NotificationActivity.class);
            intent.putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", message);
        }
        // A fixed request code with FLAG_UPDATE_CURRENT means the newest push's extras replace
        // those of an earlier push intent.
        return activityIntent(context, PUSH_NOTIFICATION_ID, intent);
    }

    /**
     * Local engagement push from AlarmReceiver: 1 after 24 hours, 2 morning, 3 evening, 4 streak
     * at risk. A tap opens the prompt screen, which picks a "yesterday" prompt for it.
     */
    public static void showPushNotification(Context context, int type) {
        String title;
        String text;
        // Type 4 shows the stored streak count (0 when none is stored); every other type shows a
        // random prompt under a random title.
        if (type == 4) {
            title = context.getString(StringResources.current_streak);
            text = context.getString(StringResources.current_streak_days_info, AppUtils.getPreferences(context).getInt("STREAK_COUNT", 0));
        } else {
            // Types 2 and 3 have their own title lists; type 1 and any unknown type share the
            // third.
            int titles = type == 2 ? StringArrays.morning_push_titles : type == 3 ? StringArrays.evening_push_titles : StringArrays.morning_evening_push_titles_2;
            title = randomItem(context, titles);
            text = randomItem(context, StringArrays.push_positive_prompts);
        }
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", text);
        // The post time travels with the tap, so the screen can place the prompt by when it was
        // sent, not when it is opened.
        intent.putExtra("INTENT_EXTRA_PUSH_ALARM_TIME", System.currentTimeMillis());
        post(context, PUSH_NOTIFICATION_ID, title, text, activityIntent(context, PUSH_NOTIFICATION_ID, intent));
    }

    /**
     * Question, affirmation or challenge reminder: titled by its type (a challenge by its name),
     * showing its first item, and opening the prompt screen for the alarm (a challenge's on its
     * day). alarmTime 0 leaves the time to the screen (now).
     */
    public static void showAlarmNotification(Context context, int alarmId, boolean secondAlarm, long alarmTime) {
        ReminderData item = e_2.m().getItemById(alarmId);
        // A reminder deleted after its alarm was set shows nothing.
        if (item == null) {
            return;
        }
        // A challenge (3001 to 3022) is named and counted as the challenges list shows it: its title,
        // and its day since the start (its week for the weekly 3007).
        boolean challenge = item.type >= 3001 && item.type <= 3022;
        // -1 marks a reminder that is no challenge; it is also what getItemsForReminder receives
        // for it.
        int day = !challenge ? -1 : item.type == 3007 ? ViewFinder.getReminderWeekOffset(item) : ViewFinder.getReminderDayOffset(item);
        String title = challenge ? context.getString(AppUtils.getChallengeTitleRes(item.type)) : AppUtils.getTypeLabel(context, item.type);
        List items = MiscUtils.getItemsForReminder(context, alarmId, day);
        // With no items the title doubles as the text, so an empty list does not leave the body
        // blank.
        String text = items.isEmpty() ? title : String.valueOf(items.get(0));
        Intent intent = new Intent(context, NotificationActivity.class);
        // The action differs per alarm, so intents of different alarms do not compare equal and
        // their pending intents stay apart, on top of the alarm id as request code.
        intent.setAction(String.valueOf(alarmId));
        intent.putExtra("INTENT_EXTRA_ALARM_ID", alarmId);
        intent.putExtra("INTENT_EXTRA_SECOND_ALARM", secondAlarm);
        if (alarmTime != 0L) {
            intent.putExtra("INTENT_EXTRA_ALARM_TIME", alarmTime);
        }
        if (challenge) {
            // The prompt screen finds the challenge by its time stamp (getItemByTime) and from the
            // day decides whether it is finished.
            intent.putExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", item.timeStamp);
            intent.putExtra("INTENT_EXTRA_CHALLENGE_DAY", day);
        }
        // The alarm id is both notification id and request code, so a repeat of the same alarm
        // replaces its shown notification.
        post(context, alarmId, title, text, activityIntent(context, alarmId, intent));
    }

    /**
     * One-time reminder of a someday task; opens the task. Once shown, its alarm is no longer
     * active, so a restart does not show it again.
     */
    public static void showReminderNotification(Context context, long taskId) {
        SomedayTaskData task = e_2.m().getSomedayTask(taskId);
        if (task != null) {
            Intent intent = new Intent(context, SomedayInfoActivity.class);
            intent.setAction(String.valueOf(taskId));
            intent.putExtra("INTENT_EXTRA_TASK_ID", taskId);
            post(context, (int) taskId, context.getString(StringResources.label_task_reminder), task.title,
                    activityIntent(context, (int) taskId, intent));
        }
        // Runs even when the task no longer exists, so its alarm record is cleared either way.
        e_2.m().deleteActiveAlarm(taskId);
    }

    // Periodic "review your someday tasks" reminder.
    public static void showSomedayTasksReminder(Context context, int id) {
        Intent intent = new Intent(context, SomedayTasksReminderNotificationActivity.class);
        post(context, id, context.getString(StringResources.someday_tasks_reminder_title),
                context.getString(StringResources.someday_tasks_reminder_content), activityIntent(context, id, intent));
    }

    private static String randomItem(Context context, int arrayId) {
        String[] items = context.getResources().getStringArray(arrayId);
        // An empty array gives an empty text instead of the exception nextInt(0) would throw.
        return items.length == 0 ? "" : items[new Random().nextInt(items.length)];
    }

    private static PendingIntent activityIntent(Context context, int requestCode, Intent intent) {
        // setFlags replaces any flags already on the intent; NEW_TASK is needed because a
        // notification starts the activity from outside any activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT rewrites the extras of a matching pending intent; FLAG_IMMUTABLE
        // keeps the receiver from filling in the intent.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // Posts through the reminder channel; without notification permission it is dropped.
    private static void post(Context context, int id, String title, String text, PendingIntent contentIntent) {
        // The channel is looked up on every post, so one deleted by refreshNotifications is
        // recreated here from the current setting.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNotificationChannelId(context))
                .setSmallIcon(DrawableIds.ic_baseline_mood_24)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent);
        // These calls matter below API 26, where there are no channels; on newer versions the
        // channel's sound decides.
        if (!AppUtils.isReminderSoundEnabled(context)) {
            builder.setSilent(true);
        } else if (!AppUtils.getReminderSound(context).isEmpty()) {
            builder.setSound(Uri.parse(AppUtils.getReminderSound(context)));
        }
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            ErrorLogger.logError(e);
        }
    }
}
