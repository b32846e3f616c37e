package app.resources;

import app.ads.AdManager;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

/**
 * Coroutine that starts ad loading with loadAds(true).
 */
public final class AdEnableCoroutine extends H5.j_2 implements M5.p_2 {
    public final DailyPositiveFocusApplication application;

    public AdEnableCoroutine(DailyPositiveFocusApplication application, F5.d completion) {
        super(completion);
        this.application = application;
    }

    @Override
    public final F5.d a(F5.d completion, Object value) {
        return new AdEnableCoroutine(this.application, completion);
    }

    @Override
    public final Object f(Object scopeObject, Object completionObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        AdEnableCoroutine coroutine = (AdEnableCoroutine) a((F5.d) completionObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        j1.a_2.M(result);
        try {
            AdManager adManager = this.application.adViewModel;
            // An uninjected adViewModel raises an error. The catch routes it, along with any
            // loading failure, to l6.a_2.b rather than letting it escape.
            if (adManager == null) {
                checks.Intrinsics.i("adViewModel");
                throw null;
            }
            adManager.loadAds(true);
        } catch (Exception e) {
            l6.a_2.b();
        }

        return D5.g.c;
    }
}
