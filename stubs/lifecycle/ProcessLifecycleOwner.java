package lifecycle;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in: the private state of androidx.lifecycle.ProcessLifecycleOwner that its delayed
 * pause/stop runnable (copied into app.task.ReminderStep) reads: started (o) and resumed (p)
 * counters, pause (q) and stop (r) sent flags, and the registry (t).
 */
public final class ProcessLifecycleOwner {
    public int o;
    public int p;
    public boolean q = true;
    public boolean r = true;
    public LifecycleRegistry t;
}
