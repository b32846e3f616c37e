package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.r6;

/**
 * Stand-in: Mobile Ads' internal flag reader (zzba.zzc().a(flag)), as the R8-merged
 * com.bumptech.glide.g calls it. Mobile Ads is not available here: every flag has its default.
 */
public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(r6 flag) {
        return flag.defaultValue;
    }
}
