package com.google.android.gms.internal.ads;

/**
 * Stand-in: the two Mobile Ads flags the R8-merged com.bumptech.glide.g reads (A8 = retry
 * webview initialization, B8 = its retry limit).
 */
public final class w6 {
    public static final r6 A8 = new r6(Boolean.FALSE);
    public static final r6 B8 = new r6(Integer.valueOf(3));
}
