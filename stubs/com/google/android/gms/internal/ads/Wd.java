package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in: Mobile Ads' internal logger (zze = info, zzh = error), as the R8-merged
 * com.bumptech.glide.g calls it. It writes to logcat.
 */
public final class Wd {
    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
