/*
 * Asks the activity's AdManager to load ads once, passing false, from inside a coroutine. invoke
 * builds a fresh instance with create and runs invokeSuspend to completion. It always returns
 * Unit, so the caller gets no result or error back.
 */
package app.prompt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import app.ads.AdManager;
import app.logging.ErrorLogger;

public final class AdRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * adManager is read from this activity when invokeSuspend runs, not when the coroutine is
     * built.
     */
    public final NotificationActivity activity;

    public AdRefreshCoroutine(NotificationActivity notificationActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = notificationActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        AdRefreshCoroutine coroutine = (AdRefreshCoroutine) create(scope, (Continuation) continuationObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, outside the try block, so it is not logged and
        // swallowed like the errors below.
        ResultKt.throwOnFailure(result);
        // Any exception from loadAds, or from a missing adManager, is logged here and not
        // rethrown.
        try {
            AdManager adManager = this.activity.adManager;
            if (adManager != null) {
                adManager.loadAds(false);
            } else {
                checks.Intrinsics.i("adManager");
                throw null;
            }
        } catch (Exception e) {
            ErrorLogger.error();
        }
        return Unit.INSTANCE;
    }
}
