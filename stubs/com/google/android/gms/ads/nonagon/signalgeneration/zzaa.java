package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in: the fields and the retry call of Mobile Ads' signal generator that the R8-merged
 * com.bumptech.glide.g uses (A, s = reporting targets, S = retry count, R = initialized).
 */
public class zzaa {
    public Object A;
    public Object s;
    public final AtomicInteger S = new AtomicInteger();
    public final AtomicBoolean R = new AtomicBoolean();

    public void B1() {
    }
}
