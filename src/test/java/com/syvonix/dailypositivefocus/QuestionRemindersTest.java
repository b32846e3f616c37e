/*
 * Drives MainActivity through the question reminders: the list of saved reminders, the
 * add-reminder wizard (category, questions, time, repeat days, save), own questions, the row
 * context menu, the permission prompts and the push info dialog. Before each test the preferences
 * mark a later start, and notification permission and exact alarms are granted. A test may store a
 * reminder with saveReminder, then starts the activity and works it through menu items, taps and
 * dialog buttons, draining the main Looper after each step. Assertions read the navigation
 * destination, list rows found by the predicate helpers, started intents, toasts, and the
 * reminders, alarms and own questions held in the OfflineUploadHelper.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.questions.results.AddOwnQuestionDialog;
import app.questions.results.AddOwnQuestionItem;
import app.questions.results.OwnQuestionData;
import app.questions.results.PermissionItem;
import app.questions.results.QuestionItem;
import app.questions.results.QuestionTypeItem;
import app.questions.results.SelectableItem;
import app.resources.ResourceIds;
import app.resources.StringResources;

import com.google.android.material.textfield.TextInputEditText;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;


import java.util.Arrays;
import java.util.function.Predicate;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J18-J24: the question reminders, the new-reminder wizard, edit/delete/info, permission prompts, push info. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRemindersTest {
    /**
     * Runs before every test, so each one starts from the same preferences, permission and alarm
     * state unless it changes them itself.
     */
    @Before
    public void laterStart() {
        // These preferences mark the first start as over and set the widget, affirmations-widget
        // and push-restart keys, so start() opens on the question list that the first test checks
        // as the start destination.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).putBoolean("PREFERENCES_PUSH_MESSAGES_RESTARTED", true).commit();
        // With the notification permission granted, no permission prompt is expected by default;
        // the permission test denies it again itself.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // ShadowAlarmManager keeps this setting statically, and the permission test turns it off,
        // so it is set back on before every test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards runs work
     * the activity posted, such as its first navigation.
     */
    private static MainActivity start() {
        // An empty Intent, so the activity is started without any extras.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    /**
     * The browse flag is compared with checked: in these tests a stored reminder's row has checked
     * false and a category with no reminder appears as a row with checked true.
     */
    private static Predicate<Object> question(int type, boolean browse) {
        return o -> o instanceof QuestionItem && ((QuestionItem) o).type == type && ((QuestionItem) o).checked == browse;
    }

    /**
     * Matches a category row in the wizard's first step by its questionType.
     */
    private static Predicate<Object> category(int type) {
        return o -> o instanceof QuestionTypeItem && ((QuestionTypeItem) o).questionType == type;
    }

    /**
     * Matches a question row in the wizard's second step by its itemId; the own-question test
     * matches rows with itemId 10000 or more instead.
     */
    private static Predicate<Object> builtIn(int index) {
        return o -> o instanceof SelectableItem && ((SelectableItem) o).itemId == index;
    }

    /**
     * Sends the item through the activity's options menu handling, as a toolbar tap does.
     */
    private static void menu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /**
     * The row's list position is carried as the menu item's group id; callers take it from
     * position(list, ...).
     */
    private static void contextMenu(MainActivity activity, int id, int position) {
        RoboMenuItem item = new RoboMenuItem(id);
        item.setGroupId(position);
        // Passing FEATURE_CONTEXT_MENU routes the item the way a context-menu choice arrives, not
        // an options-menu one.
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, item);
        idle();
    }

    // A reminder of the type as the wizard leaves it: items2 row plus its scheduled alarm.
    private static int saveReminder(int type, int id) {
        // Stores questions 0 and 2 and a time of 8:30; the edit test expects exactly these values
        // back.
        com.bumptech.glide.e_2.m().saveItem(new ReminderData(type, 10000, id, Arrays.asList(0, 2), Arrays.asList(100), 8, 30, "", 0,
                System.currentTimeMillis(), 1, 0, 0, 0L));
        // Scheduling the alarm is what makes getActiveAlarm(id) return an entry for this reminder.
        app.alarm.ResultKt.scheduleAlarmById(RuntimeEnvironment.getApplication(), id, false, -1, -1);
        // The id is returned so tests can compare it with intent extras and with the id kept after
        // an edit.
        return id;
    }

    private static AddOwnQuestionDialog ownQuestionDialog(Fragment screen, String tag) {
        // The question dialogs belong to the screen fragment, so they are looked up in its child
        // fragment manager under "addQuestion" or "editQuestion".
        AddOwnQuestionDialog dialog = (AddOwnQuestionDialog) screen.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    private static void press(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        // Clicking only posts work, and the idle lets the dialog's handling run before anything is
        // asserted.
        idle();
    }

    // ---- J18 ----------------------------------------------------------------------------------

    @Test
    public void questionListShowsMyRemindersAndOpensThePrompts() {
        // Only category 1 has a reminder, so category 1 appears as a reminder row and category 2
        // only as a browse row.
        int alarmId = saveReminder(1, 4711);
        MainActivity activity = start();
        // The question list is the destination the activity opens on.
        assertEquals(ResourceIds.nav_questions, destination(activity));
        Fragment screen = screen(activity);
        assertTrue(screen instanceof DailyPositiveQuestionsFragment);
        RecyclerView list = list(screen);
        assertNotNull(row(list, question(1, false)));
        // Category 2 has no reminder, so no reminder row exists for it.
        assertNull(row(list, question(2, false)));

        // A reminder row shows the prompts of its stored reminder.
        tap(list, question(1, false));
        // getNextStartedActivity also removes the intent, so the next check sees only the intent
        // from the next tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        // The intent names the stored reminder by its alarm id, which here is the id given to
        // saveReminder.
        assertEquals(alarmId, next.getIntExtra("INTENT_EXTRA_ALARM_ID", 0));
        // Opened from the list, the prompt screen is told to skip its login view.
        assertTrue(next.getBooleanExtra("DO_NOT_SHOW_LOGIN_VIEW", false));

        // A browse row reads the category now.
        tap(list, question(2, true));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        // A browse row sends the category type instead of an alarm id.
        assertEquals(2, next.getIntExtra("INTENT_EXTRA_TYPE", 0));

        // Add in the toolbar starts a new reminder with the category choice.
        menu(activity, ResourceIds.action_add);
        // The wizard's first step is the category choice.
        assertEquals(ResourceIds.nav_select_question_type, destination(activity));
    }

    // ---- J19-J21 ------------------------------------------------------------------------------

    @Test
    public void newReminderChoosesACategoryPicksQuestionsSetsTimeAndDaysAndIsScheduled() {
        // Category 1 already has a reminder, so step 1 must leave it out.
        saveReminder(1, 4711);
        MainActivity activity = start();
        menu(activity, ResourceIds.action_add);

        // Step 1: only categories without a reminder are offered.
        RecyclerView categories = list(screen(activity));
        // A category that already has a reminder is not offered again.
        assertNull(row(categories, category(1)));
        tap(categories, category(2));
        // Choosing a category moves the wizard on to the question choice.
        assertEquals(ResourceIds.nav_select_items, destination(activity));

        // Step 2: pick two built-in questions.
        RecyclerView items = list(screen(activity));
        // Picking built-in questions 0 and 2 is expected to be stored as ids [0, 2].
        tap(items, builtIn(0));
        tap(items, builtIn(2));
        // Next accepts the step because at least one question is picked; the refusal test shows
        // what happens with none.
        menu(activity, ResourceIds.action_next);
        assertEquals(ResourceIds.nav_time_picker, destination(activity));

        // Step 3: the time, then the repeat days.
        TimePicker time = activity.findViewById(ResourceIds.timePicker);
        time.setHour(7);
        time.setMinute(45);
        // The time step moves on by its own button rather than by a toolbar item.
        activity.findViewById(ResourceIds.nextButton).performClick();
        idle();
        assertEquals(ResourceIds.nav_time_repeat_picker, destination(activity));
        ((ViewGroup) activity.findViewById(ResourceIds.checkThuLayout)).getChildAt(0).performClick();
        idle();
        menu(activity, ResourceIds.action_save);

        ReminderData saved = com.bumptech.glide.e_2.m().getItemByType(2);
        assertNotNull(saved);
        assertEquals(Arrays.asList(0, 2), saved.ids);
        // Thursday alone is stored as repeat id 5.
        assertEquals(Arrays.asList(5), saved.repeatIds);
        // The picked time of 7:45 is stored as hour and minute.
        assertEquals(7, saved.hour);
        assertEquals(45, saved.minute);
        // Saving also schedules the new reminder's alarm under its stored id.
        assertNotNull(com.bumptech.glide.e_2.m().getActiveAlarm(saved.id));
        assertEquals(ResourceIds.nav_questions, destination(activity));
        // After saving, the wizard returns to the list, which now has a reminder row for category
        // 2.
        assertNotNull(row(list(screen(activity)), question(2, false)));
    }

    @Test
    public void premiumCategoriesSendAnUnpaidUserToThePremiumScreen() {
        // As a first start leaves it: the old locked background is off, so 12 and 13 are locked too.
        prefs().edit().putBoolean("USE_OLD_LOCKED_BACKGROUND", false).commit();
        MainActivity activity = start();
        menu(activity, ResourceIds.action_add);
        RecyclerView categories = list(screen(activity));
        // The lock is shown on the category row itself, before any tap.
        assertTrue(((QuestionTypeItem) row(categories, category(14))).showLock);
        tap(categories, category(14));
        // A locked category starts GoPremiumActivity instead of moving the wizard on.
        assertEquals(GoPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Category 12 is locked too, because the old locked background was switched off above.
        tap(categories, category(12));
        assertEquals(GoPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both taps leave the wizard on the category step.
        assertEquals(ResourceIds.nav_select_question_type, destination(activity));
    }

    @Test
    public void wizardRefusesNoPickedQuestionAndNoRepeatDay() {
        MainActivity activity = start();
        menu(activity, ResourceIds.action_add);
        tap(list(screen(activity)), category(3));
        // Next with no question picked must be refused.
        menu(activity, ResourceIds.action_next);
        assertEquals(ResourceIds.nav_select_items, destination(activity));
        // The refusal is shown as the no_items_selected toast.
        assertEquals(activity.getString(StringResources.no_items_selected), ShadowToast.getTextOfLatestToast());

        tap(list(screen(activity)), builtIn(1));
        menu(activity, ResourceIds.action_next);
        // The time step is passed with its default time, since only the repeat days are checked
        // here.
        activity.findViewById(ResourceIds.nextButton).performClick();
        idle();
        // "Every day" unticked and no single day ticked: nothing is saved.
        ((ViewGroup) activity.findViewById(ResourceIds.checkEveryDayLayout)).getChildAt(0).performClick();
        idle();
        // Resetting the toasts keeps the later assertion from matching the toast left by the first
        // refusal.
        ShadowToast.reset();
        menu(activity, ResourceIds.action_save);
        // Save is refused, so the wizard stays on the repeat step.
        assertEquals(ResourceIds.nav_time_repeat_picker, destination(activity));
        assertEquals(activity.getString(StringResources.no_items_selected), ShadowToast.getTextOfLatestToast());
        // Nothing was stored for category 3.
        assertNull(com.bumptech.glide.e_2.m().getItemByType(3));
    }

    @Test
    public void ownQuestionIsAddedEditedAndDeletedAndAnEmptyOneRefused() {
        // Kept in a local, since the own-question table is read several times below.
        OfflineUploadHelper db = com.bumptech.glide.e_2.m();
        MainActivity activity = start();
        menu(activity, ResourceIds.action_add);
        tap(list(screen(activity)), category(3));
        Fragment screen = screen(activity);

        // An empty question is not saved.
        tap(list(screen), o -> o instanceof AddOwnQuestionItem);
        // Confirming with the text field left empty must not store a question.
        press(ownQuestionDialog(screen, "addQuestion"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(db.getOwnQuestions(3).isEmpty());

        tap(list(screen), o -> o instanceof AddOwnQuestionItem);
        AddOwnQuestionDialog add = ownQuestionDialog(screen, "addQuestion");
        ((TextInputEditText) add.binding.editText).setText("What made me smile?");
        press(add, DialogInterface.BUTTON_POSITIVE);
        // The stored own question keeps the text exactly as typed.
        assertEquals("What made me smile?", ((OwnQuestionData) db.getOwnQuestions(3).get(0)).question);
        // Own questions are told apart from built-in ones by an itemId of 10000 or more.
        Predicate<Object> own = o -> o instanceof SelectableItem && ((SelectableItem) o).itemId >= 10000;
        // The new question also shows in the list with its text as the title.
        assertEquals("What made me smile?", ((SelectableItem) row(list(screen), own)).title);

        // Editing replaces the text.
        tap(list(screen), own);
        AddOwnQuestionDialog edit = ownQuestionDialog(screen, "editQuestion");
        // The edit dialog opens filled with the stored text.
        assertEquals("What made me smile?", ((TextInputEditText) edit.binding.editText).getText().toString());
        ((TextInputEditText) edit.binding.editText).setText("Who helped me today?");
        press(edit, DialogInterface.BUTTON_POSITIVE);
        // Still one entry, so editing replaced the question instead of adding a second one.
        assertEquals(1, db.getOwnQuestions(3).size());
        assertEquals("Who helped me today?", ((OwnQuestionData) db.getOwnQuestions(3).get(0)).question);

        // Delete removes it from the table and the list.
        tap(list(screen), own);
        // The neutral button of the edit dialog deletes the question.
        press(ownQuestionDialog(screen, "editQuestion"), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(db.getOwnQuestions(3).isEmpty());
        assertNull(row(list(screen), own));
        // Deletion is confirmed with the question_removed toast.
        assertEquals(activity.getString(StringResources.question_removed), ShadowToast.getTextOfLatestToast());
    }

    // ---- J22 ----------------------------------------------------------------------------------

    @Test
    public void contextMenuEditsDeletesAndExplainsAReminder() {
        // The id is kept to check that editing keeps it and deleting cancels its alarm.
        int alarmId = saveReminder(1, 4711);
        MainActivity activity = start();
        RecyclerView list = list(screen(activity));

        // Read more opens the category's info page.
        contextMenu(activity, ResourceIds.action_read_more, position(list, question(1, false)));
        // The info dialog hangs on the activity's fragment manager, not on the screen's child
        // manager used for the question dialogs.
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("infoDialog");
        assertNotNull(info);
        // Its title is the one getInfoTitle gives for category 1.
        assertEquals(app.alarm.ResultKt.getInfoTitle(activity, 1),
                ((TextView) info.getDialog().findViewById(ResourceIds.infoTitle)).getText().toString());
        // Dismissed and drained, so the info dialog is gone before the edit is started.
        info.dismiss();
        idle();

        // Edit opens the time step with the stored time; saving keeps the reminder's id.
        contextMenu(activity, ResourceIds.action_edit, position(list, question(1, false)));
        assertEquals(ResourceIds.nav_time_picker, destination(activity));
        TimePicker time = activity.findViewById(ResourceIds.timePicker);
        // The picker shows the 8:30 stored by saveReminder.
        assertEquals(8, time.getHour());
        assertEquals(30, time.getMinute());
        time.setHour(10);
        activity.findViewById(ResourceIds.nextButton).performClick();
        idle();
        // Save is pressed on the repeat step without changing the days.
        menu(activity, ResourceIds.action_save);
        ReminderData edited = com.bumptech.glide.e_2.m().getItemByType(1);
        // The edited reminder keeps its id instead of being stored again under a new one.
        assertEquals(alarmId, edited.id);
        assertEquals(10, edited.hour);
        // The questions stored before the edit are left unchanged.
        assertEquals(Arrays.asList(0, 2), edited.ids);
        assertEquals(ResourceIds.nav_questions, destination(activity));

        // Delete asks first, then removes the reminder and cancels its alarm.
        list = list(screen(activity));
        contextMenu(activity, ResourceIds.action_delete, position(list, question(1, false)));
        // The delete confirmation is an appcompat AlertDialog, unlike the framework AlertDialog
        // that press() casts to, so it is taken from ShadowDialog.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting removes the stored reminder as well as its alarm.
        assertNull(com.bumptech.glide.e_2.m().getItemByType(1));
        assertNull(com.bumptech.glide.e_2.m().getActiveAlarm(alarmId));
        // The reminder's row is gone from the refreshed list.
        assertNull(row(list(screen(activity)), question(1, false)));
    }

    // ---- J23 ----------------------------------------------------------------------------------

    @Test
    public void missingNotificationPermissionIsAskedForThenTheExactAlarmOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the notification permission and exact alarms are off, unlike the state set before
        // each test.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // The reminder is stored with both off, so the test can check its alarm once both are
        // allowed.
        saveReminder(1, 4711);
        MainActivity activity = start();
        View card = activity.findViewById(ResourceIds.permissionLayout);
        // A stored reminder with a permission missing shows the permission card.
        assertEquals(View.VISIBLE, card.getVisibility());

        // Tapping the card asks for the notification permission first.
        card.performClick();
        idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(ask.requestedPermissions).contains("android.permission.POST_NOTIFICATIONS"));
        // The permission is granted on the shadow before the result arrives, so a recheck on
        // delivery finds it granted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // 0 is PackageManager.PERMISSION_GRANTED, the answer for the single requested permission.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        idle();

        // Granted, but exact alarms are still off: the settings screen for them comes next.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The next screen is the system's exact alarm request, taken from the activity's
        // started-for-result intents.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.getAction());
        // Exact alarms are allowed before the result comes back, so the check made on return sees
        // them allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, new Intent());
        idle();
        // With both permissions in place, the permission row is gone from the list.
        assertNull(row(list(screen(activity)), o -> o instanceof PermissionItem));
        // The reminder stored earlier now has an active alarm.
        assertNotNull(com.bumptech.glide.e_2.m().getActiveAlarm(4711));
    }

    // ---- J24 ----------------------------------------------------------------------------------

    @Test
    public void pushInfoDialogShowsWhileItsFlagIsSetAndClosingClearsIt() {
        // The dialog is shown on start only while this flag is true.
        prefs().edit().putBoolean("SHOW_PUSH_INFO_DIALOG", true).commit();
        MainActivity activity = start();
        // The push dialog is found on the activity's fragment manager under "pushDialog".
        DialogFragment push = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pushDialog");
        assertNotNull(push);
        // Closing it with its OK button is what clears the flag and counts the showing.
        push.getDialog().findViewById(ResourceIds.okSureButton).performClick();
        idle();
        // The default passed here is true, so a false result means the flag was written as false,
        // not just absent.
        assertFalse(prefs().getBoolean("SHOW_PUSH_INFO_DIALOG", true));
        // Each showing counts, from -1 (never shown).
        assertEquals(0, prefs().getInt("SHOW_PUSH_INFO_DIALOG_COUNTER", -1));
    }
}
