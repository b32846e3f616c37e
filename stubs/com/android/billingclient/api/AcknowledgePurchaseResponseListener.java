package com.android.billingclient.api;

/**
 * Stand-in: Play Billing's answer to acknowledgePurchase.
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
