/*
 * Glide bitmap transformation that scales an image to the requested height while keeping its
 * aspect ratio, so the width follows from that ratio. The fixed identifier bytes feed the disk
 * cache key, and equals and hashCode make every instance interchangeable for caching.
 */
package app.journal;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class FillSpaceTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES;

    static {
        Charset charset = Charset.forName("UTF-8");
        N5.g.e("forName(...)", charset);
        byte[] bytes = "com.bumptech.glide.transformations.FillSpace".getBytes(charset);
        N5.g.e("getBytes(...)", bytes);
        ID_BYTES = bytes;
    }

    @Override // v1.d
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        N5.g.f("messageDigest", messageDigest);
        messageDigest.update(ID_BYTES);
    }

    @Override // v1.d
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        N5.g.f("pool", pool);
        N5.g.f("toTransform", toTransform);
        // Scaling runs when either dimension differs. The new width is outHeight divided by the
        // source height, times the source width, so 400x200 with outHeight 100 becomes 200x100;
        // outWidth is used only in this comparison.
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
            // Scale to the target height while keeping the aspect ratio
            Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, (int) (((float) outHeight / (float) toTransform.getHeight()) * (float) toTransform.getWidth()), outHeight, true);
            N5.g.c(bitmap);
            return bitmap;
        } else {
            return toTransform;
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FillSpaceTransformation;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with equals, which treats all instances as equal.
        return 722809441;
    }
}
