package async;

/**
 * Stand-in: kotlinx.coroutines.JobSupportKt internals (the private COMPLETING_ALREADY marker and
 * the internal unboxState) that AppUtils.startUndispatchedOrReturn reads.
 */
public final class CoroutineSupport {
    /**
     * Returned by makeCompletingOnce when the coroutine is already completing.
     */
    public static final Object COMPLETING_ALREADY = new Object();

    private CoroutineSupport() {
    }

    /**
     * kotlinx boxes some incomplete states; no state here is boxed, so the state comes back as it
     * is.
     */
    public static Object unboxState(Object state) {
        return state;
    }
}
