package com.google.firebase.perf.util;

/**
 * Stand-in: Firebase Performance's Timer under the names app.task.ReminderStep reads: o is the
 * start in microseconds, c(end) the microseconds from this timer to end.
 */
public final class Timer {
    public long o;

    public long c(Timer end) {
        return end.o - this.o;
    }
}
