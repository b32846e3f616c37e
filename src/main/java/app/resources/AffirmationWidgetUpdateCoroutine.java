package app.resources;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider;

/**
 * Coroutine body that broadcasts an update to every placed affirmation widget.
 */
public final class AffirmationWidgetUpdateCoroutine extends H5.j_2 implements M5.p_2 {
    public final Context $context;

    public AffirmationWidgetUpdateCoroutine(Context context, F5.d completion) {
        super(completion);
        this.$context = context;
    }

    @Override
    public final F5.d a(F5.d completion, Object value) {
        return new AffirmationWidgetUpdateCoroutine(this.$context, completion);
    }

    @Override
    public final Object f(Object scopeObject, Object completionObject) {
        V5.s_2 scope = (V5.s_2) scopeObject;
        AffirmationWidgetUpdateCoroutine coroutine = (AffirmationWidgetUpdateCoroutine) a((F5.d) completionObject, scope);
        D5.g unit = D5.g.c;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        Context context = this.$context;
        j1.a_2.M(result);

        try {
            // The broadcast is built by hand: an explicit provider intent with the standard update
            // action and the id array under "appWidgetIds".
            l6.a_2.a();
            Intent intent = new Intent(context, PositiveAffirmationWidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName componentName = new ComponentName(context.getApplicationContext(), PositiveAffirmationWidgetProvider.class);
            // This may be an empty array when no widget is placed, and the broadcast still goes
            // out. Every failure is swallowed.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            intent.putExtra("appWidgetIds", appWidgetIds);
            context.sendBroadcast(intent);
        } catch (Exception unused) {
        }

        return D5.g.c;
    }
}
