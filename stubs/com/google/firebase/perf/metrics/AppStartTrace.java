package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import transport.MetricCache;

/**
 * Stand-in: Firebase Performance's app-start trace (firebase-perf is not served), with the fields
 * app.task.ReminderStep's default kind reads to log the start: the process start (s), the first
 * activity's onCreate (t), onStart (u) and onResume (v) times, the session (w) and the transport
 * (p). Nothing in the app creates one.
 */
public final class AppStartTrace {
    public Timer s;
    public Timer t;
    public Timer u;
    public Timer v;
    public PerfSession w;
    public MetricCache p;
}
