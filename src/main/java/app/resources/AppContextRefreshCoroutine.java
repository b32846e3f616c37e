package app.resources;

import android.content.Context;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

/**
 * Coroutine that refreshes using the application context. The null check on the context and any
 * failure from the refresh are both swallowed, so a failure never propagates.
 */
public final class AppContextRefreshCoroutine extends H5.j_2 implements M5.p_2 {
    public final DailyPositiveFocusApplication application;

    public AppContextRefreshCoroutine(DailyPositiveFocusApplication application, F5.d completion) {
        super(completion);
        this.application = application;
    }

    @Override
    public final F5.d a(F5.d completion, Object value) {
        return new AppContextRefreshCoroutine(this.application, completion);
    }

    @Override
    public final Object f(Object scopeObject, Object completionObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        AppContextRefreshCoroutine coroutine = (AppContextRefreshCoroutine) a((F5.d) completionObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        j1.a_2.M(result);
        try {
            Context applicationContext = this.application.getApplicationContext();
            // Throws if getApplicationContext returns null. The catch below absorbs that throw.
            checks.Intrinsics.e("getApplicationContext(...)", applicationContext);
            u2.a_2.I(applicationContext, false, false);
        } catch (Exception unused) {
        }
        return D5.g.c;
    }
}
