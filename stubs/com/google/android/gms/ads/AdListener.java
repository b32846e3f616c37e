package com.google.android.gms.ads;

/**
 * Stand-in: Google Mobile Ads' AdListener: the ad events, each doing nothing unless overridden. The
 * stand-in only ever calls onAdFailedToLoad (no fill).
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
