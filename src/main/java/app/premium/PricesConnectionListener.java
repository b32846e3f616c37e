/*
 * Turns the billing client's connection callbacks into state on BillingManager, the connected and
 * refreshing flags, and then runs the callback that loads the prices.
 */
package app.premium;

import app.billing.BillingManager;
import app.logging.ErrorLogger;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;

/**
 * Answer to the connection request that LoadPricesCoroutine makes for the premium screen: records
 * on the billing manager whether the client is connected, then runs the price load. The load runs
 * either way, so without a connection the screen shows its plans with no prices instead of
 * spinning.
 */
public final class PricesConnectionListener implements BillingClientStateListener {
    public final BillingManager billingManager;
    /**
     * Invoked once per setup answer, after both flags are set, so it sees the final connected
     * state.
     */
    public final Function0 onAnswer;

    public PricesConnectionListener(BillingManager billingManager, Function0 onAnswer) {
        this.billingManager = billingManager;
        this.onAnswer = onAnswer;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        ErrorLogger.log(billingResult.getResponseCode());
        // 0 is BillingResponseCode.OK.
        this.billingManager.setConnected(billingResult.getResponseCode() == 0);
        // Refreshing is cleared on both outcomes, so the manager is not left marked as refreshing
        // after an answer.
        this.billingManager.setRefreshing(false);
        this.onAnswer.invoke();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A dropped connection only clears the flags; onAnswer is not called here, so prices are
        // loaded only after a setup answer.
        this.billingManager.setConnected(false);
        this.billingManager.setRefreshing(false);
    }
}
