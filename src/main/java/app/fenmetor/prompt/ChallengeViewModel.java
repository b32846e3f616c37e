/*
 * Holds the state of one challenge screen: an id set by the caller, a ReminderData record loaded
 * on demand, and two UI flags that start true. The record is read from the shared
 * OfflineUploadHelper the first time getChallengeRecord runs, and is then cached. Title, reminder
 * text, type and gratitude checks all work from that same cached row. When no record loads, the
 * type falls back to 11, which getTitle sends to its default label. The methods at the end only
 * forward to the main ones under other names.
 */
package app.fenmetor.prompt;

import app.resources.StringResources;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.data.ReminderData;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.data.OfflineUploadHelper;
import app.ui.base.ViewFinder;

public final class ChallengeViewModel extends ViewModel {
    /**
     * Must be above 0 for hasChallengeId to report a challenge, and it is the key passed to
     * getItemByTime. Changing it after a record is cached does not reload that record.
     */
    public long challengeId;
    public long lastChallengeId;
    /**
     * Null means not loaded yet. A lookup that returns null leaves it null, so the next call
     * queries again.
     */
    public ReminderData challenge;
    public boolean appBarExpanded;
    public boolean navigated;

    {
        // Both flags start true on every instance, since the initializer runs before any
        // constructor body.
        this.appBarExpanded = true;
        this.navigated = true;
    }

    /**
     * Zero and negative ids count as absent, so an id left at its default of 0 reports no
     * challenge.
     */
    public final boolean hasChallengeId() {
        return this.challengeId > 0;
    }


    /**
     * Maps the challenge type to a string resource and resolves it through the given context.
     * Several codes share a label: 3001, 3006 and 3007 use the new-entry label, and 3003 and 3004
     * use the gratitude title. Any code outside 3001 to 3022 gets type_own_question, including the
     * fallback 11 used when no record loads.
     */
    public final String getTitle(Context context) {
        int id_str;
        switch (getChallengeType()) {
            case 3001:
                id_str = StringResources.label_new_journal_entry;
                break;
            case 3002:
                id_str = StringResources.label_3_positive_things_title;
                break;
            case 3003:
                id_str = StringResources.label_grateful_for_title;
                break;
            case 3004:
                id_str = StringResources.label_grateful_for_title;
                break;
            case 3005:
                id_str = StringResources.label_daily_positivity_event_challenge_title_completed;
                break;
            case 3006:
                id_str = StringResources.label_new_journal_entry;
                break;
            case 3007:
                id_str = StringResources.label_new_journal_entry;
                break;
            case 3008:
                id_str = StringResources.positive_thinking_affirmations_challenge_activity;
                break;
            case 3009:
                id_str = StringResources.love_your_self_affirmations_challenge_activity;
                break;
            case 3010:
                id_str = StringResources.smile_more_affirmations_challenge_activity;
                break;
            case 3011:
                id_str = StringResources.be_happy_affirmations_challenge_activity;
                break;
            case 3012:
                id_str = StringResources.inner_peace_affirmations_challenge_activity;
                break;
            case 3013:
                id_str = StringResources.achieving_goals_affirmations_challenge_activity;
                break;
            case 3014:
                id_str = StringResources.positive_journaling_challenge_activity;
                break;
            case 3015:
                id_str = StringResources.love_yourself_journaling_challenge_activity;
                break;
            case 3016:
                id_str = StringResources.plan_your_future_affirmations_challenge_activity;
                break;
            case 3017:
                id_str = StringResources.stop_procrastination_affirmations_challenge_activity;
                break;
            case 3018:
                id_str = StringResources.think_big_affirmations_challenge_activity;
                break;
            case 3019:
                id_str = StringResources.money_affirmations_challenge_activity;
                break;
            case 3020:
                id_str = StringResources.health_affirmations_challenge_activity;
                break;
            case 3021:
                id_str = StringResources.relationship_affirmations_challenge_activity;
                break;
            case 3022:
                id_str = StringResources.weight_loss_affirmations_challenge_activity;
                break;
            default:
                id_str = StringResources.type_own_question;
        }
        String string = context.getString(id_str);
        return string;
    }

    /**
     * Returns an empty string when no record loads. A finished challenge gets a completed label
     * formatted with challengeLength. An unfinished one gets a reminder label with three
     * arguments: type 3007 takes the week-based helpers, and every other type the day-based ones.
     */
    public final String getReminderText(Context context) {
        ReminderData challenge = getChallengeRecord();
        String text = "";
        if (challenge != null) {
            if (com.bumptech.glide.c_2.isChallengeFinished(challenge)) {
                if (challenge.type == 3007) {
                    int id_txt = StringResources.label_positivity_challenge_completed_weeks;
                    String string = context.getString(id_txt, challenge.challengeLength);
                    return string;
                } else {
                    int id_txt = StringResources.label_positivity_challenge_completed;
                    String string = context.getString(id_txt, challenge.challengeLength);
                    return string;
                }
            } else {
                if (challenge.type == 3007) {
                    int id_txt = StringResources.label_positivity_challenge_reminder_week_2_line;
                    String week = ViewFinder.getReminderDayText(challenge);
                    int day = ViewFinder.getReminderWeekOffset(challenge);
                    // Arguments go in this order: the text from ViewFinder, then the offset
                    // number, then challengeLength.
                    String string = context.getString(id_txt, week, day, challenge.challengeLength);
                    return string;
                } else {
                    int id_txt = StringResources.label_positivity_challenge_reminder_day_2_line;
                    String day = ViewFinder.getReminderTimeText(context, challenge);
                    int step = ViewFinder.getReminderDayOffset(challenge);
                    String string = context.getString(id_txt, day, step, challenge.challengeLength);
                    return string;
                }
            }
        }
        return text;
    }

    /**
     * True only for 3003 and 3004, the two codes that share the gratitude title in getTitle.
     */
    public final boolean isGratitudeChallenge() {
        int type = getChallengeType();
        if (type != 3003 && type != 3004) {
            return false;
        }
        return true;
    }
    /**
     * Loads the record if needed. Returns 11 when none exists, which every switch on the type
     * treats as its default case.
     */
    public final int getChallengeType() {
        ReminderData challenge = getChallengeRecord();
        int type = 11;
        if (challenge != null) {
            type = challenge.type;
        }
        return type;
    }

    // opens the shared database helper on first use
    public final ReminderData getChallengeRecord() {
        // Queries only while nothing is cached. After a successful load, repeated calls from
        // getTitle, getReminderText and getChallengeType reuse the record without touching the
        // database.
        if (this.challenge == null) {
            // When no helper exists yet, one is built here and kept for reuse. JournalViewModel
            // makes the same check before its queries, so both use one helper instance.
            if (com.bumptech.glide.e_2.a == null) {
                DailyPositiveFocusApplication daily_app = DailyPositiveFocusApplication.instance;
                Context base = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(base, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
            this.challenge = offlineUploadHelper.getItemByTime(this.challengeId);
        }
        return this.challenge;
    }



    // The names some callers use for the members above.

    public final int challengeType() {
        return getChallengeType();
    }

    public final ReminderData getReminderData() {
        return getChallengeRecord();
    }

    public final String getTitleText(Context context) {
        return getTitle(context);
    }

    /**
     * Follows hasChallengeId exactly, so a missing or non-positive id means no collapsing title.
     */
    public final boolean hasCollapsingTitle() {
        return hasChallengeId();
    }
}
