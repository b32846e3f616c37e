/*
 * Glide request listener that tells BackgroundDialogFragment a background load has finished, on
 * failure as well as on success, so the fragment can continue either way.
 */
package app.callbacks;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image load callback that calls onBackgroundLoaded on the fragment whether loading fails or succeeds; both types
 * behave the same.
 */
public final class ImageLoadListener2 implements RequestListener {
    public final int type;
    public final BackgroundDialogFragment fragment;

    public ImageLoadListener2(BackgroundDialogFragment backgroundDialogFragment, int type) {
        this.type = type;
        this.fragment = backgroundDialogFragment;
    }

    /**
     * Returning true tells Glide the failure has been handled, so the target's own failure
     * handling, such as an error placeholder, is not run.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                this.fragment.onBackgroundLoaded();
                return true;
            default:
                this.fragment.onBackgroundLoaded();
                return true;
        }
    }

    /**
     * Returning false lets Glide go on and place the loaded resource into the target as usual.
     */
    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                this.fragment.onBackgroundLoaded();
                return false;
            default:
                this.fragment.onBackgroundLoaded();
                return false;
        }
    }
}
