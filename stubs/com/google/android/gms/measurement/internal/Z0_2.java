package com.google.android.gms.measurement.internal;

/**
 * Stand-in: the measurement session tracker that com.bumptech.glide.g acts for (o = the owning
 * service; k, o = thread and state checks).
 */
public class Z0_2 {
    public Object o;

    public void k() {
    }

    public void o() {
    }
}
