/*
 * Robolectric tests for the premium plans screen, the watch-an-ad-or-premium gate, ad consent, the
 * review prompt and the info page. Every test starts from a reset BillingClient, which is reset
 * again afterwards. Outcomes are read from the "PREFERENCES_NAME" preferences, from recorded
 * started intents and toasts, and from fragment managers. A user is premium only after
 * becomePremium() grants a purchase and runs the restore coroutine; all other tests run unpaid.
 * Every screen-starting helper idles afterwards so posted work has settled before the assertions.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.WatchAdOrPremiumDialogFragment;
import app.billing.BillingManager;
import app.data.ReminderData;
import app.info.InfoDialogFragment;
import app.resources.PurchaseRestoreCoroutine;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.review.ReviewBottomSheetFragment;
import app.review.ReviewPromptFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Premium, ads, consent, review and info pages. Through the billing stand-in a user
 * stays unpaid; only becomePremium() below, the test's own purchase on the stand-in, makes one.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Cast from RuntimeEnvironment's application. becomePremium replaces its billingManager field
     * directly.
     */
    private DailyPositiveFocusApplication application;

    @Before
    public void setUp() {
        // Clears any purchase granted earlier so the unpaid default holds. tearDown repeats this
        // so a granted purchase never carries into another test.
        BillingClient.resetForTest();
        application = (DailyPositiveFocusApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BillingClient.resetForTest();
    }

    /**
     * The same file name and private mode the app code reads, so edits made here change what the
     * activities see.
     */
    private SharedPreferences prefs() {
        return application.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
    }

    /** The test's own purchase on the billing stand-in, restored as at start (J70). */
    private void becomePremium() throws Exception {
        // Waits for the application's startup work before the purchase is granted, so the grant
        // and the restore below come after it.
        awaitStartupWork();
        BillingClient.grantPurchaseForTest(new Purchase("{\"orderId\":\"GPA.1111-1111-1111-11111\","
                + "\"packageName\":\"com.syvonix.dailypositivefocus\",\"productId\":\"questions_monthly_2023\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"premium-test-token\","
                + "\"acknowledged\":false}", ""));
        // A new BillingManager is built so that it sees the purchase just granted. Its scope is
        // built on EmptyCoroutineContext.
        application.billingManager = new BillingManager(application, CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        // runBlocking runs the restore coroutine to completion on the test thread, so the premium
        // flag is written before idle() and the assertion.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PurchaseRestoreCoroutine(application, null));
        idle();
        // Stops here if the restore did not mark the user premium, instead of letting a later
        // assertion fail for an unclear reason.
        assertTrue(prefs().getBoolean("PREFERENCES_IS_PREMIUM", false));
    }

    private MainActivity startMain(Intent intent) {
        // The same values LaunchApp seeds for a later start: past the first start, widget
        // suggestion counter at 3, widget info seen. They are committed before the activity is
        // built so it reads them during setup.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View headerPremiumButton(MainActivity activity) {
        // The premium button is found in header view 0 of the drawer's navView, not in the
        // activity's content layout.
        return activity.binding.navView.getHeaderView(0).findViewById(ResourceIds.goPremiumButton);
    }

    private static GoPremiumActivity startPremium(Intent intent) {
        GoPremiumActivity activity = Robolectric.buildActivity(GoPremiumActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private NotificationActivity openPrompts(Intent intent) {
        // Only the target component is set, so the caller's extras alone decide what the prompt
        // screen shows.
        intent.setClass(application, NotificationActivity.class);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    // J69: from the drawer header an unpaid user reaches the plans; the purchase finds no product
    // on the billing stand-in and ends unpaid.
    @Test
    public void theDrawerHeaderOpensThePlansAndAPurchaseEndsUnpaid() {
        MainActivity main = startMain(new Intent());
        View header = headerPremiumButton(main);
        assertEquals(View.VISIBLE, header.getVisibility());
        header.performClick();
        // getNextStartedActivity removes the recorded intent it returns, so a second call yields
        // the next one or null.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoPremiumActivity.class.getName(), next.getComponent().getClassName());

        // Replays the recorded intent, so the plans screen starts with exactly what the header
        // button sent.
        GoPremiumActivity premium = startPremium(next);
        // The annual card is the preselected plan when the screen opens.
        assertTrue(premium.binding.annual.isChecked());
        assertFalse(premium.binding.monthly.isChecked());
        premium.binding.goPremiumButton.performClick();
        idle();

        // With no product available, the purchase ends in the not-connected toast. The flag stays
        // false and the plans screen stays open.
        assertEquals(premium.getString(StringResources.purchase_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("PREFERENCES_IS_PREMIUM", false));
        assertFalse(premium.isFinishing());
    }

    // J69: the cards pick the plan; terms and privacy open in the browser.
    @Test
    public void thePlanCardsAndTheLegalLinks() {
        GoPremiumActivity premium = startPremium(new Intent(application, GoPremiumActivity.class));

        // The two cards act as a pair: checking one unchecks the other, in both directions.
        premium.binding.monthly.performClick();
        assertTrue(premium.binding.monthly.isChecked());
        assertFalse(premium.binding.annual.isChecked());
        premium.binding.annual.performClick();
        assertTrue(premium.binding.annual.isChecked());
        assertFalse(premium.binding.monthly.isChecked());

        premium.binding.termsAndConditions.performClick();
        Intent terms = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Only the path suffix is checked, so the test does not depend on the host.
        assertTrue(terms.getDataString().endsWith("/terms-and-conditions/"));
        premium.binding.privacyPolicyText.performClick();
        assertTrue(shadowOf(premium).getNextStartedActivity().getDataString().endsWith("/privacy-policy/"));
    }

    // J69 rule: "remove ads" (from an ad slide of a challenge) lists only the ad-free benefit.
    @Test
    public void theRemoveAdsOfferListsOnlyTheAdFreeBenefit() {
        // With SHOW_JUST_REMOVE_ADS true, the ad-free line premiumQuestionsInfo1 stays visible
        // while premiumAffirmationInfo2 is hidden. Without the extra, the second line shows again.
        GoPremiumActivity removeAds = startPremium(new Intent(application, GoPremiumActivity.class).putExtra("SHOW_JUST_REMOVE_ADS", true));
        assertEquals(View.VISIBLE, removeAds.binding.premiumQuestionsInfo1.getVisibility());
        assertEquals(View.GONE, removeAds.binding.premiumAffirmationInfo2.getVisibility());

        GoPremiumActivity full = startPremium(new Intent(application, GoPremiumActivity.class));
        assertEquals(View.VISIBLE, full.binding.premiumAffirmationInfo2.getVisibility());
    }

    // J69 rule: a premium user meets no premium offer: no header button, and the plans screen closes.
    @Test
    public void aPremiumUserMeetsNoOffer() throws Exception {
        becomePremium();
        assertEquals(View.GONE, headerPremiumButton(startMain(new Intent())).getVisibility());
        // For a premium user the plans screen already calls finish during setup.
        assertTrue(startPremium(new Intent(application, GoPremiumActivity.class)).isFinishing());
    }

    // J71: exporting the journal as an unpaid user meets the watch-an-ad-or-go-premium gate,
    // whose premium button leads to the plans.
    @Test
    public void exportingTheJournalUnpaidMeetsTheGate() {
        // INTENT_EXTRA_GO_TO_SETTINGS makes MainActivity open the settings destination, where the
        // export rows are.
        MainActivity main = startMain(new Intent().putExtra("INTENT_EXTRA_GO_TO_SETTINGS", true));
        main.findViewById(ResourceIds.exportJournalLayout).performClick();
        idle();

        // The nav host's primary navigation fragment is the destination currently shown, here
        // settings. The gate is added to that fragment's child manager, not the activity's.
        Fragment settings = main.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        WatchAdOrPremiumDialogFragment gate = (WatchAdOrPremiumDialogFragment) settings.getChildFragmentManager().findFragmentByTag("WatchAdOrPremiumDialog");
        assertNotNull(gate);
        // The gate title names the reward being unlocked, here the journal export.
        assertEquals(main.getString(StringResources.label_export_journal_reward), ((TextView) gate.binding.title).getText().toString());
        gate.binding.goPremiumButton.performClick();
        idle();

        assertEquals(GoPremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The premium button also dismisses the gate, so its tag no longer resolves.
        assertNull(settings.getChildFragmentManager().findFragmentByTag("WatchAdOrPremiumDialog"));
    }

    // J71 rule: closing the gate opens nothing and leaves the user unpaid.
    @Test
    public void closingTheGateOpensNothing() {
        MainActivity main = startMain(new Intent().putExtra("INTENT_EXTRA_GO_TO_SETTINGS", true));
        main.findViewById(ResourceIds.exportTasksLayout).performClick();
        idle();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        WatchAdOrPremiumDialogFragment gate = (WatchAdOrPremiumDialogFragment) settings.getChildFragmentManager().findFragmentByTag("WatchAdOrPremiumDialog");
        // The tasks export row opens the same gate with its own reward title.
        assertEquals(main.getString(StringResources.label_export_tasks_reward), ((TextView) gate.binding.title).getText().toString());

        gate.binding.closeButton.performClick();
        idle();

        assertNull(settings.getChildFragmentManager().findFragmentByTag("WatchAdOrPremiumDialog"));
        // Null means closing the gate started no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(prefs().getBoolean("PREFERENCES_IS_PREMIUM", false));
    }

    /** Waits until an ad load has failed on the ads stand-in (AdListenerAdapter records NATIVE_AD_LOADED). */
    private void waitForAFailedAdLoad() throws InterruptedException {
        // Polls at most 200 times with 20 ms sleeps, about 4 seconds, since the ad load completes
        // off the test's own flow. idle() runs whatever it posts back each round. It returns
        // silently on timeout, and the caller's NATIVE_AD_LOADED assertion then fails.
        for (int i = 0; i < 200 && prefs().getLong("NATIVE_AD_LOADED", 0L) == 0L; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    // J72 and J12: on the prompt screen an unpaid user's consent is gathered, then the ads are
    // asked for; the stand-in delivers none, so the slides keep their no-ad state.
    @Test
    public void anUnpaidUserIsAskedForConsentThenAdsThatNeverCome() throws InterruptedException {
        // The first opening shows and records the consent form. The second opening, below, is the
        // one that goes on to request ads.
        openPrompts(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        assertTrue(prefs().getBoolean("PREFERENCES_CONSENT_FORM_IS_SHOWN", false));

        NotificationActivity activity = openPrompts(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));
        waitForAFailedAdLoad();

        // handledIntent is true here and false for the premium user in aPremiumUserGetsNoAds.
        assertTrue(activity.handledIntent);
        assertTrue(application.adManager.initialized);
        assertTrue(prefs().getLong("NATIVE_AD_LOADED", 0L) > 0L);
        assertTrue(application.adManager.nativeAds.isEmpty());
        // 12 pages: ten prompt slides plus two ad slides, which stay in the pager even though no
        // native ad arrived.
        assertEquals(12, ((ViewPager2) activity.binding.pager).getAdapter().getItemCount());
    }

    // J72 rule: a premium user is asked for neither consent nor ads, and gets no ad slides.
    @Test
    public void aPremiumUserGetsNoAds() throws Exception {
        becomePremium();
        NotificationActivity activity = openPrompts(new Intent().putExtra("INTENT_EXTRA_TYPE", 1));

        // 10 pages: the same category without the two ad slides an unpaid user gets.
        assertEquals(10, ((ViewPager2) activity.binding.pager).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.goPremiumButton.getVisibility());
        assertFalse(activity.handledIntent);
        assertFalse(prefs().getBoolean("PREFERENCES_CONSENT_FORM_IS_SHOWN", false));
    }

    // J12: a later start of the main screen gathers consent and then frees the orientation.
    @Test
    public void aLaterStartGathersConsent() {
        MainActivity main = startMain(new Intent());
        assertTrue(prefs().getBoolean("PREFERENCES_CONSENT_FORM_IS_SHOWN", false));
        // UNSPECIFIED means the activity no longer fixes the orientation once consent has been
        // gathered.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());
    }

    private NotificationActivity finishChallenge() {
        // Any group id works as long as the saved reminder and the intent carry the same one. The
        // other tests use different ids.
        long challenge = 7000L;
        // Saves a type-3008 reminder carrying the group id, then reads the id back by type so the
        // intent points at that row. Day 7 is the challenge's last day, whose finish brings up the
        // review sheet.
        e_2.m().saveItem(new ReminderData(3008, 0, 8, new ArrayList<>(), new ArrayList<>(), 9, 0, "", 7, challenge, 1, 0, 0, 0L));
        return openPrompts(new Intent().putExtra("INTENT_EXTRA_ALARM_ID", e_2.m().getItemIdByType(3008))
                .putExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", challenge).putExtra("INTENT_EXTRA_CHALLENGE_DAY", 7));
    }

    private static ReviewBottomSheetFragment reviewSheet(NotificationActivity activity) {
        // The tag under which the rate-the-app sheet is shown; null once it has been dismissed.
        return (ReviewBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("rateAppBottomDialog");
    }

    private static View reviewPage(ReviewBottomSheetFragment sheet) {
        // Idles first so that a page swap triggered by the previous click is committed before the
        // child fragment is looked up.
        idle();
        return ((ReviewPromptFragment) sheet.getChildFragmentManager().findFragmentById(ResourceIds.fragment_container)).requireView();
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(ResourceIds.infoTitle)).getText().toString();
    }

    // J73: finishing a challenge asks whether the user likes the app; "yes" then "ok, sure" hands
    // over to Play's in-app review and closes the sheet.
    @Test
    public void aFinishedChallengeAsksForAReview() {
        NotificationActivity activity = finishChallenge();
        ReviewBottomSheetFragment sheet = reviewSheet(activity);
        assertNotNull(sheet);
        View page = reviewPage(sheet);
        assertEquals(activity.getString(StringResources.label_do_you_like_using_app), title(page));

        // On the first page, okSureButton is the "yes" answer. It replaces the page inside the
        // same sheet instead of closing it.
        page.findViewById(ResourceIds.okSureButton).performClick();
        page = reviewPage(sheet);
        assertEquals(activity.getString(StringResources.label_do_you_like_using_app_review), title(page));
        assertEquals(View.VISIBLE, page.findViewById(ResourceIds.laterButton).getVisibility());
        page.findViewById(ResourceIds.okSureButton).performClick();
        idle();

        // The sheet's view model sets isFeedbackVisible to true on this path, and the sheet itself
        // has been dismissed.
        assertEquals(Boolean.TRUE, sheet.getViewModel().isFeedbackVisible.getValue());
        assertNull(reviewSheet(activity));
    }

    // J73: "not really" asks for feedback; "ok, sure" writes an e-mail and the prompt is not offered again.
    @Test
    public void notReallyLeadsToAFeedbackEmail() {
        NotificationActivity activity = finishChallenge();
        ReviewBottomSheetFragment sheet = reviewSheet(activity);
        // On the first page, noThanksButton is the "not really" answer, which leads to the
        // feedback page.
        reviewPage(sheet).findViewById(ResourceIds.noThanksButton).performClick();
        View page = reviewPage(sheet);
        assertEquals(activity.getString(StringResources.label_do_you_like_using_app_give_feedback), title(page));

        page.findViewById(ResourceIds.okSureButton).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // message/rfc822 is the e-mail MIME type, so the chooser offers mail apps.
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // This flag stops the prompt from being offered on later finished challenges.
        assertTrue(prefs().getBoolean("PREFERENCES_IS_REVIEW_DIALOG_SHOWN", false));
        assertNull(reviewSheet(activity));
    }

    // J73 rules: "no thanks" ends the prompt for good, "later" only closes it; once shown it is not offered again.
    @Test
    public void noThanksEndsThePromptAndLaterOnlyClosesIt() {
        NotificationActivity activity = finishChallenge();
        ReviewBottomSheetFragment sheet = reviewSheet(activity);
        reviewPage(sheet).findViewById(ResourceIds.okSureButton).performClick();
        // "Later" closes the sheet but leaves PREFERENCES_IS_REVIEW_DIALOG_SHOWN false, so the
        // next finished challenge shows it again.
        reviewPage(sheet).findViewById(ResourceIds.laterButton).performClick();
        idle();
        assertNull(reviewSheet(activity));
        assertFalse(prefs().getBoolean("PREFERENCES_IS_REVIEW_DIALOG_SHOWN", false));

        activity = finishChallenge();
        sheet = reviewSheet(activity);
        reviewPage(sheet).findViewById(ResourceIds.okSureButton).performClick();
        reviewPage(sheet).findViewById(ResourceIds.noThanksButton).performClick();
        idle();
        assertNull(reviewSheet(activity));
        assertTrue(prefs().getBoolean("PREFERENCES_IS_REVIEW_DIALOG_SHOWN", false));

        // Once "no thanks" has set the flag, a third finished challenge opens no sheet.
        assertNull(reviewSheet(finishChallenge()));
    }

    // J74: the question list's info action opens the questions' info page.
    @Test
    public void theInfoActionOpensTheInfoPage() {
        MainActivity main = startMain(new Intent());
        // clickMenuItem returns true only when the activity handled the info action.
        assertTrue(shadowOf(main).clickMenuItem(ResourceIds.action_info));
        idle();

        InfoDialogFragment info = (InfoDialogFragment) main.getSupportFragmentManager().findFragmentByTag("infoDialog");
        assertNotNull(info);
        TextView title = ((DialogFragment) info).getDialog().findViewById(ResourceIds.infoTitle);
        // The expected title comes from the app's own getInfoTitle for 10000, so the test follows
        // any change to that text.
        assertEquals(app.alarm.ResultKt.getInfoTitle(main, 10000), title.getText().toString());
    }
}
