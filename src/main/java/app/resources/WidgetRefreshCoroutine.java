package app.resources;

import android.content.Context;

/**
 * Coroutine body that refreshes widgets from the captured context. Any exception is swallowed, so
 * a failed refresh ends the coroutine quietly.
 */
public final class WidgetRefreshCoroutine extends H5.j_2 implements M5.p_2 {
    public final Context $context;

    public WidgetRefreshCoroutine(Context context, F5.d completion) {
        super(completion);
        this.$context = context;
    }

    @Override
    public final F5.d a(F5.d completion, Object value) {
        return new WidgetRefreshCoroutine(this.$context, completion);
    }

    @Override
    public final Object f(Object scopeObject, Object completionObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        // A fresh instance is built per call so that state is never shared between launches.
        WidgetRefreshCoroutine coroutine = (WidgetRefreshCoroutine) a((F5.d) completionObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        // The resume value is checked first, so a failed prior result is raised before any work
        // starts.
        j1.a_2.M(result);
        try {
            u2.a_2.I(this.$context, false, false);
        } catch (Exception unused) {
        }
        return D5.g.c;
    }
}
