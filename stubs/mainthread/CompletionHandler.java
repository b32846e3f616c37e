package mainthread;

import futures.Completer;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Stand-in: the completion handler of concurrent-futures-ktx's Deferred.asListenableFuture (an
 * R8-merged lambda; ViewFinder uses kind 3): passes the Deferred's outcome to the Completer.
 */
public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final Completer completer;
    /**
     * Stored but never read here; every kind runs the same completion body.
     */
    public final int kind;
    public final Deferred deferred;

    public CompletionHandler(Completer completer, int kind, Deferred deferred) {
        this.completer = completer;
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            this.completer.set(this.deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            this.completer.setCancelled();
        } else {
            this.completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
