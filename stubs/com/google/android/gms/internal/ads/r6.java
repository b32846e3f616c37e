package com.google.android.gms.internal.ads;

/**
 * Stand-in: Mobile Ads' flag type, holding only its default value.
 */
public final class r6 {
    public final Object defaultValue;

    public r6(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
