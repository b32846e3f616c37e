package futures;

import java.util.concurrent.FutureTask;

/**
 * Stand-in: androidx.concurrent.futures.ResolvableFuture (concurrent-futures is only on the
 * runtime class path here): a future that is completed from outside with set, setException or
 * cancel.
 */
public class ResolvableFuture<V> extends FutureTask<V> {
    /**
     * As a FutureTask, run() completes it with null, unlike androidx's ResolvableFuture.
     */
    public ResolvableFuture() {
        super(() -> null);
    }

    @Override
    public void set(V value) {
        super.set(value);
    }

    @Override
    public void setException(Throwable error) {
        super.setException(error);
    }
}
