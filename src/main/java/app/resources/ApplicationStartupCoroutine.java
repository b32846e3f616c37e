/*
 * Coroutine body that initialises the Joda-Time Android library with the application. It has no
 * try/catch, unlike the other coroutine bodies here, so an exception from that call propagates to
 * the launching coroutine. invoke creates a fresh instance via create and runs the body once
 * without suspending.
 */
package app.resources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

public final class ApplicationStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyPositiveFocusApplication application;

    public ApplicationStartupCoroutine(DailyPositiveFocusApplication application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplicationStartupCoroutine(this.application, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        ApplicationStartupCoroutine coroutine = (ApplicationStartupCoroutine) create(scope, (Continuation) completionObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The library setup has to run before Joda-Time zone data is used; the application object
        // serves as its context.
        net.danlew.android.joda.JodaTimeAndroid.init(this.application);
        return Unit.INSTANCE;
    }
}
