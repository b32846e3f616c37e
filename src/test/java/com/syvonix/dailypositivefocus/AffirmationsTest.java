/*
 * Drives the affirmation features end to end under Robolectric. Each test builds MainActivity or
 * NotificationActivity and taps through the screens with the TestScreens helpers. It then checks
 * navigation destinations, started activities, fragment results and the reminder and affirmation
 * store reached through com.bumptech.glide.e_2.m(). laterStart seeds the shared preferences and
 * permissions before each test, and noPurchases clears the billing test state after it. The
 * predicates pick list rows by item class and fields, and read opens an intent as
 * NotificationActivity so its prompts can be counted.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertArrayEquals;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.affirmations.AffirmationItem;
import app.affirmations.SelectionOption;
import app.data.ReminderData;
import app.premium.GoProListItem;
import app.premium.GoProViewHolder;
import app.prompt.NotificationSlidePageFragment;
import app.questions.results.AddOwnQuestionDialog;
import app.questions.results.AddOwnQuestionItem;
import app.questions.results.QuestionTypeItem;
import app.questions.results.SelectableItem;
import app.resources.ResourceIds;
import app.widget.listener.AffirmationCategoriesFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.textfield.TextInputEditText;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.affirmations.DailyPositiveAffirmationsFragment;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** J25-J29: my affirmation reminders, a new one, reading a category now, likes, the categories sheet. */
@RunWith(RobolectricTestRunner.class)
public class AffirmationsTest {
    /**
     * Runs before each test. It marks the first start as done, sets the widget and info flags, and
     * grants notification permission and exact alarms so reminders can be scheduled.
     */
    @Before
    public void laterStart() {
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).putBoolean("PREFERENCES_PUSH_MESSAGES_RESTARTED", true)
                .putBoolean("USE_OLD_LOCKED_BACKGROUND", false).commit();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * Clears any purchase granted through paidUser so it does not carry into the next test.
     */
    @After
    public void noPurchases() {
        BillingClient.resetForTest();
    }

    // A user who bought premium: the app's purchase restore at start finds the purchase and keeps the flag.
    private static void paidUser() throws Exception {
        awaitStartupWork();
        BillingClient.grantPurchaseForTest(new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00000\","
                + "\"packageName\":\"com.syvonix.dailypositivefocus\","
                + "\"productId\":\"positive_thoughts_annual_offers\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"test-purchase-token\",\"acknowledged\":false}", ""));
        prefs().edit().putBoolean("PREFERENCES_IS_PREMIUM", true).commit();
    }

    // A later start, then the bottom bar's affirmations tab.
    private static MainActivity openAffirmations() {
        // setup() takes the activity through create, start and resume, and idle() is called after
        // each step before anything is checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        activity.findViewById(ResourceIds.nav_affirmations).performClick();
        idle();
        // Fails early when the tab click did not reach the affirmations destination.
        assertEquals(ResourceIds.nav_affirmations, destination(activity));
        return activity;
    }

    /**
     * row and tap go through these predicates. row gives null when no item matches, which several
     * tests assert.
     */
    private static Predicate<Object> affirmation(int id) {
        return o -> o instanceof AffirmationItem && ((AffirmationItem) o).id == id;
    }

    private static Predicate<Object> category(int type) {
        return o -> o instanceof QuestionTypeItem && ((QuestionTypeItem) o).questionType == type;
    }

    private static Predicate<Object> random(int count) {
        return o -> o instanceof SelectionOption && ((SelectionOption) o).isRandom && ((SelectionOption) o).count == count;
    }

    /**
     * Matches the option for picking affirmations by hand, which the gating test expects to be
     * absent for an unpaid user.
     */
    private static final Predicate<Object> HAND_PICKED = o -> o instanceof SelectionOption && !((SelectionOption) o).isRandom;

    private static String startedActivity(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch.
        // Null means nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The saved feature 10001 is also the value the new-reminder test expects in saved.feature.
     * The id is returned so the caller can compare it with INTENT_EXTRA_ALARM_ID.
     */
    private static int saveReminder(int type, int id) {
        com.bumptech.glide.e_2.m().saveItem(new ReminderData(type, 10001, id, new ArrayList<>(), Arrays.asList(100), 9, 15, "", 0,
                System.currentTimeMillis(), 1, 0, 0, 0L));
        // The alarm is scheduled like that of a saved reminder, so the delete test can afterwards
        // check getActiveAlarm for it.
        app.alarm.ResultKt.scheduleAlarmById(RuntimeEnvironment.getApplication(), id, false, -1, -1);
        return id;
    }

    // The prompts the prompt screen shows, ad slides left out.
    private static List<String> prompts(NotificationActivity activity) {
        ArrayList<String> texts = new ArrayList<>();
        for (Object item : activity.adapter.items) {
            if (!String.valueOf(item).startsWith("nativeAdsPositions_c:")) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    private static NotificationActivity read(Intent intent) {
        // setClass overrides whatever component the intent names, so both launched intents and
        // hand-made ones open NotificationActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), NotificationActivity.class);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    // ---- J25 ----------------------------------------------------------------------------------

    @Test
    public void myAffirmationRemindersListOpensAndDeletesThem() {
        // A reminder of category 107 with alarm id 5150.
        int alarmId = saveReminder(107, 5150);
        MainActivity activity = openAffirmations();
        assertTrue(screen(activity) instanceof DailyPositiveAffirmationsFragment);
        RecyclerView list = list(screen(activity));
        // Saved reminder rows offer a context menu, and there is no row for category 106 while
        // nothing is liked.
        assertTrue(((AffirmationItem) row(list, affirmation(107))).isContextMenuEnabled);
        assertNull(row(list, affirmation(106)));

        tap(list, affirmation(107));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(alarmId, next.getIntExtra("INTENT_EXTRA_ALARM_ID", 0));

        // The see-by-category row navigates inside MainActivity instead of starting an activity,
        // and back returns to the list.
        tap(list, affirmation(DailyPositiveAffirmationsFragment.SEE_BY_CATEGORY));
        assertEquals(ResourceIds.nav_select_affirmation_type_to_see, destination(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();

        // Delete from the row's menu, after the question.
        RoboMenuItem delete = new RoboMenuItem(ResourceIds.action_delete);
        // The menu item's group id carries the row position, which is how the test aims the delete
        // at the 107 row.
        delete.setGroupId(position(list(screen(activity)), affirmation(107)));
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, delete);
        // The delete waits for the confirmation dialog. Its positive button removes the reminder,
        // its alarm and its row.
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(com.bumptech.glide.e_2.m().getItemByType(107));
        assertNull(com.bumptech.glide.e_2.m().getActiveAlarm(alarmId));
        assertNull(row(list(screen(activity)), affirmation(107)));
    }

    // ---- J26 ----------------------------------------------------------------------------------

    @Test
    public void newAffirmationReminderWithRandomAffirmationsIsSavedAndScheduled() {
        MainActivity activity = openAffirmations();
        activity.findViewById(ResourceIds.addFab).performClick();
        idle();
        assertEquals(ResourceIds.nav_select_affirmation_type, destination(activity));
        // Category 107 is free, so it leads on to choosing how its affirmations are picked.
        tap(list(screen(activity)), category(107));
        assertEquals(ResourceIds.nav_affirmations_selection, destination(activity));

        tap(list(screen(activity)), random(3));
        // The choice of three random affirmations is stored per category, under
        // RANDOM_QUESTIONS_COUNT followed by the type.
        assertEquals(3, prefs().getInt("RANDOM_QUESTIONS_COUNT107", 0));
        assertEquals(ResourceIds.nav_time_picker, destination(activity));
        // Keeps the picker's time and moves on. The save menu then writes the reminder and returns
        // to the list.
        activity.findViewById(ResourceIds.nextButton).performClick();
        idle();
        shadowOf(activity).clickMenuItem(ResourceIds.action_save);
        idle();

        ReminderData saved = com.bumptech.glide.e_2.m().getItemByType(107);
        assertNotNull(saved);
        assertEquals(10001, saved.feature);
        assertNotNull(com.bumptech.glide.e_2.m().getActiveAlarm(saved.id));
        assertEquals(ResourceIds.nav_affirmations, destination(activity));
        assertNotNull(row(list(screen(activity)), affirmation(107)));
    }

    @Test
    public void handPickingAndPremiumCategoriesAreGatedForAnUnpaidUser() {
        MainActivity activity = openAffirmations();
        activity.findViewById(ResourceIds.addFab).performClick();
        idle();
        RecyclerView categories = list(screen(activity));
        // Category 110 shows a lock for an unpaid user. Tapping it starts GoPremiumActivity while
        // the picker stays where it was.
        assertTrue(((QuestionTypeItem) row(categories, category(110))).showLock);
        tap(categories, category(110));
        assertEquals(GoPremiumActivity.class.getName(), startedActivity(activity));
        assertEquals(ResourceIds.nav_select_affirmation_type, destination(activity));

        // Category 108 opens normally, but its choices leave out hand-picking and offer the go-pro
        // row instead.
        tap(categories, category(108));
        RecyclerView choices = list(screen(activity));
        assertNull(row(choices, HAND_PICKED));
        ((GoProViewHolder) holder(choices, o -> o instanceof GoProListItem)).goProText.performClick();
        idle();
        assertEquals(GoPremiumActivity.class.getName(), startedActivity(activity));
        assertEquals(ResourceIds.nav_affirmations_selection, destination(activity));
    }

    /** A paying user adds a reminder for category 110 and chooses to pick its affirmations by hand. */
    private static MainActivity openHandPicking() throws Exception {
        // The purchase and the premium flag are in place before MainActivity is built.
        paidUser();
        MainActivity activity = openAffirmations();
        activity.findViewById(ResourceIds.addFab).performClick();
        idle();
        tap(list(screen(activity)), category(110));
        assertEquals(ResourceIds.nav_affirmations_selection, destination(activity));
        // For a paid user the hand-picking option exists and leads to the item selection screen.
        tap(list(screen(activity)), HAND_PICKED);
        assertEquals(ResourceIds.nav_select_affirmation_items, destination(activity));
        return activity;
    }

    @Test
    public void aPremiumUserPicksAffirmationsByHand() throws Exception {
        // All the checks sit in openHandPicking, and the test fails if any of its destinations
        // differs.
        openHandPicking();
    }

    @Test
    public void editingAnOwnAffirmationReplacesItsTextAmongTheAffirmations() throws Exception {
        Fragment screen = screen(openHandPicking());

        // The add row opens AddOwnQuestionDialog in the screen's child fragment manager under the
        // tag addQuestion.
        tap(list(screen), o -> o instanceof AddOwnQuestionItem);
        AddOwnQuestionDialog add = (AddOwnQuestionDialog) screen.getChildFragmentManager().findFragmentByTag("addQuestion");
        ((TextInputEditText) add.binding.editText).setText("I am calm");
        ((AlertDialog) add.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The store then holds exactly the typed text.
        assertEquals(Arrays.asList("I am calm"), com.bumptech.glide.e_2.m().getAffirmations());

        // Own affirmations are picked out by item ids from 10000 up. Tapping one opens the same
        // dialog under the tag editQuestion.
        tap(list(screen), o -> o instanceof SelectableItem && ((SelectableItem) o).itemId >= 10000);
        AddOwnQuestionDialog edit = (AddOwnQuestionDialog) screen.getChildFragmentManager().findFragmentByTag("editQuestion");
        ((TextInputEditText) edit.binding.editText).setText("I am brave");
        ((AlertDialog) edit.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Editing replaces the text instead of adding a second entry.
        assertEquals(Arrays.asList("I am brave"), com.bumptech.glide.e_2.m().getAffirmations());
    }

    // ---- J27 ----------------------------------------------------------------------------------

    @Test
    public void readingACategoryNowShowsItsAffirmationsAndThreeFromAPremiumOneForAnUnpaidUser() {
        MainActivity activity = openAffirmations();
        // Category row 105 starts NotificationActivity with ten prompts, the count the variable
        // name records.
        tap(list(screen(activity)), affirmation(105));
        Intent randomTen = shadowOf(activity).getNextStartedActivity();
        assertEquals(105, randomTen.getIntExtra("INTENT_EXTRA_TYPE", 0));
        assertEquals(10, prompts(read(randomTen)).size());

        // The category list in its "read now" mode offers premium categories as three random ones.
        tap(list(screen(activity)), affirmation(DailyPositiveAffirmationsFragment.SEE_BY_CATEGORY));
        RecyclerView categories = list(screen(activity));
        // For an unpaid user, premium category 110 carries a non-empty info line here instead of a
        // lock.
        assertFalse(((QuestionTypeItem) row(categories, category(110))).info.isEmpty());
        tap(categories, category(110));
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(110, premium.getIntExtra("INTENT_EXTRA_TYPE", 0));
        // An unpaid user gets three prompts from premium category 110.
        assertEquals(3, prompts(read(premium)).size());

        tap(categories, category(107));
        List<String> free = prompts(read(shadowOf(activity).getNextStartedActivity()));
        // A free category gives more than three prompts, all drawn from that category's question
        // list.
        assertTrue(free.size() > 3);
        assertTrue(Arrays.asList(app.ui.base.ViewFinder.getQuestionsForType(activity, 107)).containsAll(free));
    }

    // ---- J28 ----------------------------------------------------------------------------------

    @Test
    public void likingAnAffirmationAddsItToTheLikedCategoryAndUnlikingRemovesIt() {
        // Opens the prompts of category 107 directly, without going through MainActivity.
        NotificationActivity prompt = read(new Intent().putExtra("INTENT_EXTRA_TYPE", 107));
        NotificationSlidePageFragment slide = (NotificationSlidePageFragment) prompt.getSupportFragmentManager().findFragmentByTag("f0");
        View like = slide.requireView().findViewById(ResourceIds.likeButton);
        String text = ((TextView) slide.requireView().findViewById(ResourceIds.text_slideshow)).getText().toString();
        assertEquals(View.VISIBLE, like.getVisibility());
        assertFalse(like.isSelected());
        // Liking selects the button and stores the slide's text as the only affirmation.
        like.performClick();
        assertTrue(like.isSelected());
        assertEquals(Arrays.asList(text), com.bumptech.glide.e_2.m().getAffirmations());

        // The liked ones make up category 106 on the affirmations list.
        MainActivity activity = openAffirmations();
        tap(list(screen(activity)), affirmation(106));
        Intent liked = shadowOf(activity).getNextStartedActivity();
        assertEquals(106, liked.getIntExtra("INTENT_EXTRA_TYPE", 0));
        assertEquals(Arrays.asList(text), prompts(read(liked)));

        // The slide from the first activity is still attached, so unliking there clears both the
        // selection and the store.
        like.performClick();
        assertFalse(like.isSelected());
        assertTrue(com.bumptech.glide.e_2.m().getAffirmations().isEmpty());
    }

    // ---- J29 ----------------------------------------------------------------------------------

    private static AffirmationCategoriesFragment showCategories(MainActivity activity, List<int[]> results) {
        // Registered on the activity's fragment manager with the activity as lifecycle owner.
        // Every result appends its categories array, so the size of results tells how many results
        // came back.
        activity.getSupportFragmentManager().setFragmentResultListener("AFFIRMATION_CATEGORIES", activity,
                (key, result) -> results.add(result.getIntArray("categories")));
        AffirmationCategoriesFragment sheet = new AffirmationCategoriesFragment();
        sheet.show(activity.getSupportFragmentManager(), "categories");
        idle();
        return sheet;
    }

    /**
     * Counts visible compound buttons in the whole tree, looking only at each button's own
     * visibility and not at its parents'.
     */
    private static int visibleChecks(View root) {
        int count = 0;
        if (root instanceof CompoundButton && root.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                count += visibleChecks(((ViewGroup) root).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void categoriesSheetOffersThreeCategoriesToAnUnpaidUser() {
        MainActivity activity = openAffirmations();
        List<int[]> results = new ArrayList<>();
        AffirmationCategoriesFragment sheet = showCategories(activity, results);
        View root = sheet.requireView();
        // An unpaid user sees three categories and the premium hint.
        assertEquals(3, visibleChecks(root));
        assertEquals(View.VISIBLE, root.findViewById(ResourceIds.goPremiumText).getVisibility());
        root.findViewById(ResourceIds.buttonNext).performClick();
        idle();
        assertEquals(1, results.size());
        // Next without changes hands back these three categories, in this order, and dismisses the
        // sheet.
        assertArrayEquals(new int[]{107, 108, 117}, results.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("categories"));
    }

    @Test
    public void categoriesSheetOffersEveryCategoryAndTheLikedOnesToAPremiumUser() throws Exception {
        paidUser();
        // A liked affirmation is saved before the sheet opens.
        com.bumptech.glide.e_2.m().saveAffirmation("I am enough");
        MainActivity activity = openAffirmations();
        List<int[]> results = new ArrayList<>();
        View root = showCategories(activity, results).requireView();
        // A paid user sees 14 checks and no premium hint.
        assertEquals(14, visibleChecks(root));
        assertEquals(View.GONE, root.findViewById(ResourceIds.goPremiumText).getVisibility());
        ((CompoundButton) root.findViewById(ResourceIds.checkHelth)).setChecked(false);
        ((CompoundButton) root.findViewById(ResourceIds.checkMoney)).setChecked(true);
        ((CompoundButton) root.findViewById(ResourceIds.checkYouHaveLiked)).setChecked(true);
        root.findViewById(ResourceIds.buttonNext).performClick();
        idle();
        // Unchecking health and checking money and liked yields four categories, with the liked
        // one, 106, last.
        assertArrayEquals(new int[]{107, 108, 116, 106}, results.get(0));

        // Closing the sheet hands nothing back.
        root = showCategories(activity, results).requireView();
        root.findViewById(ResourceIds.sheetClose).performClick();
        idle();
        // Still one entry: the first sheet's result, since the close added none.
        assertEquals(1, results.size());
    }
}
