package com.google.android.gms.measurement.internal;

/**
 * Stand-in: the measurement service as com.bumptech.glide.g reads it (B = clock, u = config,
 * v = persisted state, w = logger, D = event logger; h, i, k = initialization checks).
 */
public class g0_2 {
    public Object B = new Object();
    public Config u = new Config();
    public V_2 v;
    public K_2 w;
    public B0_2 D;

    public static void h(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void i(Object component) {
        h(component);
    }

    public static void k(Object component) {
        h(component);
    }

    public boolean f() {
        return false;
    }

    public Sessions o() {
        return new Sessions();
    }

    /** Stand-in: the feature-flag config; every flag is off. */
    public static final class Config {
        public boolean t(String appId, Object flag) {
            return false;
        }
    }

    /** Stand-in: the session helper reached through o(). */
    public static final class Sessions {
        public void q() {
        }
    }
}
