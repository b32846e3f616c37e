/*
 * Keeps one prompt-screen visit consistent across its slides. The screen sets the flags from its
 * launch data, and the challenge queries here read them: challengeGroupId picks the reminder from
 * the database and challengeDay is compared with its length. The background is resolved through a
 * fixed choice, a cached random draw or the saved theme, and shouldRefreshSettings drops the
 * cached draw when the settings change. updateShownCounts must run after challengeGroupId and
 * challengeDay are set, since it derives completed and askForReview from them.
 */
package app.fenmetor.prompt;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.util.AppUtils;
import app.util.ThemeHelper;

import com.bumptech.glide.MiscUtils;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;

import java.util.Calendar;

/**
 * State of the prompt screen (NotificationActivity) shared by its slides: what is shown, the
 * challenge it belongs to, the background in use, the streak baseline and the review and sale
 * flags of this visit.
 */
public final class NotificationPromptViewModel extends ViewModel {
    /** The slides are affirmations rather than questions. */
    public boolean isAffirmation;
    /** Type-12 content; the premium slide then offers the questions row and "remove ads". */
    public boolean isStreak;
    public boolean showStreak;
    /** Active-day count the visit started with; a larger count later means the streak grew. */
    public int streakDays;
    /** Number of prompts before the ad slides were inserted. */
    public int pageCount;
    /** Timestamp of the challenge reminder the prompts belong to, 0 without a challenge. */
    public long challengeGroupId;
    /** Day of the challenge (1-based), -1 when unknown. */
    public int challengeDay = -1;
    /** Noon of the day a "yesterday" prompt is about, 0 when the prompt is about today. */
    public long pushAlarmTime;
    /** Background fixed for this visit (lock-screen or challenge background), -1 for none. */
    public int requestCode = -1;
    public boolean resetRequestCode;
    /** The challenge of this visit is on (or past) its last day. */
    public boolean completed;
    public boolean adsDisabled;
    public boolean hasPremium;
    public boolean askForReview;
    public boolean reviewPending;
    public boolean reviewShown;
    public boolean saleShown;
    /** The background settings changed since the slides were styled. */
    public boolean shouldRefresh;
    /** Flags of the ad, rate-us and premium slide, read from its arguments. */
    public boolean isEligible;
    public boolean isShown;
    public boolean isDismissed;
    public boolean isShowOnce;
    /** Background drawn for this visit while the random-background setting is on, -1 until drawn. */
    private int randomBackground = -1;

    /**
     * Days in a row with a journal entry, counting back from today or yesterday; 0 when the newest
     * entry is older than yesterday or there is none: the streak the journal widget shows.
     */
    public static int countActiveDays() {
        // The count comes from the widget provider, so the prompt and the widget report the same
        // streak.
        return PositiveAppWidgetProvider.getStreakDays(new PositiveAppWidgetProvider());
    }

    /** Midnight (local time) of the day of the given time. */
    public static Calendar startOfDay(long time) {
        return MiscUtils.startOfDayCalendar(time);
    }

    /**
     * Background theme of this visit: the fixed one, else one drawn once from the random pool when
     * that setting is on, else the chosen theme (1001 is the user's own picture).
     */
    public int getBackgroundIndex(Context context) {
        // Any non-negative requestCode wins, including 0; only the -1 default and other negatives
        // fall through.
        if (requestCode >= 0) {
            return requestCode;
        }
        if (AppUtils.isUseRandomBackground(context)) {
            // The draw happens once and is cached, so every slide of the visit gets the same
            // random background until shouldRefreshSettings clears it.
            if (randomBackground < 0) {
                randomBackground = ThemeHelper.getRandomBackground(context, AppUtils.getBackgroundTheme(context));
            }
            return randomBackground;
        }
        return AppUtils.getBackgroundTheme(context);
    }

    /** Theme the prompt text is styled for: the background theme in use. */
    public int getNotificationType(Context context) {
        return getBackgroundIndex(context);
    }

    /** Fixes the background of this visit; -1 leaves the chosen one. */
    public void setNotificationType(Context context, int background) {
        requestCode = background;
        // Marking the refresh tells the slides to restyle for the new background.
        shouldRefresh = true;
    }

    /**
     * True once after the background settings changed (IS_BACKGROUND_UPDATED); a new random
     * background is then drawn. The flag stays set for the slides until the next check.
     */
    public boolean shouldRefreshSettings(Context context) {
        shouldRefresh = AppUtils.getPreferences(context).getBoolean("IS_BACKGROUND_UPDATED", false);
        if (shouldRefresh) {
            // The preference is cleared at once, so only one check sees the change; resetting
            // randomBackground forces a new draw on the next getBackgroundIndex.
            AppUtils.setBooleanPref(context, "IS_BACKGROUND_UPDATED", false);
            randomBackground = -1;
        }
        return shouldRefresh;
    }

    /**
     * Counts this visit (NOTIFICATION_ACTIVITY_SHOWN_TIMES, which paces the sale offer) and
     * refreshes the flags that depend on the launch: premium, and whether the challenge is
     * completed, which asks for a review.
     */
    public void updateShownCounts(Context context) {
        int shownTimes = AppUtils.getPreferences(context).getInt("NOTIFICATION_ACTIVITY_SHOWN_TIMES", 0);
        // apply writes in the background; each call raises the visit counter by one, from 0 to 1
        // on the first visit.
        AppUtils.getPreferences(context).edit().putInt("NOTIFICATION_ACTIVITY_SHOWN_TIMES", shownTimes + 1).apply();
        hasPremium = AppUtils.isPremium(context);
        // completed is computed from challengeGroupId and challengeDay as they stand now, so both
        // must be set before this call.
        completed = shouldSkipChallengeCompleted(context);
        askForReview = completed;
    }

    public boolean hasChallengeId() {
        // 0 is the value for no challenge, so any other timestamp counts as one.
        return challengeGroupId != 0L;
    }

    /** Reminder of the challenge, or null without one. */
    private ReminderData getChallenge() {
        if (!hasChallengeId()) {
            return null;
        }
        OfflineUploadHelper database = com.bumptech.glide.e_2.m();
        // The reminder is looked up by its timestamp, which is what challengeGroupId holds.
        return database.getItemByTime(challengeGroupId);
    }

    /** Type of the challenge (3001 to 3022), 0 without one. */
    public int getChallengeType() {
        ReminderData challenge = getChallenge();
        return challenge != null ? challenge.type : 0;
    }

    /** The journal already holds an entry written for this challenge. */
    public boolean hasChallengeEntries() {
        return hasChallengeId() && !com.bumptech.glide.e_2.m().getOwnJourney(challengeGroupId).isEmpty();
    }

    /**
     * The challenge has reached its last day: the screen then points to the challenge instead of
     * showing the first-use hints.
     */
    public boolean shouldSkipChallengeCompleted(Context context) {
        ReminderData challenge = getChallenge();
        // Example: a challenge of length 7 counts as completed on day 7 or later but not on day 6;
        // a length of 0 or the default day -1 never does.
        return challenge != null && challenge.challengeLength > 0 && challengeDay >= challenge.challengeLength;
    }
}
