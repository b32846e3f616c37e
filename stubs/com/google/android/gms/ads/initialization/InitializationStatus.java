package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in: Google Mobile Ads' InitializationStatus: the state of each mediation adapter by class
 * name. The stand-in's MobileAds reports none.
 */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
