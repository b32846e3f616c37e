package app.prompt;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import app.ads.AdManager;
import app.logging.ErrorLogger;

/**
 * Coroutine body that asks the ad manager to load ads once.
 */
public final class AdRefreshCoroutine extends H5.j_2 implements M5.p_2 {

    public final NotificationActivity activity;

    public AdRefreshCoroutine(NotificationActivity notificationActivity, F5.d continuation) {
        super(continuation);
        this.activity = notificationActivity;
    }

    @Override
    public final F5.d a(F5.d continuation, Object value) {
        return new AdRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object f(Object scopeObject, Object continuationObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        // Builds a fresh instance and runs its body directly. It never suspends.
        AdRefreshCoroutine coroutine = (AdRefreshCoroutine) a((F5.d) continuationObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        j1.a_2.M(result);
        // Any exception from loadAds, or from a missing adViewModel, is logged here and not
        // rethrown.
        try {
            AdManager adManager = this.activity.adViewModel;
            if (adManager != null) {
                adManager.loadAds(false);
            } else {
                checks.Intrinsics.i("adViewModel");
                throw null;
            }
        } catch (Exception e) {
            ErrorLogger.error();
        }
        return D5.g.c;
    }
}
