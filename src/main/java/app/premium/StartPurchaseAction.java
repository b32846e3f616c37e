/*
 * A coroutine body, run by the purchase button, that starts a billing flow for the selected plan.
 * It reads the annual card's checked state from the activity's binding and takes a product and an
 * optional offer token from the activity's view model. It passes them to
 * BillingManager.launchBillingFlow. If the chosen product has not loaded, it falls back to
 * monthlyPriceStore with an empty offer token. If that is missing too, it shows the
 * purchase_not_connected toast.
 */
package app.premium;

import app.alarm.ResultKt;
import app.alarm.databinding.GoPremiumBinding;
import app.billing.BillingManager;
import app.resources.StringResources;

import android.widget.Toast;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import checks.Intrinsics;
import runtime.NullChecks;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class StartPurchaseAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GoPremiumActivity activity;

    public StartPurchaseAction(GoPremiumActivity goPremiumActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = goPremiumActivity;
    }

    /**
     * Copies the launch receiver into scope on the new instance. The instance built with a null
     * continuation stays a template that is never run.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        StartPurchaseAction startPurchaseAction = new StartPurchaseAction(this.activity, continuation);
        startPurchaseAction.scope = scope;
        return startPurchaseAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        StartPurchaseAction action = (StartPurchaseAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfFailed(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GoPremiumActivity goPremiumActivity = this.activity;
        GoPremiumBinding goPremiumBinding = goPremiumActivity.binding;
        // Set only when the monthly fallback launches. It decides whether the toast is shown.
        Unit fallbackStarted = null;
        // An unset binding stops the purchase here with an exception, before any billing call is
        // made.
        if (goPremiumBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The branch follows the annual card's checked state. When it is unchecked, the monthly
        // product and offer are used.
        boolean firstOptionChecked = goPremiumBinding.annual.isChecked();
        Unit unit = Unit.INSTANCE;
        if (firstOptionChecked) {
            ProductDetails product = goPremiumActivity.getViewModel().annualPriceStore;
            Unit started;
            if (product != null) {
                BillingManager purchaseManager = goPremiumActivity.getPurchaseManager();
                SubscriptionOfferDetails offer = goPremiumActivity.getViewModel().trialEndStore;
                // The offer token comes from trialEndStore when it is loaded; otherwise null is
                // passed.
                purchaseManager.launchBillingFlow(goPremiumActivity, product, offer != null ? offer.getOfferToken() : null);
                started = unit;
            } else {
                started = null;
            }
            // Example: annual checked, annualPriceStore null and monthlyPriceStore loaded gives a
            // monthly purchase with offer token "". With both null, only the toast appears.
            if (started == null) {
                ProductDetails fallbackProduct = goPremiumActivity.getViewModel().monthlyPriceStore;
                if (fallbackProduct != null) {
                    goPremiumActivity.getPurchaseManager().launchBillingFlow(goPremiumActivity, fallbackProduct, "");
                    fallbackStarted = unit;
                }
                if (fallbackStarted == null) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(goPremiumActivity, StringResources.purchase_not_connected, 1).show();
                }
            }
        } else {
            // The unchecked branch reads promoStore and takes its offer token from
            // trialStartStore. It uses the same monthly fallback and toast as the annual branch.
            ProductDetails product = goPremiumActivity.getViewModel().promoStore;
            Unit started;
            if (product != null) {
                BillingManager purchaseManager = goPremiumActivity.getPurchaseManager();
                SubscriptionOfferDetails offer = goPremiumActivity.getViewModel().trialStartStore;
                purchaseManager.launchBillingFlow(goPremiumActivity, product, offer != null ? offer.getOfferToken() : null);
                started = unit;
            } else {
                started = null;
            }
            if (started == null) {
                ProductDetails fallbackProduct = goPremiumActivity.getViewModel().monthlyPriceStore;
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
