package futures;

/**
 * Stand-in: androidx.concurrent.futures.CallbackToFutureAdapter.Completer (its constructor and
 * fields are package-private): completes the SafeFuture it belongs to; tag names the producer.
 */
public final class Completer {
    public Object tag;
    public SafeFuture future;
    public ResolvableFuture cancellationFuture;

    /**
     * set returns nothing here and keeps its references, unlike androidx's Completer.set, which
     * reports whether the value was taken and releases the future once set.
     */
    @SuppressWarnings("unchecked")
    public void set(Object value) {
        this.future.delegate.set(value);
    }

    public void setException(Throwable error) {
        this.future.delegate.setException(error);
    }

    public void setCancelled() {
        this.future.delegate.cancel(true);
    }
}
