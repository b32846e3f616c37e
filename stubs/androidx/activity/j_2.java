package androidx.activity;

/**
 * Stand-in: androidx.activity.FullyDrawnReporter's posted report runnable (a), whose body is
 * private to the library; app.task.ReminderStep only hands the reporter to it.
 */
public final class j_2 {
    public static void a(j_2 reporter) {
    }
}
