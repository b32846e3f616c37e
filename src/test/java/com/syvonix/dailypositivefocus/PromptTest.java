/*
 * Robolectric tests for the prompt screen, NotificationActivity. Each test builds the activity
 * from an intent whose extras pick the content: a category type, a saved reminder's alarm id, a
 * pushed message or a challenge day. The test then moves the ViewPager2 to positions and inspects
 * the page fragments. A page is found by the tag "f" plus its position, and it exists only after
 * the pager has been moved there and idled. Preferences, recorded intents, toasts, popup windows
 * and broadcasts show the screen's effects.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.data.ReminderData;
import app.journal.JourneyItem;
import app.prompt.NotificationAdSliderFragment;
import app.prompt.NotificationSlidePageFragment;
import app.prompt.StreakFragment;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.ui.base.ViewFinder;

import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The prompt screen: NotificationActivity's slides as a reminder, widget or list row
 * opens it, the slides' write, share and like buttons, the options sheet, the ad slides, the sale
 * offer and the widget refresh when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptTest {
    /**
     * setClass only points the intent at NotificationActivity and keeps the caller's extras. The
     * controller is returned so a test can later drive pause, stop and destroy.
     */
    private static ActivityController<NotificationActivity> controller(Intent intent) {
        intent.setClass(app(), NotificationActivity.class);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static NotificationActivity open(Intent intent) {
        return controller(intent).get();
    }

    private static ViewPager2 pager(NotificationActivity activity) {
        return activity.findViewById(ResourceIds.pager);
    }

    private static Fragment page(NotificationActivity activity, int position) {
        // Jumps without smooth scrolling. idle() then lets the adapter attach that position's
        // fragment before the tag lookup.
        pager(activity).setCurrentItem(position, false);
        idle();
        // Null if no fragment has been created for that position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static View pageView(NotificationActivity activity, int position) {
        return page(activity, position).requireView();
    }

    private static String text(NotificationActivity activity, int position) {
        return ((TextView) pageView(activity, position).findViewById(ResourceIds.text_slideshow)).getText().toString();
    }

    /**
     * Visits every position, which creates each page once. Ad slides are skipped, leaving only the
     * prompt texts in pager order.
     */
    private static List<String> texts(NotificationActivity activity) {
        ArrayList<String> texts = new ArrayList<>();
        for (int position = 0; position < pager(activity).getAdapter().getItemCount(); position++) {
            if (page(activity, position) instanceof NotificationSlidePageFragment) {
                texts.add(text(activity, position));
            }
        }
        return texts;
    }

    // J31: a category row opens ten of its questions, with ad slides between them for an unpaid user.
    @Test
    public void aCategoryShowsTenOfItsQuestionsWithAdSlidesForAnUnpaidUser() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));

        assertFalse(activity.isFinishing());
        // 12 pages: ten prompt slides plus two ad slides for an unpaid user.
        assertEquals(12, pager(activity).getAdapter().getItemCount());
        List<String> questions = Arrays.asList(ViewFinder.getQuestionsForType(activity, 1));
        // Every shown text comes from the type-1 question list. Only membership is checked, not
        // order, since the ten are drawn from the longer list.
        assertTrue(questions.containsAll(texts(activity)));
        assertEquals(10, texts(activity).size());
        // The two ad slides sit at positions 2 and 6.
        assertTrue(page(activity, 2) instanceof NotificationAdSliderFragment);
        assertTrue(page(activity, 6) instanceof NotificationAdSliderFragment);
        assertEquals(View.VISIBLE, activity.binding.goPremiumButton.getVisibility());
        // The first opening sets the shown counter to 1 and writes a positive last-used timestamp.
        assertEquals(1, prefs().getInt("NOTIFICATION_ACTIVITY_SHOWN_TIMES", 0));
        assertTrue(prefs().getLong("APP_USED_LAST_TIME_3", 0L) > 0L);
    }

    // J31: a reminder's notification opens the questions chosen for that reminder.
    @Test
    public void aReminderShowsTheQuestionsChosenForIt() {
        // A type-1 reminder whose chosen indices are 0 and 2. Its alarm id is read back by type so
        // the intent refers to this row.
        e_2.m().saveItem(new ReminderData(1, 0, 7, Arrays.asList(0, 2), new ArrayList<>(), 9, 0, "", 0, 1000L, 1, 0, 0, 0L));
        int alarmId = e_2.m().getItemIdByType(1);

        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_ALARM_ID", alarmId));

        String[] questions = ViewFinder.getQuestionsForType(activity, 1);
        // Exactly the two chosen questions, in index order, with nothing else.
        assertEquals(Arrays.asList(questions[0], questions[2]), texts(activity));
    }

    // J31: a pushed message is one slide without ads; the "yesterday" push draws one of its prompts.
    @Test
    public void aPushedMessageIsOneSlideWithoutAds() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", "Be kind today"));
        assertEquals(1, pager(activity).getAdapter().getItemCount());
        assertEquals("Be kind today", text(activity, 0));

        // An empty message together with a push alarm time makes the screen draw its slide from
        // yesterday_prompts instead of showing the message.
        activity = open(new Intent().putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", "")
                .putExtra("INTENT_EXTRA_PUSH_ALARM_TIME", System.currentTimeMillis()));
        List<String> prompts = Arrays.asList(activity.getResources().getStringArray(app.resources.StringArrays.yesterday_prompts));
        assertTrue(prompts.contains(text(activity, 0)));
    }

    // J31: an affirmation challenge's reminder draws the day's affirmations once, stores them
    // (affirmationChallenges) and shows the same set when the reminder is opened again.
    @Test
    public void aChallengeDayDrawsItsAffirmationsOnceAndKeepsThem() {
        long challenge = 5000L;
        e_2.m().saveItem(new ReminderData(3008, 0, 8, new ArrayList<>(), new ArrayList<>(), 9, 0, "", 7, challenge, 1, 0, 0, 0L));
        // Day 2 with a fixed alarm time. Both openings get a copy of this intent, so they see
        // identical extras.
        Intent intent = new Intent().putExtra("INTENT_EXTRA_ALARM_ID", e_2.m().getItemIdByType(3008))
                .putExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", challenge).putExtra("INTENT_EXTRA_CHALLENGE_DAY", 2)
                .putExtra("INTENT_EXTRA_ALARM_TIME", 1_700_000_000_000L);

        List<String> first = texts(open(new Intent(intent)));
        List<String> again = texts(open(new Intent(intent)));

        // The expected count comes from AppUtils for type 3008, not from a literal, so it follows
        // that method.
        assertEquals(app.util.AppUtils.getRandomQuestionsCount(app(), 3008), first.size());
        assertEquals(first, again);
        // A single stored row for type 3008 shows that the second opening reused the first draw
        // instead of adding another.
        android.database.Cursor rows = e_2.m().getReadableDatabase().rawQuery("select * from affirmationChallenges where type=3008", null);
        assertEquals(1, rows.getCount());
        rows.close();
    }

    // J35: the last day of a challenge ends with the rate-us slide; "ok, sure" opens the rate-the-app sheet.
    @Test
    public void theLastChallengeDayEndsWithTheRateUsSlide() {
        long challenge = 6000L;
        e_2.m().saveItem(new ReminderData(3008, 0, 8, new ArrayList<>(), new ArrayList<>(), 9, 0, "", 7, challenge, 1, 0, 0, 0L));
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_ALARM_ID", e_2.m().getItemIdByType(3008))
                .putExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", challenge).putExtra("INTENT_EXTRA_CHALLENGE_DAY", 7));
        // Index of the final page, which on the last day is the rate-us slide.
        int last = pager(activity).getAdapter().getItemCount() - 1;

        View rateSlide = pageView(activity, last);
        // The rate-us slide is the ad slide fragment with its rateUsLayout shown.
        assertTrue(page(activity, last) instanceof NotificationAdSliderFragment);
        assertEquals(View.VISIBLE, rateSlide.findViewById(ResourceIds.rateUsLayout).getVisibility());
        rateSlide.findViewById(ResourceIds.okSureButton).performClick();
        idle();

        // After "ok, sure" the slide hides its rate-us layout, and the sheet is shown under its
        // tag.
        assertEquals(View.GONE, rateSlide.findViewById(ResourceIds.rateUsLayout).getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("rateAppBottomDialog"));
    }

    // J31: the chosen background theme is the screen's background.
    @Test
    public void theChosenBackgroundThemeIsTheScreensBackground() {
        // Theme 3 is committed before the activity reads it during setup.
        prefs().edit().putInt("PREFERENCES_BACKGROUND_THEME", 3).commit();
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        int expected = app.util.ThemeHelper.getThemeBackgroundRes(activity, 3);
        // Compares the resource id the background drawable was created from with what ThemeHelper
        // maps theme 3 to.
        assertEquals(expected, shadowOf(activity.binding.root.getBackground()).getCreatedFromResId());
    }

    // J31 error paths: EXIT, no content, and a reminder without questions close the screen.
    @Test
    public void theScreenClosesWhenThereIsNothingToShow() {
        Intent exit = new Intent(app(), NotificationActivity.class).putExtra("EXIT", true).putExtra("INTENT_EXTRA_TYPE", 1);
        // create() alone is enough: EXIT makes the activity finish during onCreate, before any
        // content is built.
        assertTrue(Robolectric.buildActivity(NotificationActivity.class, exit).create().get().isFinishing());
        // With no extras at all there is nothing to show, so the screen finishes.
        assertTrue(open(new Intent()).isFinishing());
        // No reminder is saved under this id, so the screen shows the no-questions toast and
        // finishes.
        assertTrue(open(new Intent().putExtra("INTENT_EXTRA_ALARM_ID", 424242)).isFinishing());
        assertEquals(app().getString(StringResources.label_no_questions_toast), ShadowToast.getTextOfLatestToast());
    }

    // J32: the write button opens the journal editor with the prompt as its question.
    @Test
    public void writeOpensTheJournalEditorWithThePrompt() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", "What made you smile?"));

        pageView(activity, 0).findViewById(ResourceIds.writeButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JourneyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("What made you smile?", next.getStringExtra("EXTRA_QUESTION"));
        // The lookup defaults to true, so the assertion passes only if the extra is present and
        // false.
        assertFalse(next.getBooleanExtra("EXTRA_IS_AFFIRMATION", true));
    }

    // J33: the share button offers the prompt text to other apps.
    @Test
    public void shareOffersThePromptText() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", "I am enough"));

        pageView(activity, 0).findViewById(ResourceIds.shareButton).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("I am enough", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Like an affirmation: the like button stores it among the liked affirmations and removes it again.
    @Test
    public void likingAnAffirmationStoresAndRemovesIt() {
        // Type 107 opens slides whose like button is shown, unlike type 1 below.
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 107));
        View like = pageView(activity, 0).findViewById(ResourceIds.likeButton);
        String affirmation = text(activity, 0);
        assertEquals(View.VISIBLE, like.getVisibility());
        assertFalse(like.isSelected());

        // Each click flips the selection and adds or removes the text from the stored list in
        // step.
        like.performClick();
        assertTrue(like.isSelected());
        assertTrue(e_2.m().getAffirmations().contains(affirmation));

        like.performClick();
        assertFalse(like.isSelected());
        assertFalse(e_2.m().getAffirmations().contains(affirmation));
    }

    // Questions have no like button.
    @Test
    public void questionsHaveNoLikeButton() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        assertEquals(View.GONE, pageView(activity, 0).findViewById(ResourceIds.likeButton).getVisibility());
    }

    // J34: the streak button opens the options sheet; its cards lead to the main screen or premium.
    @Test
    public void theOptionsSheetLeadsToTheAppsScreens() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        // For this unpaid user the streak button is hidden and challengeButton opens the options
        // sheet.
        assertEquals(View.GONE, activity.binding.currentStreakButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.challengeButton.getVisibility());
        activity.binding.challengeButton.performClick();
        idle();

        StreakFragment sheet = (StreakFragment) activity.getSupportFragmentManager().findFragmentByTag("MoreOptionsBottomSheet");
        assertNotNull(sheet);
        View streaksOption = sheet.requireView().findViewById(ResourceIds.streaksOption);
        assertEquals(View.VISIBLE, streaksOption.getVisibility());
        // firstOption starts MainActivity with INTENT_EXTRA_SELECT_REMINDER and finishes the
        // prompt screen.
        sheet.requireView().findViewById(ResourceIds.firstOption).performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SELECT_REMINDER", false));
        assertTrue(activity.isFinishing());
    }

    // J34 gate: for an unpaid user the streaks card opens the premium screen.
    @Test
    public void theStreaksCardOpensPremiumForAnUnpaidUser() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        activity.binding.challengeButton.performClick();
        idle();
        StreakFragment sheet = (StreakFragment) activity.getSupportFragmentManager().findFragmentByTag("MoreOptionsBottomSheet");

        // For an unpaid user the streaks card is gated: it starts the premium screen.
        sheet.requireView().findViewById(ResourceIds.streaksOption).performClick();
        idle();

        assertEquals(GoPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // J35: the ad slide gets no ad from the stand-in and offers premium instead; its button opens the premium screen.
    @Test
    public void anAdSlideWithoutAnAdOffersPremium() {
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        View adSlide = pageView(activity, 2);

        // With no ad loaded, both the native ad layout and the rate-us layout stay hidden, and the
        // premium view is shown in their place.
        assertEquals(View.GONE, adSlide.findViewById(ResourceIds.nativeAdRelativeLayout).getVisibility());
        assertEquals(View.GONE, adSlide.findViewById(ResourceIds.rateUsLayout).getVisibility());
        assertEquals(View.VISIBLE, adSlide.findViewById(ResourceIds.premiumView).getVisibility());
        adSlide.findViewById(ResourceIds.goPremiumButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoPremiumActivity.class.getName(), next.getComponent().getClassName());
        // Default true, so this passes only if the extra is present and false, meaning the full
        // offer rather than remove-ads only.
        assertFalse(next.getBooleanExtra("SHOW_JUST_REMOVE_ADS", true));
    }

    private static String popupText(PopupWindow popup) {
        StringBuilder text = new StringBuilder();
        collectText(popup.getContentView(), text);
        return text.toString();
    }

    /**
     * Appends TextView texts in depth-first order. Unlike dump in LaunchApp, it ignores
     * visibility.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    // J36: while a sale runs an unpaid user gets the sale offer over the premium button.
    @Test
    public void aRunningSaleIsOfferedToAnUnpaidUser() {
        // The sale window started an hour ago (3_600_000 ms) and ends in three days (3 ×
        // 86_400_000 ms), so now lies inside it.
        long now = System.currentTimeMillis();
        prefs().edit().putBoolean("PREFERENCES_FIRST_BACKGROUND_INFO_SHOWN", true).putLong("WHEN_SALE_STARTS", now - 3_600_000L).putLong("WHEN_SALE_ENDS", now + 3 * 86_400_000L)
                .putInt("SALE_ID", 4).putInt("SALE_PERCENTAGE", 50).commit();

        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        // Advances the main looper clock by 300 ms, so tasks posted with a delay up to that long
        // run too.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // The _50 resource matches SALE_PERCENTAGE 50.
        assertEquals(app().getString(StringResources.label_go_premium_limited_time_info_50), popupText(popup));
        // The flag name is IS_SALE_FIRST_TIME_SHOWN with SALE_ID 4 appended, so each sale id is
        // tracked separately.
        assertTrue(prefs().getBoolean("IS_SALE_FIRST_TIME_SHOWN4", false));
        assertTrue(activity.getViewModel().saleShown);
    }

    // J36 rule: no sale, no offer.
    @Test
    public void noSaleNoOffer() {
        prefs().edit().putBoolean("PREFERENCES_FIRST_BACKGROUND_INFO_SHOWN", true).commit();
        NotificationActivity activity = open(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertFalse(activity.getViewModel().saleShown);
        // Null means no popup window was created at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /**
     * Keeps only the broadcasts sent so far with the APPWIDGET_UPDATE action; all others are
     * ignored.
     */
    private static List<Intent> widgetUpdates() {
        ArrayList<Intent> updates = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) {
                updates.add(intent);
            }
        }
        return updates;
    }

    // J37: a journal entry written during the visit grows the streak, and closing the screen refreshes the widgets.
    @Test
    public void closingAfterTheStreakGrewRefreshesTheWidgets() {
        ActivityController<NotificationActivity> controller = controller(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        // Saved after the screen opened, with the current time, so the journal gains a day while
        // the screen is open.
        e_2.m().saveOwnJourney(new JourneyItem(0, System.currentTimeMillis(), 0L, "", "I smiled at a stranger"));

        // The refresh is checked after closing, so the full pause, stop and destroy sequence is
        // driven.
        controller.pause().stop().destroy();

        List<Intent> updates = widgetUpdates();
        // Exactly one update broadcast, addressed to PositiveAppWidgetProvider.
        assertEquals(1, updates.size());
        assertEquals(PositiveAppWidgetProvider.class.getName(), updates.get(0).getComponent().getClassName());
    }

    // J37 rule: without a new journal day nothing is refreshed; a widget's own launch with NO_UPDATE never is.
    @Test
    public void closingWithoutANewJournalDayLeavesTheWidgets() {
        // No journal entry is saved during this visit, so closing sends no update broadcast.
        controller(new Intent().putExtra("INTENT_EXTRA_TYPE", 1)).pause().stop().destroy();
        assertTrue(widgetUpdates().isEmpty());
    }
}
