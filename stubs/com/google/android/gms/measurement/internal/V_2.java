package com.google.android.gms.measurement.internal;

/**
 * Stand-in: measurement's persisted state as com.bumptech.glide.g uses it (y = start-session flag,
 * B = last session time, G = stored referrer; r(time) = whether a new session is due).
 */
public class V_2 {
    public final BooleanPref y = new BooleanPref();
    public final LongPref B = new LongPref();
    public final StringPref G = new StringPref();

    public boolean r(long time) {
        return false;
    }

    /** Stand-in: a stored boolean. */
    public static final class BooleanPref {
        private boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    /** Stand-in: a stored long. */
    public static final class LongPref {
        private long value;

        public void b(long value) {
            this.value = value;
        }
    }

    /** Stand-in: a stored string. */
    public static final class StringPref {
        public String g() {
            return null;
        }
    }
}
