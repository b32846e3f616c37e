package com.google.android.gms.ads.nonagon.signalgeneration;

/**
 * Stand-in: Mobile Ads' signal-collection result type, only cast by com.bumptech.glide.g.
 */
public class zzam {
}
