package androidx.activity;

/**
 * Stand-in: androidx.activity's ComponentActivity.ReportFullyDrawnExecutorImpl (private); only its
 * pending runnable (p), which app.task.ReminderStep runs once.
 */
public final class h_2 {
    public Runnable p;
}
