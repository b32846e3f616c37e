package com.google.android.gms.measurement.internal;

import android.content.Intent;

/** Stand-in: the measurement service's receiver hook; with no measurement it ignores the intent. */
public class A0_2 {
    public static void a(Intent intent) {
    }
}
