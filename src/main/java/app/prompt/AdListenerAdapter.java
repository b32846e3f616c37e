/*
 * Forwards Mobile Ads lifecycle callbacks to one of two owners chosen by kind. With kind 0 the
 * owner is the NotificationActivity, and a loaded ad fades the activity's ad container in. Any
 * other kind treats owner as an AdManager: a failed load stores a time preference and clears the
 * manager's loading flag. Kind 0 ignores click, close, impression and open events, while other
 * kinds pass them to the base AdListener.
 */
package app.prompt;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import app.ads.AdManager;
import app.alarm.databinding.ActivityBinding;
import app.logging.ErrorLogger;
import app.util.AppUtils;

public final class AdListenerAdapter extends AdListener {

    /**
     * 0 selects the activity-banner branch of each callback and any other value selects the
     * AdManager branch. owner must match that choice or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public AdListenerAdapter(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0:
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0:
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                // Kind 0 does nothing more on a failed load, so the ad container keeps whatever
                // visibility it already had.
                N5.g.f("adError", loadAdError);
                return;
            default:
                N5.g.f("loadAdError", loadAdError);
                loadAdError.getDomain();
                loadAdError.getCode();
                loadAdError.getMessage();
                ErrorLogger.instance.getClass();
                ErrorLogger.log(new Object[0]);
                DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                // The current time in milliseconds is stored under NATIVE_AD_LOADED, and then the
                // owning AdManager's loading flag is set to false.
                AppUtils.setLongPref(com.bumptech.glide.MiscUtils.getAppContext(), "NATIVE_AD_LOADED", System.currentTimeMillis());
                ((AdManager) this.owner).loading = false;
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0:
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                // The container is made visible (0) at alpha 0 and then animated to full opacity
                // over 600 ms, so it fades in rather than appearing at once. Each step rereads
                // binding from the activity.
                NotificationActivity notificationActivity = (NotificationActivity) owner;
                ActivityBinding activityBinding = notificationActivity.binding;
                if (activityBinding == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((RelativeLayout) activityBinding.adViewReleaseLayout).setVisibility(0);
                ActivityBinding activityBinding2 = notificationActivity.binding;
                if (activityBinding2 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((RelativeLayout) activityBinding2.adViewReleaseLayout).setAlpha(0.0f);
                ActivityBinding activityBinding3 = notificationActivity.binding;
                if (activityBinding3 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((RelativeLayout) activityBinding3.adViewReleaseLayout).animate().setDuration(600L).alpha(1.0f).setListener(null);
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 0:
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
