/*
 * Runs as a coroutine body with no suspension point. create copies the captured widget ids,
 * context, provider and manager onto a new continuation, invoke starts that copy, and
 * invokeSuspend does all the work in one pass. For each widget id it builds RemoteViews with a
 * random affirmation and a tap intent, pushes them to the manager, then has the provider apply the
 * background bitmap.
 */
package listener;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.logging.ErrorLogger;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringArrays;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider;

import java.util.Random;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import widget.WidgetUpdateBlock;

/**
 * The update body of the affirmations widget: each widget gets an affirmation picked at random, the
 * app's background theme behind it, and a tap that opens that affirmation in NotificationActivity
 * (which then leaves the widget as it is).
 */
public final class WidgetUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int[] appWidgetIds;
    public final Context context;
    public final PositiveAffirmationWidgetProvider provider;
    public final AppWidgetManager appWidgetManager;

    public WidgetUpdateAction(int[] appWidgetIds, Context context, PositiveAffirmationWidgetProvider provider, AppWidgetManager appWidgetManager, Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, completion);
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.provider = provider;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to the given continuation, so one action object
        // can be started more than once.
        return new WidgetUpdateAction(this.appWidgetIds, this.context, this.provider, this.appWidgetManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not used, and the body is resumed with Unit since there is no
        // earlier suspension to come back from.
        return ((WidgetUpdateAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; on a first start the value is Unit
        // and this passes.
        ResultKt.throwOnFailure(result);
        // The array is read once and one Random serves all widgets, so each widget draws on its
        // own and two widgets may show the same affirmation.
        String[] affirmations = this.context.getResources().getStringArray(StringArrays.affirmations_all);
        Random random = new Random();
        for (int appWidgetId : this.appWidgetIds) {
            try {
                // An empty array gives an empty text instead of calling nextInt(0), which would
                // throw.
                String affirmation = affirmations.length > 0 ? affirmations[random.nextInt(affirmations.length)] : "";
                RemoteViews views = new RemoteViews(this.context.getPackageName(), LayoutIds.appwidget_layout_sample_affirmations);
                views.setTextViewText(ResourceIds.itemText, affirmation);
                Intent openIntent = new Intent(this.context, NotificationActivity.class);
                openIntent.putExtra("INTENT_EXTRA_APP_WIDGET_ID", appWidgetId);
                openIntent.putExtra("INTENT_EXTRA_APP_WIDGET_IS_AFFIRMATION", true);
                openIntent.putExtra("INTENT_EXTRA_APP_WIDGET_NO_UPDATE", true);
                // The message extra carries the very text the widget shows, so the screen opened
                // by the tap matches what was tapped.
                openIntent.putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", affirmation);
                // The widget id is the request code, so each widget keeps its own PendingIntent;
                // with one shared code FLAG_UPDATE_CURRENT would overwrite the extras and every
                // widget would open the last affirmation. Android 12 and later require the
                // mutability flag to be stated.
                views.setOnClickPendingIntent(ResourceIds.appWidget, PendingIntent.getActivity(this.context, appWidgetId, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                this.appWidgetManager.updateAppWidget(appWidgetId, views);
                // This runs after the first update, so the text and tap handler are already in
                // place even if building the bitmap throws.
                PositiveAffirmationWidgetProvider.applyBackgroundBitmap(this.provider, WidgetUpdateBlock.backgroundBitmap(this.context, this.appWidgetManager, appWidgetId), views, this.appWidgetManager, appWidgetId);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
        return Unit.INSTANCE;
    }
}
