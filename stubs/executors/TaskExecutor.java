package executors;

/**
 * Stand-in: the executor type app.task.ReminderStep casts a library holder's executor to.
 */
public interface TaskExecutor {
    void execute(Runnable task);
}
