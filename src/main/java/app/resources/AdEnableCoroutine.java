/*
 * Coroutine body that asks the application's AdManager to load ads, logging any exception instead
 * of propagating it. create copies the captured application into a new instance bound to a
 * completion. invoke builds that instance and runs its body once. invokeSuspend never suspends, so
 * each run finishes in a single step and returns Unit.
 */
package app.resources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.ErrorLogger;

import app.ads.AdManager;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

public final class AdEnableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyPositiveFocusApplication application;

    public AdEnableCoroutine(DailyPositiveFocusApplication application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdEnableCoroutine(this.application, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        AdEnableCoroutine coroutine = (AdEnableCoroutine) create(scope, (Continuation) completionObject);
        Unit unit = Unit.INSTANCE;
        // The body completes without suspending, so its return value is discarded and Unit is
        // returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, outside the try, so the handler below does not
        // catch it.
        ResultKt.throwOnFailure(result);
        try {
            AdManager adManager = this.application.adManager;
            // An uninjected adManager raises an error. The catch logs it, along with any
            // loading failure, rather than letting it escape.
            if (adManager == null) {
                checks.Intrinsics.i("adManager");
                throw null;
            }
            adManager.loadAds(true);
        } catch (Exception e) {
            // Only Exception is caught, and the exception object itself is not passed to logError.
            ErrorLogger.logError();
        }

        return Unit.INSTANCE;
    }
}
