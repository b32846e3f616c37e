package app.providers;

/** Stand-in: the listener of a Firebase-components deferred provider. */
public interface ResultListener {
    void handle(Result result);
}
