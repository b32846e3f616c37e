package design;

import android.graphics.Typeface;

/**
 * Stand-in: Material's CollapsingTextHelper font callback target (internal), the two calls the
 * R8-merged com.bumptech.glide.g makes when a font has loaded.
 */
public class BottomNavPadding {
    public Typeface typeface;

    public boolean applyTypeface(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /**
     * Empty here, so nothing is laid out again, unlike Material's recalculate, which recomputes
     * the text layout.
     */
    public void refresh(boolean force) {
    }
}
