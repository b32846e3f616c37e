/*
 * A single entry point that refreshes every home-screen widget at the moment premium turns on.
 */
package premium;

import android.content.Context;

import com.bumptech.glide.MiscUtils;

/**
 * Told by the billing manager when a purchase turns the app premium (PREFERENCES_IS_PREMIUM went
 * from false to true). The screens check the flag again when they resume; the home-screen widgets
 * do not, so they are asked to redraw.
 */
public final class PremiumNotifier {
    private PremiumNotifier() {
    }

    public static void onPremiumActivated(Context context) {
        MiscUtils.updateAppWidgets(context);
    }
}
