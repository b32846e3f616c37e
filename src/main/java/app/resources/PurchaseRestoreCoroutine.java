/*
 * Coroutine body that connects the application's BillingManager, logging rather than rethrowing
 * any exception. invoke builds a fresh instance through create and runs invokeSuspend once. The
 * body never suspends, so the call returns Unit as soon as connect returns or fails.
 */
package app.resources;

import app.billing.BillingManager;
import app.logging.ErrorLogger;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseRestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyPositiveFocusApplication application;

    public PurchaseRestoreCoroutine(DailyPositiveFocusApplication application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PurchaseRestoreCoroutine(this.application, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        PurchaseRestoreCoroutine coroutine = (PurchaseRestoreCoroutine) create(scope, (Continuation) completionObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the try, so the handler below does not catch
        // it.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // The field is read on each run, so whatever value the application holds at that
            // moment is used.
            BillingManager billingManager = this.application.billingManager;
            // When the field has not been injected, a named error is raised. That error, like any
            // connect failure, is caught and logged, so the coroutine still completes.
            if (billingManager == null) {
                checks.Intrinsics.i("billingManager");
                throw null;
            }
            billingManager.connect();
        } catch (Exception e) {
            // The exception object is not passed to logError.
            ErrorLogger.logError();
        }
        return Unit.INSTANCE;
    }
}
