package viewcompat;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in: androidx.core WindowInsetsCompat as the R8-merged com.bumptech.glide.g reads it
 * (system window insets and the internal impl). Wraps the real WindowInsetsCompat.
 */
public final class WindowInsetsSnapshot {
    public final WindowInsetsImpl impl;

    public WindowInsetsSnapshot(WindowInsetsCompat insets) {
        impl = new WindowInsetsImpl(insets);
    }

    public int getLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }
}
