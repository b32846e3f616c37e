package com.google.android.gms.ads.initialization;

/**
 * Stand-in: Google Mobile Ads' initialization callback; the stand-in's MobileAds.initialize calls
 * it at once.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
