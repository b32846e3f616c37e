package viewcompat;

import android.view.View;

/**
 * Stand-in: androidx.core OnApplyWindowInsetsListener under the R8-renamed method name that
 * com.bumptech.glide.g implements.
 */
public interface InsetsListener {
    WindowInsetsSnapshot k(View view, WindowInsetsSnapshot insets);
}
