package futures;

/**
 * Stand-in: androidx.concurrent.futures.AbstractResolvableFuture.Listener (private), named only
 * in AppUtils' abstract compare-and-swap members.
 */
public final class FutureListener {
}
