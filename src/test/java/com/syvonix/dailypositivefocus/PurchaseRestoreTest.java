/*
 * Checks that restoring purchases through PurchaseRestoreCoroutine sets or clears the
 * PREFERENCES_IS_PREMIUM flag from what BillingClient reports, and that it acknowledges a
 * subscription that is not yet acknowledged. Each test resets BillingClient's test state and puts
 * a fresh BillingManager on the application. It then either runs the restore coroutine to its end
 * on the test thread or launches it the way start-up does, and reads the flag from the
 * PREFERENCES_NAME preferences. BillingClient's state is reset again after every test, so granted
 * purchases and acknowledgements never carry into the next test.
 */
package com.syvonix.dailypositivefocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.BillingManager;
import app.resources.PurchaseRestoreCoroutine;
import app.resources.StringResources;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J70, restore purchases at start: PurchaseRestoreCoroutine connects the app's BillingManager, whose
 * purchase query goes to the billing stand-in and sets or clears PREFERENCES_IS_PREMIUM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DailyPositiveFocusApplication.class)
public class PurchaseRestoreTest {
    /**
     * The running application, cast from Robolectric's; each test overwrites its billingManager
     * field.
     */
    private DailyPositiveFocusApplication application;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // Clears purchases granted and tokens acknowledged by an earlier test, before anything can
        // connect and query.
        BillingClient.resetForTest();
        application = (DailyPositiveFocusApplication) RuntimeEnvironment.getApplication();
        // Start-up work is awaited first, so it has finished before the BillingManager it may have
        // used is replaced below.
        TestScreens.awaitStartupWork();
        // A new, unconnected manager, so a true getConnected afterwards shows that the restore
        // itself connected it.
        application.billingManager = new BillingManager(application,
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        // The same preferences file and key that the assertions read the premium flag from.
        preferences = application.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // BillingClient's test state is static, so leaving it set would affect the following test
        // class too.
        BillingClient.resetForTest();
    }

    /** The billing stand-in answers on the main Looper, as Play Billing does for a caller without one. */
    private void restorePurchases() throws InterruptedException {
        // runBlocking returns only when the coroutine has finished, but the billing replies may
        // still be waiting as queued messages.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PurchaseRestoreCoroutine(application, null));
        // Without draining the main Looper here, the query's reply would still be queued and the
        // flag unchanged when the test checks it.
        TestScreens.idle();
    }

    /** A subscription bought on Google Play and not yet acknowledged. */
    private static Purchase unacknowledgedPurchase(String token) throws org.json.JSONException {
        // acknowledged is false, so the restore has something to acknowledge, and the token is a
        // parameter so the test can check that exact token afterwards.
        return new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\"com.syvonix.dailypositivefocus\","
                + "\"productId\":\"positive_thoughts_annual_offers\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "");
    }

    @Test
    public void nothingBoughtLeavesTheAppUnpaid() throws InterruptedException {
        // BillingClient starts empty after the reset, so the query finds no purchase.
        restorePurchases();

        assertTrue(application.billingManager.getConnected());
        // With no purchase the flag keeps its default of false.
        assertFalse(preferences.getBoolean("PREFERENCES_IS_PREMIUM", false));
    }

    @Test
    public void aPremiumFlagWithoutAPurchaseIsCleared() throws InterruptedException {
        // commit writes synchronously, so the flag is already true when the restore reads and
        // rewrites it.
        preferences.edit().putBoolean("PREFERENCES_IS_PREMIUM", true).commit();

        restorePurchases();

        // A set flag with no matching purchase is turned off, not left as it was.
        assertFalse(preferences.getBoolean("PREFERENCES_IS_PREMIUM", false));
    }

    @Test
    public void aPurchaseMadeByTheTestIsRestoredAndAcknowledged() throws Exception {
        // The granted purchase is what the restore's query returns.
        BillingClient.grantPurchaseForTest(unacknowledgedPurchase("test-purchase-token"));

        restorePurchases();

        assertTrue(preferences.getBoolean("PREFERENCES_IS_PREMIUM", false));
        // The acknowledgement is recorded under the token built into the granted purchase.
        assertTrue(BillingClient.isAcknowledgedForTest("test-purchase-token"));
    }

    @Test
    public void anUnacknowledgedPurchaseFoundAtStartMakesTheUserPaidInThatStart() throws Exception {
        BillingClient.grantPurchaseForTest(unacknowledgedPurchase("start-purchase-token"));

        // As the application's onCreate starts it: on the app's start-up scope, off the main thread.
        BuildersKt.launch(application.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PurchaseRestoreCoroutine(application, null));
        // launch returns at once and the work runs off the main thread, so the flag is polled
        // until it becomes true instead of being read straight away.
        TestScreens.eventually(() -> preferences.getBoolean("PREFERENCES_IS_PREMIUM", false));

        // The acknowledgement must also happen on this start-up path, not only when the restore
        // runs blocking.
        assertTrue(BillingClient.isAcknowledgedForTest("start-purchase-token"));
        // The user is thanked with a toast in the same start in which the purchase was found.
        assertEquals(application.getString(StringResources.thank_you_for_subscription), ShadowToast.getTextOfLatestToast());
    }
}
