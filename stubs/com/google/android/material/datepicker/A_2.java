package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in: Material's package-private UTC date helper; e() is today at midnight in UTC. */
public final class A_2 {
    private A_2() {
    }

    public static Calendar e() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
