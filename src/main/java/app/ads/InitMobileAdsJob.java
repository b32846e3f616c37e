/*
 * Coroutine body that AdManager.loadAds launches when the SDK is not yet initialized. It starts
 * Mobile Ads initialization with an AdInitListener bound to the same manager, and that listener's
 * callback triggers the actual ad load. create copies the captured manager and application into a
 * fresh instance for each start, and invoke runs the body once without suspending.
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

import com.google.android.gms.ads.MobileAds;

public final class InitMobileAdsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Application application;

    public final AdManager adManager;

    public InitMobileAdsJob(Continuation completion, AdManager adManager, Application application) {
        super(2, completion);
        this.application = application;
        this.adManager = adManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Application application = this.application;
        return new InitMobileAdsJob(completion, adManager, application);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        InitMobileAdsJob job = (InitMobileAdsJob) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdManager manager = this.adManager;
        // Rethrows a failed result passed in from a previous step. invoke passes Unit, so nothing
        // is thrown on a normal start.
        ResultKt.throwOnFailure(result);
        // Initializes the Mobile Ads SDK; failures reset the loading state
        try {
            Application application = this.application;
            MobileAds.initialize(application, new AdInitListener(manager, application));
        } catch (Exception | NoClassDefFoundError e) {
            ErrorLogger.logError();
            manager.loading = false;
        }
        return Unit.INSTANCE;
    }
}
