package clicks;

/**
 * Stand-in: kotlinx.coroutines.internal.ScopeCoroutine (internal to kotlinx-coroutines), the
 * coroutine that AppUtils.startUndispatchedOrReturn completes; only the member it calls.
 */
public abstract class NavigateClickListener {
    /**
     * Moves the coroutine towards its final state: returns the final state, or
     * CoroutineSupport.COMPLETING_ALREADY when it is already completing.
     */
    public abstract Object makeCompletingOnce(Object proposedUpdate);
}
