/*
 * A coroutine body that starts loading subscription prices for the premium screen. It marks the
 * activity's BillingManager as refreshing, then opens the billing client connection. The
 * connection uses a PricesConnectionListener that holds the manager and a
 * LoadPremiumOffersCallback for the activity. The loaded result arrives later through that
 * listener, not as this coroutine's return value.
 */
package app.premium;

import app.alarm.ResultKt;
import app.billing.BillingManager;

import kotlin.jvm.functions.Function0;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.logging.ErrorLogger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class LoadPricesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoPremiumActivity activity;

    public LoadPricesCoroutine(GoPremiumActivity goPremiumActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = goPremiumActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadPricesCoroutine(this.activity, continuation);
    }

    /**
     * Builds a fresh instance through create and runs its body directly, then returns Unit. The
     * instance this is called on never runs its own body.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        LoadPricesCoroutine coroutine = (LoadPricesCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GoPremiumActivity goPremiumActivity = this.activity;
        // A failed resume rethrows here, before any billing work begins.
        ResultKt.throwIfFailed(result);
        try {
            BillingManager purchaseManager = goPremiumActivity.getPurchaseManager();
            Function0 callback = new LoadPremiumOffersCallback(goPremiumActivity);
            ErrorLogger.log();
            // Refreshing is set before startConnection is called, so it is already true whenever
            // the listener gets its callback.
            purchaseManager.setRefreshing(true);
            try {
                purchaseManager.getBillingClient().startConnection(new PricesConnectionListener(purchaseManager, callback));
            } catch (Exception e) {
                // A failure to start the connection is logged, and the coroutine still completes
                // with Unit.
                ErrorLogger.logError();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
