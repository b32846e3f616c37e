package metrics;

/**
 * Stand-in: Firebase Performance's PerfSession record (com.google.firebase.perf.v1.PerfSession), as
 * attached to a trace; it carries nothing here.
 */
public final class TraceCounters {
}
