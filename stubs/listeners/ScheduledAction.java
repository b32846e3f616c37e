package listeners;

import metrics.PerfSessionType;
import metrics.TraceEvent;
import transport.MetricCache;

/**
 * Stand-in: TransportManager's task that sends one trace (kind 5) with its process state. There is
 * no Firebase transport here, so the trace is dropped.
 */
public final class ScheduledAction implements Runnable {
    public final MetricCache cache;
    public final TraceEvent event;
    public final PerfSessionType state;
    public final int kind;

    public ScheduledAction(MetricCache cache, TraceEvent event, PerfSessionType state, int kind) {
        this.cache = cache;
        this.event = event;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
