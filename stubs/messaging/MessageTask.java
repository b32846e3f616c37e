package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in: firebase-messaging's WithinAppServiceConnection.BindRequest, a message intent handed to
 * the messaging service and the task that completes when the service is done with it.
 */
public final class MessageTask {
    public Intent intent;
    public final Completion completion = new Completion();

    /** The request's task source; d(result) completes it unless it already is. */
    public static final class Completion {
        public final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        public boolean d(Object result) {
            return source.trySetResult(null);
        }
    }
}
