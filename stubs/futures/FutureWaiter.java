package futures;

/**
 * Stand-in: androidx.concurrent.futures.AbstractResolvableFuture.Waiter (private), named only in
 * AppUtils' abstract compare-and-swap members.
 */
public final class FutureWaiter {
}
