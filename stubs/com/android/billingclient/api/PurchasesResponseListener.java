package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in: Play Billing's answer to queryPurchasesAsync: OK with the purchases owned (none, unless
 * a test gave the stand-in one).
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
