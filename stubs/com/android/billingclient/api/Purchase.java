package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in: Play Billing's Purchase: the purchase JSON as Google Play signs it (fields such as
 * "purchaseToken", "purchaseState", "acknowledged") and its signature. Only a test creates one
 * and hands it to BillingClient.grantPurchaseForTest.
 */
public final class Purchase {
    private final String originalJson;
    private final JSONObject parsedJson;

    /**
     * The signature is not kept, whereas Play Billing's Purchase returns it from getSignature.
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }
}
