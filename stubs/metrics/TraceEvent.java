package metrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: Firebase Performance's TraceMetric record (com.google.firebase.perf.v1.TraceMetric):
 * a named span with its start and duration in microseconds, its subtraces and sessions.
 */
public final class TraceEvent {
    public String name;
    public long startTime;
    public long duration;
    public final List<TraceEvent> subtraces = new ArrayList<>();
    public final List<TraceCounters> perfSessions = new ArrayList<>();

    public static TraceEventBuilder newBuilder() {
        return new TraceEventBuilder();
    }

    /**
     * Null subtraces, like a null session in addPerfSession, are stored here; protobuf-lite's
     * generated adders throw NullPointerException.
     */
    public static void addAllSubtraces(TraceEvent event, Iterable<? extends TraceEvent> subtraces) {
        for (TraceEvent subtrace : subtraces) {
            event.subtraces.add(subtrace);
        }
    }

    public static void addPerfSession(TraceEvent event, TraceCounters session) {
        event.perfSessions.add(session);
    }

    TraceEvent copy() {
        TraceEvent copy = new TraceEvent();
        copy.name = name;
        copy.startTime = startTime;
        copy.duration = duration;
        copy.subtraces.addAll(subtraces);
        copy.perfSessions.addAll(perfSessions);
        return copy;
    }
}
