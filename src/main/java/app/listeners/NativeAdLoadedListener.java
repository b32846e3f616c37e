/*
 * Receives each native ad as it finishes loading and hands it to the shared ad manager, whose list
 * is guarded by the list's own monitor.
 */
package app.listeners;

import app.ads.AdManager;
import app.logging.ErrorLogger;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad listener; kind 7 caches each loaded ad in the AdManager and clears its loading flag, so
 * the prompt screen can show it and a later loadAds may run.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final int kind;

    public NativeAdLoadedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // owner must be an AdManager; any other object throws ClassCastException here.
        AdManager adManager = (AdManager) owner;
        synchronized (adManager.nativeAds) {
            adManager.nativeAds.add(nativeAd);
        }
        adManager.loading = false;
        // The size is read after the add, so it counts the new ad; with two ads already cached the
        // log shows 3.
        ErrorLogger.logInfo(kind, adManager.nativeAds.size());
    }
}
