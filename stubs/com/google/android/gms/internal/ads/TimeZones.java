package com.google.android.gms.internal.ads;

import android.icu.util.TimeZone;

/**
 * Stand-in: Material's package-private UtcDates.getUtcAndroidTimeZone (R8 moved it into this
 * class), used by AppUtils.formatDate.
 */
public final class TimeZones {
    private TimeZones() {
    }

    public static TimeZone getUtcAndroidTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
