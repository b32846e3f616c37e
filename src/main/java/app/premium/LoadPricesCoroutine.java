package app.premium;

import app.alarm.ResultKt;
import app.billing.BillingManager;

import callbacks.BindingCallback;

import com.google.android.gms.internal.measurement.h1;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import app.logging.ErrorLogger;

import suspending.SuspendBlock;

import unit.KotlinUnit;

/**
 * Coroutine body that asks the billing manager to refresh, passing a callback bound to the
 * activity.
 */
public final class LoadPricesCoroutine extends SuspendBlock implements Function2 {
    public final GoPremiumActivity activity;

    public LoadPricesCoroutine(GoPremiumActivity goPremiumActivity, Continuation continuation) {
        super(continuation);
        this.activity = goPremiumActivity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new LoadPricesCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invocation builds a fresh instance, so repeated launches never share state.
        LoadPricesCoroutine coroutine = (LoadPricesCoroutine) create((Continuation) continuation, coroutineScope);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GoPremiumActivity goPremiumActivity = this.activity;
        // If the coroutine was resumed with a failure, it is rethrown here before any work starts.
        ResultKt.throwIfFailed(result);
        // The outer catch swallows failures such as those from getPurchaseManager without logging,
        // so this coroutine never crashes the screen.
        try {
            BillingManager purchaseManager = goPremiumActivity.getPurchaseManager();
            BindingCallback callback = new BindingCallback(goPremiumActivity, 24);
            ErrorLogger.log();
            // refreshing is set before the client call, so it is already true while the request is
            // pending. It also stays true if the call throws.
            purchaseManager.refreshing = true;
            try {
                purchaseManager.client.c(new h1(purchaseManager, 6, callback));
            } catch (Exception e) {
                ErrorLogger.logError();
            }
        } catch (Exception e) {
        }
        return KotlinUnit.INSTANCE;
    }
}
