package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in: Play Billing's purchase-flow callback. The stand-in BillingClient calls it only to
 * report a refused purchase flow (BILLING_UNAVAILABLE, no purchases).
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
