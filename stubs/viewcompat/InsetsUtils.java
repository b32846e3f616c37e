package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in: ViewCompat.dispatchApplyWindowInsets taking the WindowInsetsSnapshot stand-in.
 */
public final class InsetsUtils {
    /**
     * Returns nothing, unlike ViewCompat.dispatchApplyWindowInsets, which returns the insets the
     * view leaves.
     */
    public static void dispatchApplyInsets(View view, WindowInsetsSnapshot insets) {
        ViewCompat.dispatchApplyWindowInsets(view, insets.impl.insets);
    }
}
