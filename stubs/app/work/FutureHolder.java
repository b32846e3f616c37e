package app.work;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in: androidx.work's internal JobListenableFuture (work-runtime, not public API), the
 * ListenableFuture that a coroutine Job completes. Only the settable future its completion handler
 * (FragmentActionLambda index 2) completes, cancels or fails is kept.
 */
public final class FutureHolder {
    public final SettableFuture<Object> future = SettableFuture.create();
}
