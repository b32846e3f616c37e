package app.prompt;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import binding.BindingCallback;
import app.alarm.databinding.ActivityBinding;
import app.logging.ErrorLogger;

/**
 * Initializes Mobile Ads and loads the activity's banner, at most once while handledIntent stays
 * false.
 */
public final class AdInitCoroutine extends H5.j_2 implements M5.p_2 {

    public final NotificationActivity activity;
    public final Context context;

    public AdInitCoroutine(NotificationActivity notificationActivity, Context context, F5.d continuation) {
        super(continuation);
        this.activity = notificationActivity;
        this.context = context;
    }

    @Override
    public final F5.d a(F5.d continuation, Object value) {
        return new AdInitCoroutine(this.activity, this.context, continuation);
    }

    @Override
    public final Object f(Object scopeObject, Object continuationObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        AdInitCoroutine coroutine = (AdInitCoroutine) a((F5.d) continuationObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        NotificationActivity notificationActivity = this.activity;
        j1.a_2.M(result);
        try {
            // handledIntent is set only after loadAd returns. A failure before that leaves it
            // false, so a later run tries again.
            if (!notificationActivity.handledIntent) {
                MobileAds.initialize(this.context, new InitCompleteListener());
                ActivityBinding activityBinding = notificationActivity.binding;
                if (activityBinding == null) {
                    checks.Intrinsics.i("binding");
                    throw null;
                }
                ((AdManagerAdView) ((BindingCallback) activityBinding.adViewHolder).adView).setAdListener(new AdListenerAdapter(notificationActivity, 0));
                AdRequest request = new AdRequest.Builder().build();
                checks.Intrinsics.e("build(...)", request);
                ActivityBinding activityBinding2 = notificationActivity.binding;
                if (activityBinding2 == null) {
                    checks.Intrinsics.i("binding");
                    throw null;
                }
                ((AdManagerAdView) ((BindingCallback) activityBinding2.adViewHolder).adView).loadAd(request);
                notificationActivity.handledIntent = true;
            }
        } catch (Exception | NoClassDefFoundError e) {
            ErrorLogger.error();
        }
        return D5.g.c;
    }
}
