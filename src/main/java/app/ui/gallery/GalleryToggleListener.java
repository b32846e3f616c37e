/*
 * Writes a switch's state to a boolean preference, with type choosing the key: type 0 sets the
 * premium flag and, when switched on, notifies PremiumNotifier; any other type sets the
 * development-content flag.
 */
package app.ui.gallery;

import checks.Intrinsics;

import android.widget.CompoundButton;

import premium.PremiumNotifier;
import app.util.AppUtils;

import com.syvonix.dailypositivefocus.ui.gallery.GalleryFragment;

public final class GalleryToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final GalleryFragment fragment;

    public GalleryToggleListener(GalleryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0: {
                GalleryFragment galleryFragment = fragment;
                Intrinsics.checkParameterNotNull("this$0", galleryFragment);
                AppUtils.putBooleanPreference(galleryFragment.b0(), "PREFERENCES_IS_PREMIUM", isChecked);
                // Only switching on triggers the notifier; switching off just stores false.
                if (isChecked) {
                    PremiumNotifier.onPremiumActivated(galleryFragment.c0());
                }
                return;
            }

            // Every type other than 0 writes the same key.
            default: {
                GalleryFragment galleryFragment = fragment;
                Intrinsics.checkParameterNotNull("this$0", galleryFragment);
                AppUtils.putBooleanPreference(galleryFragment.b0(), "PREFERENCES_SHOW_DEVELOPMENT_CONTENT", isChecked);
                return;
            }
        }
    }
}
