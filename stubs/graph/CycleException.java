package graph;

/**
 * Stand-in: firebase-components' DependencyCycleException.
 */
public final class CycleException extends RuntimeException {
    /**
     * Takes a ready message, unlike firebase-components, which builds it from the cycle's
     * component list.
     */
    public CycleException(String message) {
        super(message);
    }
}
