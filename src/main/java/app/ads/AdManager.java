/*
 * Holds the native ad cache and the flags that coordinate ad initialization and loading. loadAds
 * is the entry point: it skips premium users and calls made while a load is running, and may
 * destroy the cached ads. It then launches either InitMobileAdsJob or LoadNativeAdJob.
 * InitMobileAdsJob's AdInitListener callback sets initialized and calls loadAds again.
 * LoadNativeAdJob requests ads through the loader that createAdLoader builds. Both jobs set
 * loading back to false when starting or requesting fails.
 */
package app.ads;

import app.listeners.NativeAdLoadedListener;
import app.logging.ErrorLogger;
import app.prompt.AdListenerAdapter;
import app.util.AppUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.app.Application;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

public final class AdManager {
    /**
     * Set just before LoadNativeAdJob is launched, and cleared here and in the jobs when a launch
     * or request fails. While it is true, loadAds does nothing at all, not even updating keepAds.
     */
    public boolean loading;
    public boolean initialized;
    public final Application application;
    public final CoroutineScope scope;
    /**
     * loadAds locks on this list while it destroys and clears the cached ads.
     */
    public final ArrayList<NativeAd> nativeAds;
    /**
     * Holds the z argument of the previous accepted loadAds call. It starts true, so the first
     * call never clears the cache.
     */
    public boolean keepAds;

    public AdManager(Application application, CoroutineScope scope) {
        this.application = application;
        this.scope = scope;
        this.nativeAds = new ArrayList<>();
        this.keepAds = true;
    }

    /**
     * Loaded ads go to NativeAdLoadedListener and load events go to AdListenerAdapter; video starts
     * muted.
     */
    public static final AdLoader createAdLoader(AdManager adManager, Application application) {
        // getClass() only makes a null adManager fail with NullPointerException here, before any
        // builder work is done.
        adManager.getClass();
        AdLoader.Builder builder = new AdLoader.Builder(application, "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(new NativeAdLoadedListener(adManager, 7));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        N5.g.e("build(...)", videoOptions);
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        N5.g.e("build(...)", nativeAdOptions);
        builder.withNativeAdOptions(nativeAdOptions);
        AdLoader build = builder.withAdListener(new AdListenerAdapter(adManager, 1)).build();
        N5.g.e("build(...)", build);
        return build;
    }

    /**
     * z decides whether the ads cached after this call survive the next accepted call. For
     * example, loadAds(true) then loadAds(false) keeps the cache on the second call, and a third
     * call destroys it. Any exception thrown inside is swallowed.
     */
    public final void loadAds(boolean z) {
        try {
            if (!AppUtils.isPremium(this.application) && !this.loading) {
                // Cached ads are destroyed unless the previous call asked to keep them
                if (!this.keepAds) {
                    synchronized (this.nativeAds) {
                        for (NativeAd ad : this.nativeAds) {
                            ad.destroy();
                        }
                        this.nativeAds.clear();
                    }
                }
                // Stored after the clear, so it takes effect on the next call, not this one.
                this.keepAds = z;
                // If the SDK is not initialized, initialization runs first. For non-premium users
                // AdInitListener then calls loadAds(false), which takes the else branch.
                if (!this.initialized) {
                    Application application = this.application;
                    ErrorLogger.logInfo();
                    try {
                        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitMobileAdsJob(null, this, application));
                    } catch (Exception e) {
                        ErrorLogger.logError();
                        this.loading = false;
                    }
                } else {
                    Application application = this.application;
                    ErrorLogger.logInfo();
                    if (this.initialized) {
                        if (this.loading) {
                            ErrorLogger.logInfo();
                        } else {
                            // Set before launching, so a second call that arrives before the job
                            // runs returns at the top check.
                            this.loading = true;
                            try {
                                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNativeAdJob(null, this, application));
                            } catch (Exception e) {
                                ErrorLogger.logError();
                                this.loading = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
