/*
 * Coroutine body that restarts reminders with the captured context and swallows any exception, so
 * the call completes with Unit either way.
 */
package app.resources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

public final class WidgetRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured context; create copies it into each new instance.
     */
    public final Context $context;

    public WidgetRefreshCoroutine(Context context, Continuation completion) {
        super(2, completion);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WidgetRefreshCoroutine(this.$context, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        WidgetRefreshCoroutine coroutine = (WidgetRefreshCoroutine) create(scope, (Continuation) completionObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Uses the context as given, unlike AppContextRefreshCoroutine, which first takes the
            // application context; both pass false for the two flags.
            reminders.ReminderScheduler.restartReminders(this.$context, false, false);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
