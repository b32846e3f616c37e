package app.callbacks;

import E1.RequestListener;
import F1.Target;

/**
 * Image load callback that calls u0 on the fragment whether loading fails or succeeds; both types
 * behave the same.
 */
public final class ImageLoadListener2 implements RequestListener {
    public final int type;
    public final BackgroundDialogFragment fragment;

    public ImageLoadListener2(BackgroundDialogFragment backgroundDialogFragment, int type) {
        this.type = type;
        this.fragment = backgroundDialogFragment;
    }

    @Override
    public final boolean b(Object obj, Target target) {
        switch (this.type) {
            case 0:
                this.fragment.u0();
                // Returning true on failure tells Glide the failure is handled, so it does not set
                // the error placeholder itself.
                return true;
            default:
                this.fragment.u0();
                return true;
        }
    }

    @Override
    public final boolean a(Object obj, Object obj2, Target target, int dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                this.fragment.u0();
                // Returning false on success lets Glide still put the loaded image into the
                // target.
                return false;
            default:
                this.fragment.u0();
                return false;
        }
    }
}
