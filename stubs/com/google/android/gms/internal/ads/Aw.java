package com.google.android.gms.internal.ads;

/**
 * Stand-in: Mobile Ads' future callback under the R8-renamed method names that
 * com.bumptech.glide.g implements (a = onSuccess, u = onFailure).
 */
public interface Aw {
    void a(Object result);

    void u(Throwable error);
}
