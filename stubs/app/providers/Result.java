package app.providers;

/** Stand-in: a Firebase-components provider of one value. */
public interface Result {
    Object get();
}
