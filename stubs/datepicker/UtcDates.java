package datepicker;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in: com.google.android.material.datepicker.UtcDates (package-private in Material), the
 * two members AppUtils.formatDate reads.
 */
public final class UtcDates {
    /**
     * Material's optional time source for tests; none is set.
     */
    public static final AtomicReference timeSourceRef = new AtomicReference();

    private UtcDates() {
    }

    /**
     * The platform date format of the style for the locale, in UTC.
     */
    public static DateFormat getFormat(int style, Locale locale) {
        DateFormat format = DateFormat.getDateInstance(style, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
