package app.loading;

/** Stand-in: a task completion source that takes one value or one failure. */
public interface LoadCallback<T> {
    void setResult(T result);

    void setException(Exception exception);
}
