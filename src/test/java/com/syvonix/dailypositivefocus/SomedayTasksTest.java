/*
 * Drives the someday task screens of MainActivity and its side activities under Robolectric, then
 * checks the outcome in the database, the latest toast, the navigation destination and
 * AlarmManager. Tasks are seeded straight into the database through save or saveSomedayTask. A
 * screen is reached through startMain and nav, and the fragment on show is found through current
 * or tab. Input is given by setting views by id and passing a RoboMenuItem to
 * onOptionsItemSelected, with idle() after most actions before anything is read. List content is
 * read through rows, which forces a layout pass so the RecyclerView holds bound rows.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.databinding.SomedayTaskInfoBinding;
import app.data.OfflineUploadHelper;
import app.data.SomedayTaskData;
import app.listener.someday.SomedayTasksFragment;
import app.resources.ResourceIds;
import app.resources.StringResources;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.syvonix.dailypositivefocus.notifications.SomedayTasksReminderNotificationActivity;
import com.syvonix.dailypositivefocus.ui.search.SearchSomedayTasksActivity;
import com.syvonix.dailypositivefocus.ui.someday.SomedayInfoActivity;
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment;
import com.syvonix.dailypositivefocus.ui.someday.SomedayTasksTabFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Someday tasks: the task lists, add, view/edit/complete/delete, search, the review reminder, export. */
@RunWith(RobolectricTestRunner.class)
public class SomedayTasksTest {
    /**
     * Every helper and test reads and writes through the OfflineUploadHelper returned here, so
     * tasks saved by a test are the ones the screens list, and rows the screens write are the ones
     * count sees.
     */
    private static OfflineUploadHelper db() {
        return com.bumptech.glide.e_2.m();
    }

    /**
     * Resets BillingClient after every test; the premium export test calls grantPremium, while the
     * unpaid export test expects no purchase.
     */
    @org.junit.After
    public void forgetPurchases() {
        com.android.billingclient.api.BillingClient.resetForTest();
    }

    /** Notifications and exact alarms allowed, so a reminder is saved at once rather than after the permission flow. */
    private static void allowReminders() {
        // POST_NOTIFICATIONS is granted on the application's shadow, and
        // setCanScheduleExactAlarms(true) makes the shadowed AlarmManager report that exact alarms
        // may be booked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private static MainActivity startMain() {
        // A later start with only PREFERENCES_FIRST_START false opens the widget slider and sets
        // its counter to 1, so the counter is preset to 3 and the affirmations widget info is
        // marked shown to open the main screen directly; commit() writes synchronously, before the
        // activity reads them.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        // setup() takes the activity through create, start and resume and makes it visible; idle()
        // follows before the caller navigates.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    private static NavController nav(Activity activity) {
        // Every navigation and destination check in these tests goes through this NavController of
        // the main content host.
        return Navigation.findNavController(activity, ResourceIds.nav_host_fragment_content_main);
    }

    /**
     * Starting point of most tests: MainActivity past its first-start screens, then navigated to
     * the someday task list.
     */
    private static MainActivity openTaskList() {
        MainActivity activity = startMain();
        nav(activity).navigate(ResourceIds.nav_someday_tasks);
        idle();
        return activity;
    }

    /**
     * The primary navigation fragment of the nav host is the screen now shown, so after a
     * navigation this returns the info, modify, reminder or settings fragment; each caller's cast
     * relies on the destination it checked just before.
     */
    private static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list fragment of the open (false) or done (true) tab. */
    private static SomedayTasksFragment tab(FragmentActivity activity, boolean done) {
        // Finds the tab container among the nav host's children, keeping the last match. It then
        // picks the list fragment whose IS_DONE_EXTRA argument equals done, and throws an
        // AssertionError naming the flag when neither child matches.
        SomedayTasksTabFragment tabs = null;
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main)
                .getChildFragmentManager().getFragments()) {
            if (f instanceof SomedayTasksTabFragment) tabs = (SomedayTasksTabFragment) f;
        }
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof SomedayTasksFragment && f.requireArguments().getBoolean("IS_DONE_EXTRA") == done) {
                return (SomedayTasksFragment) f;
            }
        }
        throw new AssertionError("no tab " + done);
    }

    private static void texts(View view, List<String> out) {
        // Collects, depth first and in child order, the text of every visible TextView with
        // non-empty text. A GONE or INVISIBLE view, or one with empty text, adds nothing, so a
        // hidden row never satisfies a contains check.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> rows(SomedayTasksFragment list) {
        // RecyclerView creates and binds rows only during layout, so the list is measured and laid
        // out at a fixed 1080 by 4000 pixels before reading. Rows beyond 4000 pixels would not be
        // bound and would be missing from the result. openFirstTask and openReminderScreen call
        // this only for that layout pass.
        RecyclerView recycler = list.binding.somedayTasksList;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        texts(recycler, out);
        return out;
    }

    private static int count(String sql, String... args) {
        // Expects a query whose first row's first column is an integer, such as count(*). That
        // always yields exactly one row even on an empty table, so moveToFirst succeeds and
        // getInt(0) is 0 there.
        Cursor cursor = db().getReadableDatabase().rawQuery(sql, args);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    private static long save(String category, String title, int done) {
        // Seeds a task directly. done is 0 or 1 and goes in as the fifth argument; a done task
        // also gets 5000 in the seventh argument where an open one gets 0. The last argument is
        // the current time plus the title's hash, so two tasks saved in the same millisecond with
        // different titles still differ there. The returned id is what the notification test
        // passes as INTENT_EXTRA_TASK_ID.
        return db().saveSomedayTask(new SomedayTaskData(category, title, "", 0, done, 0L, done == 1 ? 5000L : 0L, 0L, System.currentTimeMillis() + (long) title.hashCode()));
    }

    private static String toast() {
        // A save, update or delete is checked by comparing this text with the expected string
        // resource.
        return ShadowToast.getTextOfLatestToast();
    }

    /** How many alarms are booked in AlarmManager whose receiver intent carries the extra. */
    private static int booked(String extra) {
        // Counts by reading the Intent saved in each booked PendingIntent, so task alarms
        // (INTENT_EXTRA_TASK_ID) and review reminder alarms (INTENT_EXTRA_SOMEDAY_TASK_REMINDER)
        // are told apart by their extra.
        int n = 0;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((android.app.AlarmManager) app().getSystemService(android.content.Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().hasExtra(extra)) n++;
        }
        return n;
    }

    /** Taps the review reminder row (row 0) of the open list and returns the reminder screen. */
    private static Fragment openReminderScreen(MainActivity activity) {
        SomedayTasksFragment list = tab(activity, false);
        // rows is called only for its layout pass, so that row 0 exists before the position is
        // passed straight to onItemClick with no view.
        rows(list);
        list.onItemClick(null, 0);
        idle();
        // Fails right here if row 0 led elsewhere, before a caller's findViewById on the reminder
        // screen fails with a less clear error.
        assertEquals(ResourceIds.nav_someday_task_reminder, nav(activity).getCurrentDestination().getId());
        return current(activity);
    }

    @Test
    public void taskListsShowOpenAndDoneTasksUnderTheirCategories() {
        // One open and two done tasks: Home heads both lists, and Garden appears only under done.
        save("Home", "Paint the fence", 0);
        save("Home", "Fix the door", 1);
        save("Garden", "Plant the roses", 1);
        MainActivity activity = openTaskList();
        // The status line under the app bar counts the open and the done tasks.
        String status = ((TextView) ((app.alarm.databinding.FragmentGalleryBinding) activity.binding.binding).statusText).getText().toString();
        // Only the end of the line is compared, so the words before the counts do not matter; for
        // this data that is 1 open, then 2 done.
        assertTrue(status, status.endsWith(" 1 2"));

        List<String> open = rows(tab(activity, false));
        assertTrue(open.toString(), open.contains("Home"));
        assertTrue(open.toString(), open.contains("Paint the fence"));
        assertFalse(open.toString(), open.contains("Fix the door"));
        List<String> done = rows(tab(activity, true));
        assertTrue(done.toString(), done.contains("Fix the door"));
        assertFalse(done.toString(), done.contains("Paint the fence"));
        // With a task on the open tab, its empty view is hidden entirely rather than left blank.
        assertEquals(View.GONE, tab(activity, false).binding.emptyView.getVisibility());
    }

    @Test
    public void emptyListsSayThereAreNoTasks() {
        // A fresh database holds no tasks, so both tabs show their empty view, each with its own
        // message.
        MainActivity activity = openTaskList();
        TextView open = tab(activity, false).binding.emptyView;
        assertEquals(View.VISIBLE, open.getVisibility());
        assertEquals(activity.getString(StringResources.label_no_someday_tasks), open.getText().toString());
        assertEquals(activity.getString(StringResources.label_no_tsks_done), tab(activity, true).binding.emptyView.getText().toString());
    }

    @Test
    public void addingATaskSavesItWithItsCategoryAndReminder() {
        // Reminders are allowed first, so switching the reminder on books its alarm during this
        // save.
        allowReminders();
        MainActivity activity = openTaskList();
        // The add button on MainActivity opens the modify screen; its fields are then filled by
        // setting the views by id.
        activity.getAddFab().performClick();
        idle();
        assertEquals(ResourceIds.nav_someday_task_modify, nav(activity).getCurrentDestination().getId());
        View root = current(activity).requireView();
        ((TextView) root.findViewById(ResourceIds.titleEdit)).setText("Learn to sail");
        StringBuilder note = new StringBuilder();
        // Forty copies of the 12-character "boat lesson " make a 480-character note, long enough
        // that the saved task takes two rows in somedayTasksDb.
        for (int i = 0; i < 40; i++) note.append("boat lesson ");
        ((TextView) root.findViewById(ResourceIds.noteEdit)).setText(note.toString());
        ((TextView) root.findViewById(ResourceIds.categories)).setText("Sports");
        ((SwitchMaterial) root.findViewById(ResourceIds.reminderSwitch)).setChecked(true);
        // Save is triggered without a real menu: a RoboMenuItem that carries only the item id is
        // enough for onOptionsItemSelected.
        current(activity).onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();

        assertEquals(activity.getString(StringResources.label_task_saved), toast());
        assertEquals(ResourceIds.nav_someday_tasks, nav(activity).getCurrentDestination().getId());
        // Two rows share the title because of the long note, yet the first open task read back
        // carries the whole 480-character note.
        assertEquals(2, count("select count(*) from somedayTasksDb where title = ?", "Learn to sail"));
        SomedayTaskData task = (SomedayTaskData) db().getSomedayTasksByDone(0).get(0);
        assertEquals(note.toString(), task.note);
        assertEquals("Sports", task.category);
        assertTrue(db().getSomedayTaskCategories().contains("Sports"));
        // Turning the reminder switch on leaves exactly one activeAlarms row of type 301, and
        // saving sets PREFERENCES_SHOW_REVIEW_DIALOG.
        assertEquals(1, count("select count(*) from activeAlarms where alarmType = 301"));
        assertTrue(prefs().getBoolean("PREFERENCES_SHOW_REVIEW_DIALOG", false));
        assertTrue(rows(tab(activity, false)).contains("Learn to sail"));
    }

    @Test
    public void aTaskWithoutTitleNoteOrImageIsRefused() {
        // Only the category is filled: there is no title, note or image.
        MainActivity activity = openTaskList();
        activity.getAddFab().performClick();
        idle();
        View root = current(activity).requireView();
        ((TextView) root.findViewById(ResourceIds.categories)).setText("Sports");
        current(activity).onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();
        // The refusal keeps the user on the modify screen and writes nothing, so the table stays
        // empty.
        assertEquals(activity.getString(StringResources.label_task_has_no_title_or_note), toast());
        assertEquals(ResourceIds.nav_someday_task_modify, nav(activity).getCurrentDestination().getId());
        assertEquals(0, count("select count(*) from somedayTasksDb"));
    }

    private static SomedayTaskInfoFragment openFirstTask(MainActivity activity) {
        SomedayTasksFragment list = tab(activity, false);
        rows(list);
        // Row 0 is the reminder row, 1 the category header, 2 the task.
        list.onItemClick(null, 2);
        idle();
        assertEquals(ResourceIds.nav_someday_task_info, nav(activity).getCurrentDestination().getId());
        return (SomedayTaskInfoFragment) current(activity);
    }

    @Test
    public void completingATaskMovesItToTheDoneList() {
        save("Home", "Paint the fence", 0);
        MainActivity activity = openTaskList();
        // Marking the task done and saving stores a nonzero setDone, returns to the list, and
        // moves the task from the open tab to the done tab.
        SomedayTaskInfoFragment info = openFirstTask(activity);
        SomedayTaskInfoBinding binding = info.binding;
        assertEquals("Paint the fence", binding.titleUneditable.getText().toString());
        binding.doneSwitch.setChecked(true);
        info.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();

        assertEquals(activity.getString(StringResources.label_task_updated), toast());
        SomedayTaskData saved = (SomedayTaskData) db().getSomedayTasksByDone(1).get(0);
        assertEquals("Paint the fence", saved.title);
        assertTrue(saved.setDone > 0);
        assertEquals(ResourceIds.nav_someday_tasks, nav(activity).getCurrentDestination().getId());
        assertTrue(rows(tab(activity, true)).contains("Paint the fence"));
        assertFalse(rows(tab(activity, false)).contains("Paint the fence"));
    }

    @Test
    public void aTaskSavedDoneWithTheReminderSwitchOnBooksNoAlarm() {
        allowReminders();
        // An open task with a reminder two days ahead (2 × 86,400,000 ms), so the info screen
        // opens with the reminder switch already on.
        long id = db().saveSomedayTask(new SomedayTaskData("Home", "Paint the fence", "", 0, 0, 0L, 0L,
                System.currentTimeMillis() + 2 * 86_400_000L, System.currentTimeMillis()));
        MainActivity activity = openTaskList();
        SomedayTaskInfoFragment info = openFirstTask(activity);
        assertTrue(info.binding.reminderSwitch.isChecked());
        // With both done and reminder on, the asserted outcome is that done wins: the stored
        // reminder is 0, no activeAlarms row has the task's id, and no alarm carries
        // INTENT_EXTRA_TASK_ID.
        info.binding.doneSwitch.setChecked(true);
        info.binding.reminderSwitch.setChecked(true);
        info.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();

        assertEquals(activity.getString(StringResources.label_task_updated), toast());
        assertEquals(0L, ((SomedayTaskData) db().getSomedayTasksByDone(1).get(0)).reminder);
        assertEquals(0, count("select count(*) from activeAlarms where alarmId = ?", String.valueOf(id)));
        assertEquals(0, booked("INTENT_EXTRA_TASK_ID"));
    }

    @Test
    public void shorteningALongNoteLeavesOneTask() {
        StringBuilder note = new StringBuilder();
        for (int i = 0; i < 40; i++) note.append("boat lesson ");
        // Saved directly with the 480-character note, which the count right after shows as two
        // rows.
        db().saveSomedayTask(new SomedayTaskData("Sports", "Learn to sail", note.toString(), 0, 0, 0L, 0L, 0L, System.currentTimeMillis()));
        assertEquals(2, count("select count(*) from somedayTasksDb"));
        MainActivity activity = openTaskList();
        SomedayTaskInfoFragment info = openFirstTask(activity);
        // action_edit puts the info screen into edit mode so noteEdit takes input. Shortening the
        // note to ten characters and saving must leave one row and one open task.
        info.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_edit));
        info.binding.noteEdit.setText("One lesson");
        info.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();

        assertEquals(1, count("select count(*) from somedayTasksDb"));
        List<?> tasks = db().getSomedayTasksByDone(0);
        assertEquals(1, tasks.size());
        assertEquals("One lesson", ((SomedayTaskData) tasks.get(0)).note);
    }

    @Test
    public void editingATaskChangesItsTitleAndDeletingRemovesIt() {
        save("Home", "Paint the fence", 0);
        MainActivity activity = openTaskList();
        SomedayTaskInfoFragment info = openFirstTask(activity);
        info.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_edit));
        // Edit mode shows the editable title field; the new title is checked on the first open
        // task in the database.
        assertEquals(View.VISIBLE, info.binding.filledTitleTextField.getVisibility());
        info.binding.titleEdit.setText("Paint the gate");
        info.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();
        assertEquals("Paint the gate", ((SomedayTaskData) db().getSomedayTasksByDone(0).get(0)).title);

        // The fragment is looked up again because the save returned to the list, and opening the
        // task a second time creates a new info fragment.
        info = openFirstTask(activity);
        info.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_delete));
        idle();
        // Delete asks first; only the dialog's positive button removes the task, shows the removed
        // toast and returns to the list.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(StringResources.label_task_removed), toast());
        assertEquals(0, count("select count(*) from somedayTasksDb"));
        assertEquals(ResourceIds.nav_someday_tasks, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void theTaskNotificationOpensTheTaskOnItsOwnScreen() {
        long id = save("Home", "Paint the fence", 0);
        // SomedayInfoActivity reads the task id from INTENT_EXTRA_TASK_ID and shows
        // SomedayTaskInfoFragment in root_container, outside MainActivity.
        SomedayInfoActivity activity = Robolectric.buildActivity(SomedayInfoActivity.class,
                new Intent().putExtra("INTENT_EXTRA_TASK_ID", id)).setup().get();
        idle();
        SomedayTaskInfoFragment info = (SomedayTaskInfoFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.root_container);
        assertEquals("Paint the fence", info.binding.titleUneditable.getText().toString());

        // Without the extra there is no task to show, and the activity finishes during setup.
        SomedayInfoActivity empty = Robolectric.buildActivity(SomedayInfoActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void searchFindsATaskAndOpensIt() {
        save("Home", "Paint the fence", 0);
        save("Work", "Write the report", 0);
        MainActivity activity = openTaskList();
        // The search menu item starts SearchSomedayTasksActivity for a result; that request intent
        // builds the search activity and later routes the result back.
        shadowOf(activity).clickMenuItem(ResourceIds.action_search);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchSomedayTasksActivity.class.getName(), request.getComponent().getClassName());

        SearchSomedayTasksActivity search = Robolectric.buildActivity(SearchSomedayTasksActivity.class, request).setup().get();
        search.onQueryTextChange("fence");
        // The matches are not there synchronously, so the loop sleeps 20 ms and idles up to 100
        // times, about two seconds, until exactly one task matches "fence".
        for (int i = 0; i < 100 && search.getAdapter().getItemCount() != 1; i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            idle();
        }
        assertEquals(1, search.getAdapter().getItemCount());
        // Clicking the match finishes the search with result code 1202 and a result intent.
        assertTrue(search.onItemClick(null, 0));
        assertTrue(search.isFinishing());
        assertEquals(1202, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();

        // receiveResult hands that result to MainActivity as if the search had returned, and
        // MainActivity opens the matched task's info screen.
        shadowOf(activity).receiveResult(request, 1202, result);
        idle();
        assertEquals(ResourceIds.nav_someday_task_info, nav(activity).getCurrentDestination().getId());
        assertEquals("Paint the fence", ((SomedayTaskInfoFragment) current(activity)).binding.titleUneditable.getText().toString());
    }

    @Test
    public void reviewReminderIsScheduledFromTheReminderRow() {
        allowReminders();
        MainActivity activity = openTaskList();
        Fragment daily = openReminderScreen(activity);
        TimePicker picker = daily.requireView().findViewById(ResourceIds.timePicker);
        // Only the local hour and minute of the stored alarmTime are compared below, because its
        // date depends on when the test runs.
        picker.setHour(9);
        picker.setMinute(15);
        daily.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();

        assertEquals(activity.getString(StringResources.label_reminder_time_updated), toast());
        assertEquals(ResourceIds.nav_someday_tasks, nav(activity).getCurrentDestination().getId());
        app.listener.someday.SomedayReminderData reminder = db().getSomedayReminder();
        assertNotNull(reminder);
        // Saving without touching the weekly option stores type 1002 and exactly one activeAlarms
        // row.
        assertEquals(1002, reminder.reminderType);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(reminder.alarmTime);
        assertEquals(9, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(java.util.Calendar.MINUTE));
        assertEquals(1, count("select count(*) from activeAlarms"));

        // Switched from daily to weekly: the daily alarm is no longer booked.
        Fragment weekly = openReminderScreen(activity);
        // After the weekly option is clicked the type becomes 1003, and booked counts 1 rather
        // than 2, so the new alarm replaced the earlier one.
        weekly.requireView().findViewById(ResourceIds.checkWeekly).performClick();
        weekly.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();
        assertEquals(1003, db().getSomedayReminder().reminderType);
        assertEquals(1, booked("INTENT_EXTRA_SOMEDAY_TASK_REMINDER"));
    }

    @Test
    public void aWeeklyReminderSavedUnchangedKeepsItsWeekday() {
        allowReminders();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // The reminder is booked directly as type 1003 for this time tomorrow, before the screen
        // opens, so the screen starts from it. Saving without changes must keep tomorrow's
        // weekday.
        app.alarm.ResultKt.scheduleSomedayReminder(app(), 1003, tomorrow.getTimeInMillis());
        MainActivity activity = openTaskList();
        openReminderScreen(activity).onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_save));
        idle();

        app.listener.someday.SomedayReminderData reminder = db().getSomedayReminder();
        assertEquals(1003, reminder.reminderType);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(reminder.alarmTime);
        assertEquals(tomorrow.get(java.util.Calendar.DAY_OF_WEEK), at.get(java.util.Calendar.DAY_OF_WEEK));
    }

    @Test
    public void theReminderNotificationScreenShowsTheTasks() {
        save("Home", "Paint the fence", 0);
        // Built without extras, the notification activity opens the someday task list in its own
        // nav host and shows the add-task button inside the open tab.
        SomedayTasksReminderNotificationActivity activity = Robolectric.buildActivity(SomedayTasksReminderNotificationActivity.class).setup().get();
        idle();
        assertEquals(ResourceIds.nav_someday_tasks, nav(activity).getCurrentDestination().getId());
        assertTrue(rows(tab(activity, false)).contains("Paint the fence"));
        assertEquals(View.VISIBLE, tab(activity, false).binding.addTaskFab.getVisibility());
    }

    private static Fragment openSettingsAndExportTasks(MainActivity activity) {
        // Export starts from the settings screen's exportTasksLayout. The settings fragment is
        // returned so a test can find the dialog in its child fragment manager.
        nav(activity).navigate(ResourceIds.nav_settings);
        idle();
        Fragment settings = current(activity);
        settings.requireView().findViewById(ResourceIds.exportTasksLayout).performClick();
        idle();
        return settings;
    }

    @Test
    public void exportingTasksAsksAnUnpaidUserToWatchAnAdOrGoPremium() {
        save("Home", "Paint the fence", 0);
        MainActivity activity = startMain();
        Fragment settings = openSettingsAndExportTasks(activity);
        // An unpaid user gets the WatchAdOrPremiumDialog with type argument 10 instead of an
        // export, and no PDF is written at the path the premium test reads.
        Fragment gate = settings.getChildFragmentManager().findFragmentByTag("WatchAdOrPremiumDialog");
        assertTrue(gate instanceof app.ads.WatchAdOrPremiumDialogFragment);
        assertEquals(10, gate.requireArguments().getInt("type"));
        assertFalse(new File(activity.getFilesDir(), "dailypositivefocus/" + activity.getString(StringResources.positive_file_name) + ".pdf").exists());
    }

    /**
     * Runs with JournalTest's ShadowPdf and TextCanvas shadows installed for the PDF writing.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = {JournalTest.ShadowPdf.class, JournalTest.TextCanvas.class})
    public void exportingTasksWritesAPdfAndOffersToShareItForAPremiumUser() throws Exception {
        save("Home", "Paint the fence", 0);
        save("Home", "Fix the door", 1);
        // Premium is granted before startMain, so the export runs instead of showing the ad or
        // premium dialog.
        grantPremium();
        MainActivity activity = startMain();
        openSettingsAndExportTasks(activity);
        File pdf = new File(activity.getFilesDir(), "dailypositivefocus/" + activity.getString(StringResources.positive_file_name) + ".pdf");
        Intent chooser = null;
        // The export finishes in the background, so the loop polls up to 200 times at 20 ms, about
        // four seconds, for the share chooser.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(20);
            idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The file must start with the PDF 1.4 header, read as ASCII bytes.
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF-1.4"));
    }

    /** FileProvider keeps the roots of the data directory it first served in a static cache. */
    @org.junit.Before
    @org.junit.After
    public void forgetFileRoots() throws Exception {
        // Runs before and after each test, so roots cached by an earlier test, in this class or
        // another, never point this test at an old data directory.
        clearFileProviderCache();
    }
}
