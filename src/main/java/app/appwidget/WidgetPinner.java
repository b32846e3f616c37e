/*
 * One static entry point that asks the launcher to pin a widget and registers a callback carrying
 * the provider's name. If the launcher declines or does not support pinning, the callback never
 * fires.
 */
package app.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Asks the launcher to pin a widget of the given provider (API 26+; below that nothing happens). Once
 * pinned, WidgetPinnedReceiver is called back with the provider, which then updates its widgets.
 */
public final class WidgetPinner {
    private WidgetPinner() {
    }

    public static void requestPin(Context context, Class<?> provider) {
        // The application context is used so that the ComponentName and the PendingIntent do not
        // hold on to an activity.
        Context appContext = context.getApplicationContext();
        ComponentName componentName = new ComponentName(appContext, provider);
        Intent callback = new Intent(appContext, WidgetPinnedReceiver.class);
        callback.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, componentName);
        // Its own request code, so the journal widget's callback (12842) keeps its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 12843, callback,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // requestPinAppWidget exists only from API 26; on older devices the call is skipped and no
        // callback ever arrives.
        if (Build.VERSION.SDK_INT >= 26) {
            AppWidgetManager.getInstance(appContext).requestPinAppWidget(componentName, null, pendingIntent);
        }
    }
}
