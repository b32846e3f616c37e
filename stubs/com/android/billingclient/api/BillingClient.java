package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in: Play Billing's BillingClient (Play Billing is not served here). It connects at once,
 * answers that nothing is bought, finds no product to sell and refuses every purchase flow with
 * BILLING_UNAVAILABLE, so the app stays unpaid. Callbacks come as Play Billing documents them: those of
 * the UI-thread methods (startConnection, launchBillingFlow) on the main Looper, those of the any-thread
 * methods on the calling thread (through its Looper, or at once on a thread that has none).
 * Only a test's own call to grantPurchaseForTest makes the stand-in report a purchase; that
 * purchase can then be acknowledged like on Google Play.
 */
public final class BillingClient {

    /** The response codes the stand-in answers with (values as in Play Billing). */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_NOT_OWNED = 8;
    }

    private static final List<Purchase> grantedPurchases = new ArrayList<>();
    private static final Set<String> acknowledgedTokens = new HashSet<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, while Play Billing's builder uses it to bind to the Play Store
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // ready is never set back to false, so this stub never calls onBillingServiceDisconnected;
        // Play Billing calls it when its service connection drops.
        ready = true;
        deliverOnUiThread(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /**
     * params is ignored, so every granted purchase is listed whatever its product type; Play
     * Billing lists only purchases of the type asked for.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned;
        synchronized (grantedPurchases) {
            owned = new ArrayList<>(grantedPurchases);
        }
        deliver(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult billingResult = ready ? result(BillingResponseCode.OK, "") : disconnected();
        deliver(() -> listener.onProductDetailsResponse(billingResult, new ArrayList<>()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        String token = params.getPurchaseToken();
        synchronized (grantedPurchases) {
            for (int i = 0; i < grantedPurchases.size(); i++) {
                Purchase purchase = grantedPurchases.get(i);
                if (token.equals(purchase.getPurchaseToken())) {
                    // Play keeps the acknowledgement: later queries report the purchase acknowledged.
                    grantedPurchases.set(i, acknowledged(purchase));
                    acknowledgedTokens.add(token);
                    deliver(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
                    return;
                }
            }
        }
        deliver(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned")));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult refused = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device");
        if (purchasesUpdatedListener != null) {
            deliverOnUiThread(() -> purchasesUpdatedListener.onPurchasesUpdated(refused, null));
        }
        return refused;
    }

    /** Test hook: from now on every BillingClient reports this purchase as owned. */
    public static void grantPurchaseForTest(Purchase purchase) {
        synchronized (grantedPurchases) {
            grantedPurchases.add(purchase);
        }
    }

    /** Test hook: whether acknowledgePurchase accepted the purchase with this token. */
    public static boolean isAcknowledgedForTest(String purchaseToken) {
        synchronized (grantedPurchases) {
            return acknowledgedTokens.contains(purchaseToken);
        }
    }

    /** Test hook: forgets every purchase and acknowledgement a test made. */
    public static void resetForTest() {
        synchronized (grantedPurchases) {
            grantedPurchases.clear();
            acknowledgedTokens.clear();
        }
    }

    private static void deliverOnUiThread(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static void deliver(Runnable callback) {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(callback);
        } else {
            callback.run();
        }
    }

    private static Purchase acknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("acknowledged", true);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            return purchase;
        }
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds even with no listener set or with enablePendingPurchases never called,
         * whereas Play Billing's build() throws IllegalArgumentException in either case.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
