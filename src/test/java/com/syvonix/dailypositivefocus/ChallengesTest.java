/*
 * Robolectric tests that drive the challenge screens through real activities, navigation
 * destinations and the setup bottom sheet tagged "bottomDialog", then check what reached the
 * database, AlarmManager, notifications and started intents. Most tests seed challenges through
 * db() before any screen opens, then reach each step with clicks followed by idle() so posted work
 * runs before assertions. Helpers here and in TestScreens share the preferences that laterStart()
 * writes, the database behind db() and the shadow AlarmManager. Lists are laid out before their
 * children or view holders are read, and the billing and FileProvider caches are reset around
 * every test.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.journal.JourneyItem;
import app.prompt.NotificationAdSliderFragment;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.ui.base.ViewFinder;
import app.util.AppUtils;

import com.bumptech.glide.e_2;
import com.google.android.material.navigation.NavigationView;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.timers.AlarmReceiver;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengesMainActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J45-J50, challenges: my challenges, all challenges, a challenge's info, the setup wizard, a running challenge, affirmation days. */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {
    /**
     * Advances the paused main looper's clock by the given milliseconds, running every task posted
     * with a delay that falls inside that span, which a plain idle() would leave waiting.
     */
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void laterStart() {
        // Marks the first start as done, sets the add-widget counter to 3 and the widget info as
        // shown, and uses commit() rather than apply() so the values are written before the next
        // activity is built.
        app().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit()
                .putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
    }

    private static OfflineUploadHelper db() {
        // Casts the static field to the database helper that both the seeding code and the screens
        // read and write, so the tests see the rows the app saved.
        return (OfflineUploadHelper) e_2.a;
    }

    private static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A tap lands on the row's content (a sticky-header holder wraps it in a frame). */
    private static void tapRow(RecyclerView list, int position) {
        // Returns null for a position that has no laid-out holder, so callers lay the list out
        // first, as sheetList() and the tests do.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder instanceof eu.davidea.viewholders.FlexibleViewHolder) {
            ((eu.davidea.viewholders.FlexibleViewHolder) holder).getContentView().performClick();
        } else {
            holder.itemView.performClick();
        }
        // Runs the click's posted work at once, so a caller can read the next started activity or
        // the new sheet step directly afterwards.
        idle();
    }

    /** A challenge as the setup wizard stores it in items2: started now, 30 days, one reminder at 8:30. */
    private static ReminderData startedChallenge(int type, int alarmId) {
        return startedChallenge(type, alarmId, System.currentTimeMillis());
    }

    private static ReminderData startedChallenge(int type, int alarmId, long now) {
        // The arguments map as in startedDaysAgo(): type, feature 10004, id = alarmId, empty ids,
        // repeatIds [100], reminder at 8:30, empty strings, 30 days, timeStamp, stringsVersion 1,
        // no second reminder (0:00), and challengeStart equal to the timeStamp.
        ReminderData challenge = new ReminderData(type, 10004, alarmId, new ArrayList(), new ArrayList(Arrays.asList(100)),
                8, 30, "", 30, now, 1, 0, 0, now);
        // Saved before any screen opens, so each screen built afterwards loads it as already
        // started.
        db().saveItem(challenge);
        return challenge;
    }

    /** Whether AlarmManager holds the challenge's reminder (its PendingIntent's request code is the alarm id). */
    private static boolean alarmScheduled(int alarmId) {
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Checks every alarm the shadow holds, skipping any that has no PendingIntent operation;
        // an alarm set again with the same request code still counts once.
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null && shadowOf(alarm.operation).getRequestCode() == alarmId) {
                return true;
            }
        }
        return false;
    }

    private static ChallengesMainActivity openAllChallenges() {
        // Must run before the activity is built, because the screen reads these preferences as it
        // starts.
        laterStart();
        ChallengesMainActivity activity = Robolectric.buildActivity(ChallengesMainActivity.class).setup().get();
        idle();
        // Fails here if the screen does not open on the grid destination, so every test that uses
        // this helper starts from the all-challenges grid.
        assertEquals(ResourceIds.nav_challenges_grid, destination(activity));
        return activity;
    }

    private static void tapTile(ChallengesMainActivity activity, int type) {
        RecyclerView grid = activity.findViewById(ResourceIds.challengesList);
        layout(grid);
        // Takes the child index from the challenge order list, which only works because layout()
        // has laid out every tile and the grid's children follow adapter order.
        grid.getChildAt(AppUtils.getChallengeOrderList().indexOf(type)).performClick();
        idle();
        assertEquals(ResourceIds.nav_challenge_info, destination(activity));
    }

    /** Taps the challenge's tile, then its start button, which opens the setup sheet. */
    private static void openSetup(ChallengesMainActivity activity, int type) {
        tapTile(activity, type);
        // The start button's text and effect depend on the challenge: it opens the setup sheet for
        // a free or unlocked challenge that has not started.
        activity.findViewById(ResourceIds.startChallenge).performClick();
        idle();
    }

    private static ChallengeActivity openChallenge(ReminderData challenge) {
        laterStart();
        // The intent is built from the challenge's timeStamp, so two challenges need distinct
        // timeStamp values to open distinct screens.
        ChallengeActivity activity = Robolectric.buildActivity(ChallengeActivity.class, e_2.p(app(), challenge.timeStamp)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void myChallengesListsTheStartedOnesAndOpensThem() {
        laterStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        NavigationView drawer = main.findViewById(ResourceIds.nav_view);
        // Drives the drawer as a user tap would, so navigation and the toolbar title change
        // together.
        drawer.getMenu().performIdentifierAction(ResourceIds.nav_challenges, 0);
        idle();
        assertEquals(ResourceIds.nav_challenges, destination(main));
        assertEquals(main.getString(StringResources.label_challenges_title),
                ((com.google.android.material.appbar.CollapsingToolbarLayout) main.findViewById(ResourceIds.collapsing_toolbar)).getTitle().toString());
        // With nothing saved yet, the empty view shows, and the add button leads to the
        // all-challenges screen.
        assertEquals(View.VISIBLE, main.findViewById(ResourceIds.emptyViewChallenges).getVisibility());
        main.getAddFab().performClick();
        // getNextStartedActivity() removes the intent it returns, so each later check sees only
        // launches made after this one.
        assertEquals(ChallengesMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ReminderData challenge = startedChallenge(3002, 4242);
        NavController nav = Navigation.findNavController(main, ResourceIds.nav_host_fragment_content_main);
        // Moves to another destination first so that picking the challenges item navigates again
        // and builds the list with the challenge just saved.
        nav.navigate(ResourceIds.nav_questions);
        drawer.getMenu().performIdentifierAction(ResourceIds.nav_challenges, 0);
        idle();
        RecyclerView list = main.findViewById(ResourceIds.challengesList);
        layout(list);
        // One saved challenge gives two items, so the challenge's row sits at position 1 and
        // another row sits before it.
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(list, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), open.getComponent().getClassName());
        // The challenge is identified to ChallengeActivity by its timeStamp in the "challenge"
        // extra, not by its alarm id.
        assertEquals(challenge.timeStamp, open.getLongExtra("challenge", 0L));
    }

    @Test
    public void allChallengesShowInTheirOrderWithLocksForUnpaidUsers() {
        ChallengesMainActivity activity = openAllChallenges();
        RecyclerView grid = activity.findViewById(ResourceIds.challengesList);
        layout(grid);
        List<?> order = AppUtils.getChallengeOrderList();
        // One tile per entry in the order list, and the first tile carries the title of the first
        // type in that order.
        assertEquals(order.size(), grid.getAdapter().getItemCount());
        View first = grid.getChildAt(0);
        assertEquals(activity.getString(AppUtils.getChallengeTitleRes((Integer) order.get(0))), ((TextView) first.findViewById(ResourceIds.title)).getText().toString());
        int locked = order.indexOf(3008);
        // Type 3008 is locked for a user without premium, while 3002 is not.
        assertEquals(View.VISIBLE, grid.getChildAt(locked).findViewById(ResourceIds.lockedImageView).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(order.indexOf(3002)).findViewById(ResourceIds.lockedImageView).getVisibility());
        tapTile(activity, 3002);
        assertEquals(activity.getString(AppUtils.getChallengeTitleRes(3002)), ((TextView) activity.findViewById(ResourceIds.title)).getText().toString());
        // Opening a challenge's info records a usage time under this preference key; a positive
        // value shows it was written.
        assertTrue(AppUtils.getPreferences(activity).getLong("APP_USED_LAST_TIME_3", 0L) > 0L);
    }

    @Test
    public void aLockedChallengeLeadsAnUnpaidUserToPremium() {
        ChallengesMainActivity activity = openAllChallenges();
        tapTile(activity, 3008);
        TextView start = activity.findViewById(ResourceIds.startChallenge);
        // For a locked challenge the start button offers premium instead of starting, and the
        // go-premium text is shown.
        assertEquals(activity.getString(StringResources.label_go_pro_without_link), start.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.goPremiumText).getVisibility());
        start.performClick();
        idle();
        assertEquals(GoPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The click opens the premium screen and no setup sheet is added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bottomDialog"));
    }

    @Test
    public void aStartedChallengeOpensFromItsInfo() {
        // Seeded before the grid opens, so the info screen sees the challenge as running and
        // offers to go to it rather than start it.
        ReminderData challenge = startedChallenge(3002, 4242);
        ChallengesMainActivity activity = openAllChallenges();
        tapTile(activity, 3002);
        TextView start = activity.findViewById(ResourceIds.startChallenge);
        assertEquals(activity.getString(StringResources.label_go_to_challenge), start.getText().toString());
        start.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(challenge.timeStamp, open.getLongExtra("challenge", 0L));
    }

    @Test
    public void aFinishedChallengeRestartsFromItsInfoThroughTheWizard() {
        // Started 40 days ago with a 30-day length, so the challenge ended about 10 days ago and
        // its info shows the restart button.
        startedChallenge(3002, 4242, System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000);
        ChallengesMainActivity activity = openAllChallenges();
        tapTile(activity, 3002);
        View restart = activity.findViewById(ResourceIds.restartChallenge);
        assertEquals(View.VISIBLE, restart.getVisibility());
        restart.performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        // Restart reopens the setup wizard at its first step, the days picker.
        assertTrue(sheet.getChildFragmentManager().getFragments().get(0) instanceof app.challenges.ChallengeDaysFragment);
    }

    private static void tapStep(FragmentActivity activity, int id) {
        // Every wizard step lives inside the sheet's own view, so the click is looked up there
        // rather than in the activity.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        sheet.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void theSetupWizardStartsTheChallengeAndSchedulesItsReminder() {
        ChallengesMainActivity activity = openAllChallenges();
        openSetup(activity, 3002);
        // Choosing 30 days moves on to the next step, and the two taps that follow confirm the
        // reminder time and then start the challenge.
        tapStep(activity, ResourceIds.howLongLast30);
        tapStep(activity, ResourceIds.nextChallenge);
        tapStep(activity, ResourceIds.startChallenge);
        // Starting dismisses the sheet.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bottomDialog"));

        ReminderData saved = db().getItemByType(3002);
        assertNotNull(saved);
        assertEquals(30, saved.challengeLength);
        assertEquals(10004, saved.feature);
        assertNotNull(db().getActiveAlarm(saved.id));
        // The saved row's id is the alarm id, so both the stored active alarm and the AlarmManager
        // entry are found through saved.id.
        assertTrue(alarmScheduled(saved.id));
        // The launch of the running challenge is posted with a delay, so the looper is advanced
        // 200 ms before the intent is read.
        idleFor(200);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.timeStamp, open.getLongExtra("challenge", 0L));
    }

    /** The step the setup sheet shows now. */
    private static Fragment sheetStep(FragmentActivity activity) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        // The sheet swaps each step into its fragment_container, so the fragment there is the step
        // on screen.
        return sheet.getChildFragmentManager().findFragmentById(ResourceIds.fragment_container);
    }

    @Test
    public void theSetupWizardKeepsItsPicksWhenTheScreenIsRecreated() {
        laterStart();
        org.robolectric.android.controller.ActivityController<ChallengesMainActivity> controller =
                Robolectric.buildActivity(ChallengesMainActivity.class).setup();
        ChallengesMainActivity activity = controller.get();
        idle();
        openSetup(activity, 3002);
        tapStep(activity, ResourceIds.howLongLast14);
        // Picking 14 days for type 3002 leads straight to the time picker; the 9:15 set on the
        // picker is what the saved challenge must carry.
        assertTrue(sheetStep(activity) instanceof app.challenges.TimePickerFragment);
        android.widget.TimePicker picker = sheetStep(activity).requireView().findViewById(ResourceIds.timePicker);
        picker.setHour(9);
        picker.setMinute(15);
        tapStep(activity, ResourceIds.nextChallenge);

        // Rotating on the review step rebuilds the screen and its sheet; the picks stay.
        activity = controller.recreate().get();
        idle();
        assertTrue(sheetStep(activity) instanceof app.challenges.ChallengeReviewFragment);
        tapStep(activity, ResourceIds.startChallenge);
        ReminderData saved = db().getItemByType(3002);
        // 14 days and 9:15 survive the rebuild into the saved challenge.
        assertEquals(14, saved.challengeLength);
        assertEquals(9, saved.hour);
        assertEquals(15, saved.minute);
    }

    @Test
    public void backInAnAffirmationChallengeWizardGoesToThePreviousStep() throws Exception {
        // Type 3008 is locked for an unpaid user, so premium is granted before its wizard can be
        // opened.
        grantPremium();
        ChallengesMainActivity activity = openAllChallenges();
        openSetup(activity, 3008);
        // For 3008 the wizard inserts a once-or-twice-a-day step after the length step, which is
        // why back is checked on two different steps.
        tapStep(activity, ResourceIds.howLongLast14);
        assertTrue(sheetStep(activity) instanceof app.challenges.DailyOrTwiceFragment);
        // Back goes through the dispatcher, so the sheet's callback handles it and steps back one
        // page rather than closing the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(sheetStep(activity) instanceof app.challenges.ChallengeDaysFragment);

        tapStep(activity, ResourceIds.howLongLast14);
        tapStep(activity, ResourceIds.oncePerDay);
        assertTrue(sheetStep(activity) instanceof app.challenges.TimePickerFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(sheetStep(activity) instanceof app.challenges.DailyOrTwiceFragment);
    }

    /** Fires the challenge's alarm as AlarmManager does and returns the notification it posts. */
    private static Notification fireAlarm(int alarmId) {
        // Calls the receiver directly with the intent an alarm would deliver, so no AlarmManager
        // timing is involved, and fails the test if no notification is posted under the alarm id.
        new AlarmReceiver().onReceive(app(), alarmIntent(alarmId));
        Notification notification = posted(alarmId);
        assertNotNull(notification);
        return notification;
    }

    /** The prompt screen's page at the position, shown. */
    private static Fragment page(NotificationActivity activity, int position) {
        ((ViewPager2) activity.findViewById(ResourceIds.pager)).setCurrentItem(position, false);
        idle();
        // FragmentStateAdapter tags each page fragment "f" followed by its item id, which here
        // equals the position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Whether a page of the prompt screen is the rate-the-app slide. */
    private static boolean hasRateSlide(NotificationActivity activity) {
        // Visits every page in turn because the pager only creates a page's fragment once it is
        // shown or near the current one.
        for (int position = 0; position < ((ViewPager2) activity.findViewById(ResourceIds.pager)).getAdapter().getItemCount(); position++) {
            Fragment page = page(activity, position);
            if (page instanceof NotificationAdSliderFragment && page.requireArguments().getBoolean("VIEW_SHOW_RATE_NOW")) {
                // A rate page must also show its rate layout, or the test fails here rather than
                // returning false.
                assertEquals(View.VISIBLE, page.requireView().findViewById(ResourceIds.rateUsLayout).getVisibility());
                return true;
            }
        }
        return false;
    }

    /** The wizard's challenge as if its first reminder had come the given number of days ago. */
    private static void startedDaysAgo(ReminderData saved, int days) {
        // Moves the start back by whole calendar days from today, so a value of 29 makes today the
        // 30th day of a 30-day challenge.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -days);
        // Rewrites the row with every field kept except challengeStart, so the same alarm id and
        // timeStamp stay valid.
        db().saveItem(new ReminderData(saved.type, saved.feature, saved.id, saved.ids, saved.repeatIds, saved.hour, saved.minute, saved.strings,
                saved.challengeLength, saved.timeStamp, saved.stringsVersion, saved.secondaryHour, saved.secondaryMinute, start.getTimeInMillis()));
    }

    // J3, J35, J73
    @Test
    public void aChallengeReminderIsNamedAfterItsChallengeAndOpensItsDay() {
        ChallengesMainActivity activity = openAllChallenges();
        openSetup(activity, 3002);
        tapStep(activity, ResourceIds.howLongLast30);
        tapStep(activity, ResourceIds.nextChallenge);
        tapStep(activity, ResourceIds.startChallenge);
        ReminderData saved = db().getItemByType(3002);

        // The alarm fires at the first reminder (today or tomorrow): the challenge's first day.
        startedDaysAgo(saved, 0);
        Notification notification = fireAlarm(saved.id);
        assertEquals(activity.getString(AppUtils.getChallengeTitleRes(3002)), notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = tapIntent(notification);
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the challenge's timeStamp as its group id, which links the
        // prompts to this challenge.
        assertEquals(saved.timeStamp, tap.getLongExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", 0L));
        assertEquals(1, tap.getIntExtra("INTENT_EXTRA_CHALLENGE_DAY", -1));
        NotificationActivity prompts = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        idle();
        assertFalse(prompts.isFinishing());
        assertEquals(saved.timeStamp, prompts.getViewModel().challengeGroupId);
        assertEquals(1, prompts.getViewModel().challengeDay);
        List<String> questions = Arrays.asList(ViewFinder.getQuestionsForType(prompts, 3002));
        // The first page shows one of the questions for type 3002.
        assertTrue(questions.contains(((TextView) page(prompts, 0).requireView().findViewById(ResourceIds.text_slideshow)).getText().toString()));
        assertFalse(prompts.getViewModel().askForReview);
        // Day 1 of 30 is not the last day, so no review is asked and no rate slide appears.
        assertFalse(hasRateSlide(prompts));

        // 29 days later the challenge is on its last (30th) day: the prompt screen ends with the rate-the-app slide.
        startedDaysAgo(saved, 29);
        // A second firing after the rewrite reports day 30 (29 days back plus the current day),
        // which equals challengeLength and so is the last day.
        tap = tapIntent(fireAlarm(saved.id));
        assertEquals(saved.timeStamp, tap.getLongExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", 0L));
        assertEquals(30, tap.getIntExtra("INTENT_EXTRA_CHALLENGE_DAY", -1));
        prompts = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        idle();
        assertEquals(30, prompts.getViewModel().challengeDay);
        // On the last day the prompt screen asks for a review and adds the rate slide.
        assertTrue(prompts.getViewModel().askForReview);
        assertTrue(hasRateSlide(prompts));
    }

    /**
     * Each test has its own data directory, while FileProvider keeps the roots of the first one it
     * served in a static cache: both are forgotten around each test, as a new process would.
     */
    @org.junit.Before
    @org.junit.After
    public void forgetPurchasesAndFileRoots() throws Exception {
        // The billing client keeps state across tests, which would leave a purchase from
        // grantPremium() in place for a later test.
        com.android.billingclient.api.BillingClient.resetForTest();
        clearFileProviderCache();
    }

    private static RecyclerView sheetList(FragmentActivity activity, int id) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        // The sheet's view is used because these lists belong to the wizard step inside the sheet,
        // not to the activity.
        RecyclerView list = sheet.getView().findViewById(id);
        // Laid out here so tapRow() finds view holders for the positions it taps.
        layout(list);
        return list;
    }

    private static int rows(String table) {
        // Counts the rows by moving through the whole result, and closes the cursor before
        // returning so no cursor is left open between calls.
        android.database.Cursor cursor = db().getReadableDatabase().rawQuery("select * from " + table, null);
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    @Test
    public void anAffirmationChallengeKeepsTheAffirmationsPickedInTheWizard() throws Exception {
        grantPremium();
        ChallengesMainActivity activity = openAllChallenges();
        openSetup(activity, 3008);
        tapStep(activity, ResourceIds.howLongLast14);
        // Once a day is picked, so the next step is the time picker, and the taps after it choose
        // a source and then affirmations.
        tapStep(activity, ResourceIds.oncePerDay);
        tapStep(activity, ResourceIds.nextChallenge);
        // Row 1 of the selection list picks the source whose affirmations fill the next list.
        tapRow(sheetList(activity, ResourceIds.selectionList), 1);
        RecyclerView affirmations = sheetList(activity, ResourceIds.selectItemsList);
        // Two affirmations picked (rows 1 and 2), so the saved challenge keeps two ids and the
        // table holds two rows.
        tapRow(affirmations, 1);
        tapRow(affirmations, 2);
        tapStep(activity, ResourceIds.nextButton);
        tapStep(activity, ResourceIds.startChallenge);

        ReminderData saved = db().getItemByType(3008);
        assertNotNull(saved);
        assertEquals(14, saved.challengeLength);
        assertEquals(2, saved.ids.size());
        assertEquals(2, rows("selectedAffirmations"));
        assertNotNull(db().getActiveAlarm(saved.id));
    }

    @Test
    public void aRunningChallengeShowsItsJournalAndAddsEntriesToIt() {
        ReminderData challenge = startedChallenge(3002, 4242);
        // One entry is tied to the challenge by its timeStamp and one has 0, so the screen's list
        // shows whether it filters by challenge.
        db().saveOwnJourney(new JourneyItem(5, System.currentTimeMillis(), challenge.timeStamp, "Q", "In the challenge"));
        db().saveOwnJourney(new JourneyItem(6, System.currentTimeMillis(), 0L, "Q", "Plain journal"));
        ChallengeActivity activity = openChallenge(challenge);
        assertEquals(ResourceIds.nav_journey_list_fragment, destination(activity));
        assertEquals(activity.getString(AppUtils.getChallengeActivityRes(3002)),
                ((com.google.android.material.appbar.CollapsingToolbarLayout) activity.findViewById(ResourceIds.collapsing_toolbar)).getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.journalText).getVisibility());
        RecyclerView list = activity.findViewById(ResourceIds.journeyList);
        // The challenge's list holds two items although only one entry belongs to it, so one item
        // is not a journal entry.
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(ResourceIds.addFab).performClick();
        idle();
        assertEquals(ResourceIds.nav_add_journey_item, destination(activity));
        ((TextView) activity.findViewById(ResourceIds.noteEdit)).setText("Day two went well");
        activity.findViewById(ResourceIds.writeButton).performClick();
        idle();
        assertEquals(ResourceIds.nav_journey_list_fragment, destination(activity));
        // The new entry joins the challenge: two entries under its timeStamp, while the query with
        // 0 counts all three saved entries.
        assertEquals(2, db().getOwnJourney(challenge.timeStamp).size());
        assertEquals(3, db().getOwnJourney(0L).size());
    }

    @Test
    public void anotherChallengeOpenedOnTheRunningScreenIsTheOneShown() {
        ReminderData first = startedChallenge(3002, 4242);
        // Its timeStamp is one above the first's, so the two challenges stay apart even when both
        // are created within the same millisecond.
        ReminderData second = startedChallenge(3003, 4243, first.timeStamp + 1);
        laterStart();
        ActivityController<ChallengeActivity> screen = Robolectric.buildActivity(ChallengeActivity.class, e_2.p(app(), first.timeStamp)).setup();
        // Delivers the second challenge to the already running screen, as opening it from a
        // notification would.
        screen.newIntent(e_2.p(app(), second.timeStamp));
        // The platform relaunches with the activity's current intent; Robolectric's controller with its own.
        org.robolectric.util.ReflectionHelpers.setField(screen, "intent", screen.get().getIntent());
        idle();
        // The view model switches to the second challenge and the title follows its type.
        assertEquals(second.timeStamp, screen.get().getViewModel().challengeId);
        assertEquals(screen.get().getString(AppUtils.getChallengeActivityRes(3003)),
                ((com.google.android.material.appbar.CollapsingToolbarLayout) screen.get().findViewById(ResourceIds.collapsing_toolbar)).getTitle().toString());
    }

    @Test
    public void deletingARunningChallengeRemovesItAndItsReminder() {
        ReminderData challenge = startedChallenge(3002, 4242);
        // Schedules the reminder as the app does, so the test can check that deleting cancels it.
        app.alarm.ResultKt.scheduleAlarmById(app(), 4242, false, 8, 30);
        ChallengeActivity activity = openChallenge(challenge);
        // Clicks the toolbar's delete item; the delete only happens after the confirmation
        // dialog's positive button.
        shadowOf(activity).clickMenuItem(ResourceIds.action_delete);
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(db().getItemByType(3002));
        assertNull(db().getActiveAlarm(4242));
        assertFalse(alarmScheduled(4242));
        // Deleting removes the row, the stored active alarm and the AlarmManager entry, then
        // closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAffirmationChallengeListsItsDaysAndOpensOne() {
        ReminderData challenge = startedChallenge(3008, 4243);
        // The day row is keyed by the challenge's start time, which is also the value the opened
        // day must carry.
        long day = challenge.challengeStart;
        db().saveChallenge(new app.data.AffirmationChallengeData(challenge.timeStamp, day, 3008, 0, "2024-1-1",
                Arrays.asList("I am calm", "I am kind")));
        ChallengeActivity activity = openChallenge(challenge);
        // Type 3008 opens the affirmation-days destination instead of the journal list.
        assertEquals(ResourceIds.nav_affirmation_challenge, destination(activity));
        RecyclerView days = activity.findViewById(ResourceIds.challengeList);
        layout(days);
        assertEquals(1, days.getAdapter().getItemCount());
        // One saved day means one row, so the empty view is hidden.
        assertEquals(View.GONE, activity.findViewById(ResourceIds.empty_view).getVisibility());
        tapRow(days, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a day opens the prompt screen with that day's key in the extra.
        assertEquals(day, open.getLongExtra("INTENT_EXTRA_AFFIRMATION_CHALLENGE", 0L));
    }

    @Test
    public void aTwiceADayChallengeRunsOnItsLastDayUntilItsFullHourSecondReminder() {
        // The clock reads about noon, so the last day's evening reminder at 20:00 is still ahead.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour, so the local hour is always 12; at 15:00
        // UTC the offset is -3 hours, and the range -11 to +12 is a valid ZoneOffset.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(
                12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour())));
        try {
            long now = System.currentTimeMillis();
            // 29 days and one hour back puts the start about 11:00 local time 29 days ago, so
            // today is day 30 of 30, with the first reminder at 11:00 already gone and the second
            // at 20:00 still to come.
            long start = now - 29L * 24 * 60 * 60 * 1000 - 60 * 60 * 1000;
            ReminderData challenge = new ReminderData(3008, 10004, 4243, new ArrayList(), new ArrayList(Arrays.asList(100)),
                    11, 0, "", 30, now, 1, 20, 0, start);
            db().saveItem(challenge);
            ChallengeActivity activity = openChallenge(challenge);
            assertEquals(View.GONE, activity.findViewById(ResourceIds.restartChallenge).getVisibility());
            // Still running until the 20:00 reminder, so neither the restart button nor the
            // completed text shows.
            assertEquals(View.GONE, activity.findViewById(ResourceIds.completedText).getVisibility());
        } finally {
            // Restored in finally so a failed assertion does not leave the shifted zone in place
            // for later tests.
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = {JournalTest.ShadowPdf.class, JournalTest.TextCanvas.class})
    public void aChallengeJournalIsExportedAsASharedPdf() throws Exception {
        // The static text buffer collects what the canvas shadow draws across tests, so it is
        // cleared first.
        JournalTest.TextCanvas.TEXT.setLength(0);
        ReminderData challenge = startedChallenge(3002, 4242);
        db().saveOwnJourney(new JourneyItem(5, System.currentTimeMillis(), challenge.timeStamp, "What went well?", "A calm morning walk"));
        ChallengeActivity activity = openChallenge(challenge);
        shadowOf(activity).clickMenuItem(ResourceIds.action_export_pdf);
        Intent chooser = null;
        // Up to 600 rounds: each sleeps 50 ms of real time for the export's background work and
        // then advances the looper 100 ms for its posted results, ending once a started activity
        // appears.
        for (int i = 0; i < 600 && chooser == null; i++) {
            Thread.sleep(50);
            idleFor(100);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which carries a PDF stream whose path ends in
        // .pdf.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith(".pdf"));
        // The drawn text includes the entry's answer, and the progress bar is hidden again once
        // the export ends.
        assertTrue(JournalTest.TextCanvas.TEXT.toString().contains("A calm morning walk"));
        assertEquals(View.GONE, activity.findViewById(ResourceIds.progressBar).getVisibility());
    }

    @Test
    public void restartingAFinishedChallengeNeedsPremiumWhenItIsLocked() {
        long longAgo = System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000;
        // 40 days ago with 30 days makes it finished; its type 3008 is locked for an unpaid user.
        ReminderData finished = startedChallenge(3008, 4243, longAgo);
        ChallengeActivity activity = openChallenge(finished);
        View restart = activity.findViewById(ResourceIds.restartChallenge);
        assertEquals(View.VISIBLE, restart.getVisibility());
        restart.performClick();
        idle();
        // Restarting a locked challenge shows the premium dialog instead of the setup sheet.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ChallengePremiumDialog"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bottomDialog"));

        // A different alarm id and type keep this row apart from the locked one saved above.
        ReminderData free = startedChallenge(3002, 4244, longAgo);
        activity = openChallenge(free);
        activity.findViewById(ResourceIds.restartChallenge).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("bottomDialog"));
    }

    @Test
    public void removingAChallengeFromMyChallengesCancelsItsReminder() {
        startedChallenge(3002, 4242);
        app.alarm.ResultKt.scheduleAlarmById(app(), 4242, false, 8, 30);
        // Confirms the reminder is in place before removal, so the check after removal shows a
        // real cancellation.
        assertTrue(alarmScheduled(4242));
        laterStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        ((NavigationView) main.findViewById(ResourceIds.nav_view)).getMenu().performIdentifierAction(ResourceIds.nav_challenges, 0);
        idle();
        // The list must be laid out before the context menu can act on its row.
        layout(main.findViewById(ResourceIds.challengesList));
        org.robolectric.fakes.RoboMenuItem delete = new org.robolectric.fakes.RoboMenuItem(ResourceIds.action_delete);
        // The group id is set before the item is passed to onMenuItemSelected as a context-menu
        // selection.
        delete.setGroupId(1);
        main.onMenuItemSelected(android.view.Window.FEATURE_CONTEXT_MENU, delete);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal finishes in work posted with a delay, so the looper is advanced 200 ms before
        // the checks.
        idleFor(200);
        assertNull(db().getItemByType(3002));
        assertNull(db().getActiveAlarm(4242));
        assertFalse(alarmScheduled(4242));
        // With its only challenge gone, the screen shows the empty view again.
        assertEquals(View.VISIBLE, main.findViewById(ResourceIds.emptyViewChallenges).getVisibility());
    }
}
