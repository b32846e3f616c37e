package metrics;

/**
 * Stand-in: Firebase Performance's ApplicationProcessState, the one value app.task.ReminderStep
 * logs the app-start trace with.
 */
public enum PerfSessionType {
    FOREGROUND_BACKGROUND
}
