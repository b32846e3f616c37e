package app.callbacks;

import android.graphics.drawable.Drawable;

import app.request.ImageRequestListener;
import app.target.ImageTarget;
import app.transition.FadeTransition;

/**
 * Image request listener that always lets the target show the result itself with a fade.
 */
public final class ImageLoadListener implements ImageRequestListener {
    public final int kind;

    @Override
    public final boolean onLoadFailed(Object model, ImageTarget target) {
        // Returning false lets the default failure handling run for every kind.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget target, int dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                // The fade is off only for the first resource; later ones (after a placeholder or
                // thumbnail) fade in. Returning true means the target was already updated.
                target.onResourceReady((Drawable) resource, new FadeTransition(0, !isFirstResource));
                return true;
            case 1:
                target.onResourceReady((Drawable) resource, new FadeTransition(0, !isFirstResource));
                return true;
            default:
                target.onResourceReady((Drawable) resource, new FadeTransition(0, !isFirstResource));
                return true;
        }
    }

    public ImageLoadListener(int kind) {
        this.kind = kind;
    }
}
