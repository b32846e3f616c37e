/*
 * Drives the home dashboard through a real MainActivity: openHome() marks the app as already
 * started, builds the activity and navigates straight to nav_home. Data is written into the
 * database before the activity is built, so each card's text can be compared with a formatted
 * string resource. Other tests click every shortcut and check where navigation lands, add two
 * journal entries through the editor, and change preferences to see the disabled, empty and hidden
 * states. Preferences are written with commit(), so they are stored before the screen reads them.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.data.SomedayTaskData;
import app.journal.JourneyItem;
import app.resources.ResourceIds;
import app.resources.StringResources;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: the home dashboard (nav_home), its counts and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    // A later start reaches the question list; nothing on screen leads to nav_home (MainActivity drops
    // it from the bottom bar, the drawer has no entry), so the graph destination is opened directly.
    private static MainActivity openHome() {
        // These flags are committed before the activity exists, so they are already in place when
        // it reads preferences during setup.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).putBoolean("PREFERENCES_PUSH_MESSAGES_RESTARTED", true).commit();
        // setup() takes the activity through create, start and resume before the graph is
        // navigated.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        controller(activity).navigate(ResourceIds.nav_home);
        idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // A reminder saved and scheduled as the reminder wizard does (items2 + activeAlarms).
    private static void saveReminder(Context context, int type, int id) {
        // The type decides the second argument: types below 100 get 10000, while type 107 gets
        // 10001. In the counting test, that 107 reminder is counted on the affirmations card and
        // not among the questions.
        com.bumptech.glide.e_2.m().saveItem(new ReminderData(type, type >= 100 ? 10001 : 10000, id, Arrays.asList(0, 1),
                Arrays.asList(100), 9, 0, "", 0, System.currentTimeMillis(), 1, 0, 0, 0L));
        // The alarm is scheduled under the same id (11, 12 or 13) that its row was saved with.
        app.alarm.ResultKt.scheduleAlarmById(context, id, false, -1, -1);
    }

    @Test
    public void cardsCountRemindersTasksAndJournalEntries() {
        Context context = RuntimeEnvironment.getApplication();
        OfflineUploadHelper db = com.bumptech.glide.e_2.m();
        // The expected texts below show that types 1 and 2 make the questions count of 2, and type
        // 107 makes the single affirmation.
        saveReminder(context, 1, 11);
        saveReminder(context, 2, 12);
        saveReminder(context, 107, 13);
        db.saveSomedayTask(new SomedayTaskData("", "Travel", "", 0, 0, 0L, 0L, 0L, System.currentTimeMillis()));
        // The entry is dated 36 hours back, and the journal card is expected to format it as 1
        // entry with 2 days.
        db.saveOwnJourney(new JourneyItem(0, System.currentTimeMillis() - 36L * 3600 * 1000, 0L, "", "A good day"));

        MainActivity activity = openHome();
        assertEquals(ResourceIds.nav_home, controller(activity).getCurrentDestination().getId());
        assertEquals(activity.getString(StringResources.you_have_positive_questions, 2, 0), text(activity, ResourceIds.positiveQuestionsTitle));
        assertEquals(activity.getString(StringResources.you_have_affirmation), text(activity, ResourceIds.affirmationsTitle));
        // Only the one task above was saved, so the someday card expects the arguments 1 and 0.
        assertEquals(activity.getString(StringResources.you_have_completed_and_done_someday_tasks, 1, 0), text(activity, ResourceIds.somedayTasksTitle));
        assertEquals(activity.getString(StringResources.you_have_journey_entry_in_days, 1, 2), text(activity, ResourceIds.positiveJourneyTitle));
    }

    @Test
    public void addButtonsAndCardsOpenTheirScreens() {
        // Each row pairs a clickable view with the destination it must open, and a single loop
        // runs through all of them.
        int[][] taps = {
                {ResourceIds.actionAddNew1, ResourceIds.nav_select_question_type},
                {ResourceIds.actionAddNew2, ResourceIds.nav_select_affirmation_type},
                {ResourceIds.actionAddNew3, ResourceIds.nav_add_journey_item},
                {ResourceIds.actionAddNew4, ResourceIds.nav_someday_task_modify},
                {ResourceIds.cardPositiveQuestions, ResourceIds.nav_questions},
                {ResourceIds.cardJournal, ResourceIds.nav_journey_list_fragment},
                {ResourceIds.cardAffirmations, ResourceIds.nav_affirmations},
                {ResourceIds.challengeListLayout2, ResourceIds.nav_challenges},
        };
        // (The someday-tasks card, code 9, leads to nav_someday_tasks, whose list fragment the someday
        // tasks area tests.)
        MainActivity activity = openHome();
        for (int[] tap : taps) {
            activity.findViewById(tap[0]).performClick();
            idle();
            // The view's resource name is used as the failure message, so a broken pair names its
            // view.
            assertEquals(activity.getResources().getResourceName(tap[0]), tap[1], controller(activity).getCurrentDestination().getId());
            // Returning to nav_home after each pair means every click starts from a freshly shown
            // dashboard.
            controller(activity).navigate(ResourceIds.nav_home);
            idle();
        }
    }

    // Each entry written from the home card's add button is a new one.
    @Test
    public void twoJournalEntriesAddedFromHomeBothStay() {
        MainActivity activity = openHome();
        for (String note : new String[] {"Grateful for the rain", "A kind word from a stranger"}) {
            activity.findViewById(ResourceIds.actionAddNew3).performClick();
            idle();
            assertEquals(ResourceIds.nav_add_journey_item, controller(activity).getCurrentDestination().getId());
            ((TextView) activity.findViewById(ResourceIds.noteEdit)).setText(note);
            activity.findViewById(ResourceIds.writeButton).performClick();
            idle();
            controller(activity).navigate(ResourceIds.nav_home);
            idle();
        }
        // Both texts must be present at the end, which shows the second write added a new entry
        // instead of replacing the first.
        java.util.List<String> notes = new java.util.ArrayList<>();
        for (JourneyItem entry : journal()) {
            notes.add(entry.text);
        }
        assertEquals(2, notes.size());
        assertTrue(notes.toString(), notes.containsAll(Arrays.asList("Grateful for the rain", "A kind word from a stranger")));
    }

    @Test
    public void emptyAndSwitchedOffStatesTheClosedChallengeCardAndTheStoragePermission() {
        // Before the screen opens, reminders are switched off and the notification workaround flag
        // is switched on.
        prefs().edit().putBoolean("PREFERENCES_REMINDERS_ENABLED", false).putBoolean("PREFERENCES_WORKAROUND_IN_NOTIFICATION_V28", true).commit();
        MainActivity activity = openHome();
        // The notification workaround needs storage access: it is switched off and access is asked for.
        assertFalse(prefs().getBoolean("PREFERENCES_WORKAROUND_IN_NOTIFICATION_V28", true));
        // The last permission request must carry request code 1800.
        assertEquals(1800, shadowOf(activity).getLastRequestedPermission().requestCode);
        // With reminders off, both reminder cards show the same disabled text, whatever reminders
        // are saved.
        assertEquals(activity.getString(StringResources.reminders_disabled), text(activity, ResourceIds.positiveQuestionsTitle));
        assertEquals(activity.getString(StringResources.reminders_disabled), text(activity, ResourceIds.affirmationsTitle));
        assertEquals(activity.getString(StringResources.you_dont_have_someday_tasks), text(activity, ResourceIds.somedayTasksTitle));
        // With no journal entries, the plural form is used with 0 and 0.
        assertEquals(activity.getString(StringResources.you_have_journey_entries_in_days, 0, 0), text(activity, ResourceIds.positiveJourneyTitle));

        // The close button hides the challenge card and keeps it hidden on the next visit.
        activity.findViewById(ResourceIds.closeButton).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(ResourceIds.challengeListLayout2).getVisibility());
        // The hidden state is stored in PREFERENCES_SHOW_CHALLENGES_IN_MAIN, so it survives a
        // rebuilt home view.
        assertFalse(prefs().getBoolean("PREFERENCES_SHOW_CHALLENGES_IN_MAIN", true));
        // Navigating away and back rebuilds the dashboard, so the card stays gone only if the
        // stored flag is read again.
        controller(activity).navigate(ResourceIds.nav_questions);
        controller(activity).navigate(ResourceIds.nav_home);
        idle();
        assertEquals(View.GONE, activity.findViewById(ResourceIds.challengeListLayout2).getVisibility());

        // With reminders on and none saved, the cards say so.
        prefs().edit().putBoolean("PREFERENCES_REMINDERS_ENABLED", true).commit();
        // Again away and back, so the cards are filled anew with reminders switched on and nothing
        // saved.
        controller(activity).navigate(ResourceIds.nav_questions);
        controller(activity).navigate(ResourceIds.nav_home);
        idle();
        assertEquals(activity.getString(StringResources.label_no_questions), text(activity, ResourceIds.positiveQuestionsTitle));
        assertEquals(activity.getString(StringResources.label_no_affirmations), text(activity, ResourceIds.affirmationsTitle));
    }
}
