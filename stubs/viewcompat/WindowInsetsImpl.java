package viewcompat;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in: androidx.core WindowInsetsCompat.Impl (internal), the two calls com.bumptech.glide.g
 * makes on it, answered by the real WindowInsetsCompat.
 */
public final class WindowInsetsImpl {
    public final WindowInsetsCompat insets;

    public WindowInsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public Insets getSystemInsets() {
        return insets.getSystemWindowInsets();
    }

    public WindowInsetsSnapshot consumeSystemInsets() {
        return new WindowInsetsSnapshot(insets.consumeSystemWindowInsets());
    }
}
