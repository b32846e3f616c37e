package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in: androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (package-private): the
 * future handed out for a Completer; it reads from its delegate, which the Completer completes.
 */
public final class SafeFuture<V> implements Future<V> {
    public final Completer completer;
    public final ResolvableFuture<V> delegate = new ResolvableFuture<>();

    public SafeFuture(Completer completer) {
        this.completer = completer;
    }

    /**
     * Cancelling only cancels the delegate here; androidx's SafeFuture also fires the completer's
     * cancellation listeners when the cancel succeeds.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
