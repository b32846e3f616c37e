package app.ads;

import M5.p_2;

import V5.s_2;

import app.logging.ErrorLogger;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

/**
 * Coroutine body that starts the Mobile Ads SDK; AdInitListener finishes the work.
 */
public final class InitMobileAdsJob extends H5.j_2 implements p_2 {

    public final Application application;

    public final AdManager adManager;

    public InitMobileAdsJob(F5.d completion, AdManager adManager, Application application) {
        super(completion);
        this.application = application;
        this.adManager = adManager;
    }

    @Override
    public final F5.d a(F5.d completion, Object obj) {
        Application application = this.application;
        return new InitMobileAdsJob(completion, adManager, application);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        s_2 scope = (s_2) obj;
        InitMobileAdsJob job = (InitMobileAdsJob) a((F5.d) obj2, scope);
        D5.g unit = D5.g.c;
        job.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        AdManager manager = this.adManager;
        // Rethrows if the resumed result holds a failure, so nothing below runs after an error.
        j1.a_2.M(result);
        // Initializes the Mobile Ads SDK; failures reset the loading state
        try {
            Application application = this.application;
            MobileAds.initialize(application, new AdInitListener(manager, application));
        } catch (Exception | NoClassDefFoundError e) {
            ErrorLogger.logError();
            manager.loading = false;
        }
        return D5.g.c;
    }
}
