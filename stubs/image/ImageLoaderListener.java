package image;

import android.graphics.Typeface;

/**
 * Stand-in: Material's font-retrieved callback under the R8-renamed method name that
 * com.bumptech.glide.g implements.
 */
public interface ImageLoaderListener {
    void s(Typeface typeface);
}
