package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

/**
 * Stand-in: Mobile Ads' internal ping reporter (zzf.zzc), as the R8-merged com.bumptech.glide.g
 * calls it. Nothing is reported here.
 */
public final class zzf {
    public static void zzc(Object target, Object source, String action, Pair... params) {
    }
}
