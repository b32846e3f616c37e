package com.google.firebase.perf.session;

import metrics.TraceCounters;

/**
 * Stand-in: Firebase Performance's PerfSession; a() builds the session record that
 * app.task.ReminderStep attaches to the app-start trace.
 */
public final class PerfSession {
    public TraceCounters a() {
        return new TraceCounters();
    }
}
