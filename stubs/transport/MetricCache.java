package transport;

import java.util.concurrent.Executor;

/**
 * Stand-in: Firebase Performance's TransportManager, whose executor app.task.ReminderStep hands a
 * finished trace to. Tasks run at once on the calling thread.
 */
public final class MetricCache {
    /**
     * Runs each task at once on the calling thread, unlike TransportManager's background executor.
     */
    public final Executor executor = Runnable::run;
}
