package typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.fonts.FontRequestResult;

/**
 * Stand-in: androidx.core.graphics.TypefaceCompat's internal implementation holder, as
 * app.task.ReminderStep's copy of the emoji2 font loader calls it. It builds no typeface, which
 * that code treats as "Unable to open file".
 */
public final class TypefaceHelper {
    public static final TypefaceHelper impl = new TypefaceHelper();

    public Typeface createFromFontInfo(Context context, FontRequestResult[] fonts, int style) {
        // Always null here, unlike TypefaceCompat, which builds a typeface from the fonts.
        return null;
    }
}
