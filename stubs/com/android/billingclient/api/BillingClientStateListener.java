package com.android.billingclient.api;

/**
 * Stand-in: Play Billing's connection callback. The stand-in BillingClient answers every
 * startConnection with onBillingSetupFinished(OK).
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
