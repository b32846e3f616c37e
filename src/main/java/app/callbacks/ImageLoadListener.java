/*
 * Glide request listener that shows each loaded drawable itself with a zero-length cross-fade and
 * leaves load failures to Glide; every kind behaves the same.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;

public final class ImageLoadListener implements RequestListener {
    public final int kind;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                // false lets Glide go on with its own failure handling, such as an error
                // placeholder.
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                // Returning true tells Glide the target was already given the resource. The
                // cross-fade is enabled only when this is not the first resource, for example a
                // full image replacing a thumbnail.
                target.onResourceReady((Drawable) resource, new DrawableCrossFadeTransition(0, !isFirstResource));
                return true;
            case 1:
                target.onResourceReady((Drawable) resource, new DrawableCrossFadeTransition(0, !isFirstResource));
                return true;
            default:
                target.onResourceReady((Drawable) resource, new DrawableCrossFadeTransition(0, !isFirstResource));
                return true;
        }
    }

    public ImageLoadListener(int kind) {
        this.kind = kind;
    }
}
