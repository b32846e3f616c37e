package app.ads;

import M5.p_2;

import V5.s_2;

import app.logging.ErrorLogger;

import android.app.Application;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Coroutine body that builds an AdLoader and requests native ads.
 */
public final class LoadNativeAdJob extends H5.j_2 implements p_2 {

    public final AdManager adManager;

    public final Application application;

    public LoadNativeAdJob(F5.d completion, AdManager adManager, Application application) {
        super(completion);
        this.adManager = adManager;
        this.application = application;
    }

    @Override
    public final F5.d a(F5.d completion, Object obj) {
        Application application = this.application;
        return new LoadNativeAdJob(completion, adManager, application);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        s_2 scope = (s_2) obj;
        LoadNativeAdJob job = (LoadNativeAdJob) a((F5.d) obj2, scope);
        D5.g unit = D5.g.c;
        job.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        AdManager manager = this.adManager;
        // Rethrows if the resumed result holds a failure.
        j1.a_2.M(result);
        try {
            AdLoader it = AdManager.createAdLoader(manager, this.application);
            // A failure while building the loader and a failure while requesting both clear the
            // loading flag, so a later loadAds can try again.
            try {
                // Requests up to three native ads
                it.loadAds(new AdRequest.Builder().build(), 3);
            } catch (Exception e) {
                ErrorLogger.logError();
                manager.loading = false;
            }
        } catch (Exception e2) {
            // When loading succeeds, loading is not cleared here and stays true for the listeners
            // to reset.
            manager.loading = false;
            ErrorLogger.logError();
        }
        return D5.g.c;
    }
}
