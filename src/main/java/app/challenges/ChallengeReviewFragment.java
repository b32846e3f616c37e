/*
 * Builds the summary from the two activity-scoped wizard view models, then commits it when the
 * start button is pressed. buildChallenge turns the settings and the picked affirmations into a
 * ReminderData. onCreateView calls it with alarm id 0 only to word the reminder line.
 * startChallenge first looks up any earlier challenge of the same type and then calls
 * buildChallenge again with the real id. Because both view models belong to the activity, every
 * step of the sheet reads and writes the same state.
 */
package app.challenges;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.alarm.ResultKt;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.fenmetor.prompt.NavAction;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.ui.base.ViewFinder;
import app.util.AppUtils;
import app.util.ThemeHelper;

/**
 * Last step of the challenge setup sheet: sums up the challenge as set up and starts it. Starting
 * writes the challenge to items2 (feature 10004; a restart replaces the row of its type), keeps
 * hand-picked affirmations in selectedAffirmations and books the reminder alarm.
 */
public final class ChallengeReviewFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.challenges_review_fragment, container, false);
        ReminderSettingsViewModel settings = getSettings();
        int type = settings.getChallengeTypeOrDefault();
        // A throwaway copy with alarm id 0; nothing is saved here, and it only feeds
        // getReminderText below.
        ReminderData challenge = buildChallenge(0);
        ((ImageView) view.findViewById(ResourceIds.reviewImage)).setImageResource(ThemeHelper.getTypeIconRes(type));
        ((TextView) view.findViewById(ResourceIds.title)).setText(AppUtils.getChallengeTitleRes(type));
        ((TextView) view.findViewById(ResourceIds.messageText)).setText(AppUtils.getChallengeInfoRes(type, settings.isTwiceADay()));
        ((TextView) view.findViewById(ResourceIds.infoText)).setText(getReminderText(requireContext(), challenge));
        view.findViewById(ResourceIds.startChallenge).setOnClickListener(v -> startChallenge());
        // Closing quits the wizard without saving anything.
        view.findViewById(ResourceIds.sheetClose).setOnClickListener(v -> settings.stepState.setValue(NavAction.QUIT));
        return view;
    }

    /**
     * When the first reminder comes: today or tomorrow at the chosen time or times, or on the
     * chosen day each week for the weekly review.
     */
    static String getReminderText(Context context, ReminderData challenge) {
        // The weekly review takes its own string, filled from getReminderDayText; the today or
        // tomorrow choice below does not apply to it.
        if (challenge.type == 3007) {
            return context.getString(StringResources.label_show_reminder_clock_weekly, ViewFinder.getReminderDayText(challenge));
        }
        // True only when challengeStart falls on the current calendar day; any other value picks
        // the tomorrow wording.
        boolean today = DateUtils.isToday(challenge.challengeStart);
        // Any second time other than 00:00 counts as a second reminder, matching the midnight that
        // buildChallenge stores when there is one reminder a day.
        boolean twice = challenge.secondaryHour != 0 || challenge.secondaryMinute != 0;
        int res;
        if (twice) {
            res = today ? StringResources.label_show_reminder_twice_clock_today : StringResources.label_show_reminder_twice_clock_tomorrow;
        } else {
            res = today ? StringResources.label_show_reminder_clock_today : StringResources.label_show_reminder_clock_tomorrow;
        }
        // The time text fills the single argument of whichever string was chosen.
        return context.getString(res, ViewFinder.getReminderTimeText(context, challenge));
    }

    /** The challenge as the two wizard view models hold it; alarmId 0 while it is only shown. */
    ReminderData buildChallenge(int alarmId) {
        ReminderSettingsViewModel settings = getSettings();
        QuestionSelectionViewModel selection = getSelection();
        Calendar first = settings.getFirstReminderTime();
        // Midnight when there is only one reminder a day, which items2 reads as no second time.
        Calendar last = settings.getLastReminderTime();
        int type = settings.getChallengeTypeOrDefault();
        // Only the affirmation challenges have affirmations picked by hand; the others show their
        // own daily questions.
        List items = isAffirmationChallenge(type) ? selection.getItems() : new ArrayList();
        // 10004 is the feature code of a challenge row in items2. Both clock times are split into
        // hour and minute fields, so the second time of a once-a-day challenge goes in as 0 and 0.
        return new ReminderData(type, 10004, alarmId, items, settings.getSelectedDays(),
                first.get(Calendar.HOUR_OF_DAY), first.get(Calendar.MINUTE), "", settings.daysToShow, System.currentTimeMillis(), 1,
                last.get(Calendar.HOUR_OF_DAY), last.get(Calendar.MINUTE), settings.getNextReminderMillis());
    }

    /**
     * Types 3008 to 3022 count except 3014 and 3015; e.g. 3016 counts, while 3014 and 3007 do not.
     */
    public static boolean isAffirmationChallenge(int type) {
        return type >= 3008 && type <= 3022 && type != 3014 && type != 3015;
    }

    final void startChallenge() {
        Context context = requireContext();
        ReminderSettingsViewModel settings = getSettings();
        QuestionSelectionViewModel selection = getSelection();
        // The database helper comes from e_2.m(), the same call ChallengeStartedTask uses.
        OfflineUploadHelper database = com.bumptech.glide.e_2.m();
        int type = settings.getChallengeTypeOrDefault();
        // Looked up before the new row is built, because its id decides which alarm id the new row
        // gets.
        ReminderData previous = database.getItemByType(type);
        int alarmId;
        if (previous != null && previous.id != 0) {
            // A restart keeps the alarm id of the challenge it replaces; its old alarm goes.
            alarmId = previous.id;
            ResultKt.cancelAlarm(context, alarmId);
        } else {
            // 0 stands for no alarm, so a new challenge gets an id from 1 up.
            alarmId = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        }
        ReminderData challenge = buildChallenge(alarmId);
        // Runs whenever a row of this type exists, even one whose id was 0, so its picked
        // affirmations are always cleared.
        if (previous != null) {
            // The affirmations picked for the days of the challenge it replaces belong to that one.
            database.deleteAffirmationChallenges(type);
        }
        List selected = selection.getSelectedQuestions();
        // Nothing is written for other types or an empty pick, so after a restart with no picks
        // the earlier picks stay deleted.
        if (isAffirmationChallenge(type) && !selected.isEmpty()) {
            database.saveSelectedAffirmations(selection.getSelectedQuestions());
        }
        // The row is saved before the alarm is booked, and it carries the same alarm id the alarm
        // uses.
        database.saveItem(challenge);
        // The alarm is booked at the first reminder's hour and minute under the id saved in the
        // row, so a later restart can cancel it by that id.
        ResultKt.scheduleAlarmById(context, alarmId, false, challenge.hour, challenge.minute);
        Toast.makeText(context.getApplicationContext(), StringResources.new_challenge_started, Toast.LENGTH_LONG).show();
        // The start is still reported; a second toast then warns that reminders are turned off,
        // although the alarm was booked anyway.
        if (!AppUtils.isRemindersEnabled(context)) {
            Toast.makeText(context.getApplicationContext(), StringResources.hox_notifications_are_disabled, Toast.LENGTH_LONG).show();
        }
        // The picks are cleared before the step changes, so the next time the sheet opens it
        // starts with an empty selection.
        selection.resetState();
        // From the review step this is SAVED, which closes the sheet and lets the screens behind
        // it open or refresh the challenge.
        settings.nextStep();
    }

    private ReminderSettingsViewModel getSettings() {
        // Scoped to the activity, so every step fragment of the sheet gets this same instance.
        return new ViewModelProvider(requireActivity()).get(ReminderSettingsViewModel.class);
    }

    private QuestionSelectionViewModel getSelection() {
        return new ViewModelProvider(requireActivity()).get(QuestionSelectionViewModel.class);
    }
}
