package app.fonts;

import android.graphics.Typeface;

/** Stand-in: the callback of an asynchronous font load. */
public interface TypefaceCallback {
    void applyFont(Typeface typeface);
}
