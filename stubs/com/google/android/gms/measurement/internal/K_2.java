package com.google.android.gms.measurement.internal;

import android.util.Log;

/**
 * Stand-in: measurement's logger with its verbose channel B, as com.bumptech.glide.g uses it. It
 * writes to logcat.
 */
public class K_2 {
    public final Channel B = new Channel();

    /** Stand-in: one log channel. */
    public static final class Channel {
        public void a(String message) {
            Log.v("FA", message);
        }

        public void b(String message, Object value) {
            Log.v("FA", message + ": " + value);
        }
    }
}
