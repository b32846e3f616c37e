package app.resources;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

/**
 * Coroutine that runs the startup hook on the application. Exceptions are not caught here.
 */
public final class ApplicationStartupCoroutine extends H5.j_2 implements M5.p_2 {
    public final DailyPositiveFocusApplication application;

    public ApplicationStartupCoroutine(DailyPositiveFocusApplication application, F5.d completion) {
        super(completion);
        this.application = application;
    }

    @Override
    public final F5.d a(F5.d completion, Object value) {
        return new ApplicationStartupCoroutine(this.application, completion);
    }

    @Override
    public final Object f(Object scopeObject, Object completionObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        // A fresh copy is built for each launch.
        ApplicationStartupCoroutine coroutine = (ApplicationStartupCoroutine) a((F5.d) completionObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        // The prior result is checked before the application work runs.
        j1.a_2.M(result);
        j1.a_2.E(this.application);
        return D5.g.c;
    }
}
