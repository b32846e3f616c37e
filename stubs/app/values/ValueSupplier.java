package app.values;

/** Stand-in: a deferred value. */
public interface ValueSupplier<T> {
    T get() throws Exception;
}
