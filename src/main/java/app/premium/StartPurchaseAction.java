package app.premium;

import app.alarm.ResultKt;
import app.alarm.databinding.GoPremiumBinding;
import app.billing.BillingManager;
import app.resources.StringResources;

import android.widget.Toast;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import preferences.BooleanPreference;
import preferences.LongPreference;

import checks.Intrinsics;

import suspending.SuspendBlock;

import unit.KotlinUnit;

/**
 * Launches the billing flow for the selected option. If that option has no product, it tries the
 * fallback product, and if that is also missing, it shows a toast.
 */
public final class StartPurchaseAction extends SuspendBlock implements Function2 {
    public Object scope;
    public final GoPremiumActivity activity;

    public StartPurchaseAction(GoPremiumActivity goPremiumActivity, Continuation continuation) {
        super(continuation);
        this.activity = goPremiumActivity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        StartPurchaseAction startPurchaseAction = new StartPurchaseAction(this.activity, continuation);
        // The scope is kept on the new instance because invokeSuspend reads it back from this
        // field.
        startPurchaseAction.scope = scope;
        return startPurchaseAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        StartPurchaseAction action = (StartPurchaseAction) create((Continuation) continuation, coroutineScope);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfFailed(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GoPremiumActivity goPremiumActivity = this.activity;
        GoPremiumBinding goPremiumBinding = goPremiumActivity.binding;
        // Both branches share fallbackStarted. It stays null unless the fallback flow was
        // launched.
        KotlinUnit fallbackStarted = null;
        if (goPremiumBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // The branch follows firstOptionButton.x. When it is false, the second option's product
        // and offer are used.
        boolean firstOptionChecked = goPremiumBinding.firstOptionButton.x;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        if (firstOptionChecked) {
            BooleanPreference product = goPremiumActivity.getViewModel().firstOptionProduct;
            KotlinUnit started;
            if (product != null) {
                BillingManager purchaseManager = goPremiumActivity.getPurchaseManager();
                LongPreference offer = goPremiumActivity.getViewModel().firstOptionOffer;
                // A missing offer is passed as null here, whereas the fallback below passes an
                // empty string.
                purchaseManager.launchBillingFlow(goPremiumActivity, product, offer != null ? offer.value : null);
                started = unit;
            } else {
                started = null;
            }
            // started is null only when the selected option has no product. Only then is the
            // fallback product tried.
            if (started == null) {
                BooleanPreference fallbackProduct = goPremiumActivity.getViewModel().fallbackProduct;
                if (fallbackProduct != null) {
                    goPremiumActivity.getPurchaseManager().launchBillingFlow(goPremiumActivity, fallbackProduct, "");
                    fallbackStarted = unit;
                }
                // The toast (duration 1 is Toast.LENGTH_LONG) appears only when neither the option
                // product nor the fallback product exists.
                if (fallbackStarted == null) {
                    Toast.makeText(goPremiumActivity, StringResources.purchase_not_connected, 1).show();
                }
            }
        } else {
            BooleanPreference product = goPremiumActivity.getViewModel().secondOptionProduct;
            KotlinUnit started;
            if (product != null) {
                BillingManager purchaseManager = goPremiumActivity.getPurchaseManager();
                LongPreference offer = goPremiumActivity.getViewModel().secondOptionOffer;
                purchaseManager.launchBillingFlow(goPremiumActivity, product, offer != null ? offer.value : null);
                started = unit;
            } else {
                started = null;
            }
            if (started == null) {
                BooleanPreference fallbackProduct = goPremiumActivity.getViewModel().fallbackProduct;
                if (fallbackProduct != null) {
                    goPremiumActivity.getPurchaseManager().launchBillingFlow(goPremiumActivity, fallbackProduct, "");
                    fallbackStarted = unit;
                }
                if (fallbackStarted == null) {
                    Toast.makeText(goPremiumActivity, StringResources.purchase_not_connected, 1).show();
                }
            }
        }
        return unit;
    }
}
