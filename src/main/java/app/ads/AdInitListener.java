/*
 * Receives the Mobile Ads SDK's initialization callback for a shared AdManager. It marks the
 * manager as initialized, logs each adapter's description and latency, and mutes ad audio
 * app-wide. For non-premium users it then starts the first native ad load through
 * AdManager.loadAds(false).
 */
package app.ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.logging.ErrorLogger;
import app.util.AppUtils;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {

    public final AdManager adManager;

    public final Application application;

    public AdInitListener(AdManager adManager, Application application) {
        this.adManager = adManager;
        this.application = application;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        ErrorLogger.logInfo();
        AdManager manager = this.adManager;
        // This is set before loadAds below because loadAds launches the native ad load job only
        // when initialized is true. Otherwise it would launch InitMobileAdsJob again.
        manager.initialized = true;
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        N5.g.e("getAdapterStatusMap(...)", statusMap);
        for (String it : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(it);
            N5.g.c(status);
            ErrorLogger.logAdapterStatus(it, status.getDescription(), status.getLatency());
        }
        // 0.0f mutes ad audio for the whole app, in line with the muted video start that
        // AdManager.createAdLoader sets.
        MobileAds.setAppVolume(0.0f);
        // Ads are only loaded right away for non-premium users
        if (!AppUtils.isPremium(this.application)) {
            manager.loadAds(false);
        }
    }
}
