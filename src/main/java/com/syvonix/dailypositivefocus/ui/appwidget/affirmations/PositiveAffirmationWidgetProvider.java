/*
 * Refreshes the affirmation home-screen widgets in the background. onReceive handles only the
 * widget update broadcast, works out which widget ids to refresh and passes them to onUpdate.
 * onUpdate launches a WidgetUpdateAction coroutine on the IO dispatcher and keeps its Job so that
 * onDeleted can cancel it. applyBackgroundBitmap pushes a background image into one widget,
 * shrinking the image until the widget manager accepts it.
 */
package com.syvonix.dailypositivefocus.ui.appwidget.affirmations;

import app.resources.ResourceIds;

import compat.RemoteViewsCopier;

import runtime.Intrinsics;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import listener.WidgetUpdateAction;

import app.logging.ErrorLogger;

public final class PositiveAffirmationWidgetProvider extends AppWidgetProvider {

    public static final int $stable = 0;
    /**
     * Holds only the most recently launched job; each onUpdate overwrites it, so onDeleted cancels
     * at most that one.
     */
    public Job updateJob;

    /**
     * Each attempt works on a fresh copy of remoteViews, so a rejected bitmap is not carried into
     * the next try and the caller's instance is left unchanged. On API 28 and later the copy comes
     * from RemoteViewsCopier; on earlier versions it comes from clone.
     */
    public static final void applyBackgroundBitmap(PositiveAffirmationWidgetProvider positiveAffirmationWidgetProvider, Bitmap bitmap, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int i) {
        positiveAffirmationWidgetProvider.getClass();
        RemoteViews views;
        if (Build.VERSION.SDK_INT >= 28) {
            views = RemoteViewsCopier.copy(remoteViews);
        } else {
            views = remoteViews.clone();
            Intrinsics.checkNotNull(views);
        }

        int i2 = 0;

        // Retry with a halved bitmap while the widget rejects it as too large.
        while (true) {
            try {
                bitmap.getByteCount();
                ErrorLogger.log();
                views.setImageViewBitmap(ResourceIds.backgroundImage, bitmap);
                ErrorLogger.log();
                appWidgetManager.updateAppWidget(i, views);
            } catch (IllegalArgumentException e) {
                i2++;
                ErrorLogger.log();
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                Intrinsics.checkNotNullExpressionValue("createScaledBitmap(...)", bitmap);
                if (Build.VERSION.SDK_INT >= 28) {
                    views = RemoteViewsCopier.copy(remoteViews);
                } else {
                    views = remoteViews.clone();
                    Intrinsics.checkNotNull(views);
                }
                // Retrying stops after the fifth failure or once either side is 50 pixels or less.
                // For a 1600x1200 bitmap the tries are 1600x1200, 800x600, 400x300, 200x150 and
                // 100x75; after the fifth failure i2 is 5 and the method returns without updating
                // the widget. A 120x120 bitmap is tried at 120x120 and 60x60 only, because the
                // next halving gives 30x30.
                if (i2 < 5 && bitmap.getWidth() > 50 && bitmap.getHeight() > 50) {
                    continue;
                }
            }
            // Reached after a successful update or once the retries run out; in both cases the
            // method ends here.
            return;
        }
    }

    @Override
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        Job job = this.updateJob;
        if (job != null) {
            job.cancel(null);
        }
        this.updateJob = null;
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        ErrorLogger.log();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int[] appWidgetIds;
        ErrorLogger.log();
        // Only the update action is handled. super.onReceive is not called, so other widget
        // broadcasts are not passed on from here to handlers such as onDeleted or onEnabled.
        if (intent != null && intent.getAction() != null && Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE")) {
            Intrinsics.checkNotNull(context);
            AppWidgetManager instance = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName componentName = new ComponentName(context.getApplicationContext(), PositiveAffirmationWidgetProvider.class);
            // Uses the ids carried by the broadcast when they are present; otherwise it uses every
            // id currently bound to this provider.
            if (intent.hasExtra("appWidgetIds")) {
                appWidgetIds = intent.getIntArrayExtra("appWidgetIds");
            } else {
                appWidgetIds = instance.getAppWidgetIds(componentName);
            }
            // A null or empty id array skips onUpdate, so no coroutine is launched.
            if (appWidgetIds != null && appWidgetIds.length != 0) {
                Intrinsics.checkNotNull(instance);
                onUpdate(context, instance, appWidgetIds);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("appWidgetManager", appWidgetManager);
        Intrinsics.checkNotNullParameter("appWidgetIds", iArr);
        // GlobalScope means the work is not tied to this receiver's lifetime, and the returned Job
        // is the only handle for cancelling it.
        this.updateJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WidgetUpdateAction(iArr, context, this, appWidgetManager, null));
    }
}
