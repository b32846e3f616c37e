package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Stand-in: measurement's event logger as com.bumptech.glide.g uses it (o = the owning service;
 * q, s = log an event, A = set a user property). Analytics is not available here: nothing is sent.
 */
public class B0_2 {
    public Object o;

    public void q(String origin, String name, Bundle params, boolean a, boolean b, long time) {
    }

    public void A(long time, Object value, String origin, String name) {
    }

    public void s(long time, Bundle params, String origin, String name) {
    }
}
