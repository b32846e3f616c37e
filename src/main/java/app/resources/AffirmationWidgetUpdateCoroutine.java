/*
 * Coroutine body that asks every placed instance of the affirmation home-screen widget to redraw.
 * It does this by sending the standard APPWIDGET_UPDATE broadcast to the widget provider class,
 * with the current widget ids attached. Any exception while building or sending the broadcast is
 * swallowed, so the coroutine completes with Unit either way.
 */
package app.resources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.ErrorLogger;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider;

public final class AffirmationWidgetUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public AffirmationWidgetUpdateCoroutine(Context context, Continuation completion) {
        super(2, completion);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AffirmationWidgetUpdateCoroutine(this.$context, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        AffirmationWidgetUpdateCoroutine coroutine = (AffirmationWidgetUpdateCoroutine) create(scope, (Continuation) completionObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.$context;
        // A failed resume value is rethrown before the try, so it escapes, unlike errors raised
        // during the broadcast.
        ResultKt.throwOnFailure(result);

        try {
            ErrorLogger.log();
            Intent intent = new Intent(context, PositiveAffirmationWidgetProvider.class);
            // The explicit provider component plus the standard update action route this intent to
            // the provider's update handling for the ids attached below.
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName componentName = new ComponentName(context.getApplicationContext(), PositiveAffirmationWidgetProvider.class);
            // Lists the ids of all widgets placed for this provider. With none placed the array is
            // empty, and an AppWidgetProvider skips onUpdate for an empty id list.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // The key appWidgetIds is the value of AppWidgetManager.EXTRA_APPWIDGET_IDS, which the
            // provider reads to know which widgets to refresh.
            intent.putExtra("appWidgetIds", appWidgetIds);
            context.sendBroadcast(intent);
        } catch (Exception unused) {
        }

        return Unit.INSTANCE;
    }
}
