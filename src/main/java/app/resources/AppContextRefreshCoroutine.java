/*
 * Coroutine body that restarts scheduled reminders using the application context, swallowing any
 * exception so the coroutine always completes. invoke creates a fresh instance through create and
 * runs invokeSuspend once without suspending.
 */
package app.resources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

public final class AppContextRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyPositiveFocusApplication application;

    public AppContextRefreshCoroutine(DailyPositiveFocusApplication application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppContextRefreshCoroutine(this.application, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        AppContextRefreshCoroutine coroutine = (AppContextRefreshCoroutine) create(scope, (Continuation) completionObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, before the try, so it is not swallowed.
        ResultKt.throwOnFailure(result);
        try {
            Context applicationContext = this.application.getApplicationContext();
            N5.g.e("getApplicationContext(...)", applicationContext);
            // Both flags are false, the same arguments WidgetRefreshCoroutine passes with its own
            // context.
            reminders.ReminderScheduler.restartReminders(applicationContext, false, false);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
