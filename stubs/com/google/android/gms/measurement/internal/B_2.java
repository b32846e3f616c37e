package com.google.android.gms.measurement.internal;

/**
 * Stand-in: the three measurement feature flags the R8-merged com.bumptech.glide.g checks.
 */
public final class B_2 {
    public static final Object u0 = new Object();
    public static final Object Z = new Object();
    public static final Object c0 = new Object();
}
