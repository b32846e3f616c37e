/*
 * Reports the outcome of a Play services task to ErrorLogger under the listener's kind.
 */
package app.common;

import app.logging.ErrorLogger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Completion listener of a messaging-topic task; kind 4 logs whether the subscription went through. */
public final class TopicListener implements OnCompleteListener {
    public final int kind;

    public TopicListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ErrorLogger.log(kind, "subscribed");
        } else {
            // On failure the task's exception is logged instead of the success message.
            ErrorLogger.logError(kind, task.getException());
        }
    }
}
