/*
 * Runs the activity's PDF export without ever suspending. invokeSuspend performs the export
 * synchronously and returns Unit. A failed incoming result is rethrown by throwOnFailure before
 * any export starts. Exceptions from the export itself are logged and never reach the caller.
 */
package app.challenges;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.logging.ErrorLogger;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;

/**
 * Coroutine body that runs the PDF export for the activity. create builds a copy bound to a
 * continuation; invoke creates that copy and runs it.
 */
public final class ChallengeStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChallengeActivity activity;

    public ChallengeStartCoroutine(ChallengeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChallengeStartCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // A fresh copy is created for each invocation, so this instance keeps no per-run state and
        // can be started again.
        ChallengeStartCoroutine coroutine = (ChallengeStartCoroutine) this.create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not checked; because the export never suspends, Unit is
        // returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            ChallengeActivity.exportToPdf(this.activity);
        } catch (Exception e) {
            ErrorLogger.logError();
        }

        return Unit.INSTANCE;
    }
}
