package com.google.android.gms.ads.initialization;

/**
 * Stand-in: Google Mobile Ads' AdapterStatus of one mediation adapter (description and start-up
 * latency). The stand-in's MobileAds reports no adapters.
 */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
