/*
 * Turns the launcher's pin callback into an ordinary widget-update broadcast aimed at one
 * provider, so the newly pinned widget is filled with content straight away.
 */
package app.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.logging.ErrorLogger;

import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;

/**
 * Called back once the launcher has pinned a widget (AppWidgetManager.requestPinAppWidget): the
 * provider named in the callback (the journal and questions widget when none is named) updates its
 * widgets at once.
 */
public final class WidgetPinnedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The id defaults to INVALID_APPWIDGET_ID when the callback carries none; here it is only
        // logged.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        ErrorLogger.log(appWidgetId);
        ComponentName provider = intent.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER);
        // Setting the component makes the update broadcast explicit, so only that one provider
        // receives it.
        Intent update = provider != null ? new Intent().setComponent(provider) : new Intent(context, PositiveAppWidgetProvider.class);
        update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // No ids go with it: the provider then updates all its placed widgets, the new one among
        // them (the id in the callback is the request's own, not always the widget's).
        context.sendBroadcast(update);
    }
}
