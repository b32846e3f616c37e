package async;

/**
 * Stand-in: kotlinx.coroutines.CompletedExceptionally (internal to kotlinx-coroutines), the
 * state of a coroutine that failed; it holds the exception.
 */
public class FailedResult {
    public final Throwable cause;

    /**
     * handled tells whether the exception was already handled; nothing here reads it.
     */
    public FailedResult(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
