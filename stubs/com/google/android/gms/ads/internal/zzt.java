package com.google.android.gms.ads.internal;

import android.util.Log;

/**
 * Stand-in: Mobile Ads' internal error reporter (zzt.zzo().h(tag, error)), as the R8-merged
 * com.bumptech.glide.g calls it. It writes to logcat.
 */
public final class zzt {
    private static final zzt INSTANCE = new zzt();

    public static zzt zzo() {
        return INSTANCE;
    }

    public void h(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
