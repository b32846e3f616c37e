package providers;

/**
 * Stand-in: firebase-components' Provider (javax.inject.Provider style), a lazily supplied value.
 */
public interface Result {
    Object get();
}
