/*
 * Static helpers: a date formatter in the default locale and time zone, and two conversions of a
 * word array.
 */
package app.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Small text helpers for word and date lists. */
public final class WordListUtils {
    private WordListUtils() {
    }

    /** The calendar day of the time, with or without the year; equal days give equal texts. */
    public static String formatDate(boolean withYear, long time) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; d and M print
        // without leading zeros.
        return new SimpleDateFormat(withYear ? "d.M.yyyy" : "d.M.", Locale.getDefault()).format(new Date(time));
    }

    public static List<String> toList(String[] words) {
        // Copied into an ArrayList so the result can grow, unlike the fixed-size Arrays.asList
        // view.
        return new ArrayList<>(Arrays.asList(words));
    }

    public static String describe(String[] words) {
        return Arrays.toString(words);
    }
}
