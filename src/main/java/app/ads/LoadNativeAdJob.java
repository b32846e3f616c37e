/*
 * Coroutine body that AdManager.loadAds launches once the SDK is initialized. It builds an
 * AdLoader through AdManager.createAdLoader and requests native ads with a default AdRequest.
 * create and invoke work as in InitMobileAdsJob, copying the captured fields into a fresh instance
 * and running the body once.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;



import app.logging.ErrorLogger;

import android.app.Application;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class LoadNativeAdJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdManager adManager;

    public final Application application;

    public LoadNativeAdJob(Continuation completion, AdManager adManager, Application application) {
        super(2, completion);
        this.adManager = adManager;
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Application application = this.application;
        return new LoadNativeAdJob(completion, adManager, application);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        LoadNativeAdJob job = (LoadNativeAdJob) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdManager manager = this.adManager;
        // Rethrows only if a failed result was passed in, and invoke passes Unit.
        ResultKt.throwOnFailure(result);
        // The outer catch covers failures while building the loader, and the inner one covers
        // failures while starting the request. Both clear loading so that the next loadAds call is
        // not blocked.
        try {
            AdLoader it = AdManager.createAdLoader(manager, this.application);
            try {
                // Requests up to three native ads
                it.loadAds(new AdRequest.Builder().build(), 3);
            } catch (Exception e) {
                ErrorLogger.logError();
                manager.loading = false;
            }
        } catch (Exception e2) {
            manager.loading = false;
            ErrorLogger.logError();
        }
        return Unit.INSTANCE;
    }
}
