/*
 * Runs one step as a Kotlin suspend lambda: create makes a fresh instance bound to the same
 * fragment for each start, invoke starts it, and invokeSuspend does the work. There is no
 * suspension point, so a run finishes in one call and returns Unit.
 */
package app.prompt;

import app.task.ReminderStep;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of the options sheet: counts the journal streak off the main thread
 * (ReminderStep kind 1), which then posts the text to the sheet.
 */
public final class FetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StreakFragment fragment;

    public FetchContinuation(StreakFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is not kept; only the fragment and the new continuation are.
        return new FetchContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance, so the lambda can start several times without sharing
        // state between runs.
        return ((FetchContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any work runs.
        ResultKt.throwOnFailure(result);
        // run is called directly, not posted, so the step runs on the coroutine's own thread.
        new ReminderStep(this.fragment, 1).run();
        return Unit.INSTANCE;
    }
}
