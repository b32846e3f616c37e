package app.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.ErrorLogger;

import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;

/**
 * Called back once the launcher has pinned the journal and questions widget
 * (AppWidgetManager.requestPinAppWidget): the widgets get an update at once.
 */
public final class WidgetPinnedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        ErrorLogger.log(appWidgetId);
        Intent update = new Intent(context, PositiveAppWidgetProvider.class);
        update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // No ids go with it: the provider then updates all its placed widgets, the new one among
        // them (the id in the callback is the request's own, not always the widget's).
        context.sendBroadcast(update);
    }
}
