/*
 * Handles the boot-completed, package-replaced and quick-boot power-on broadcasts by restarting
 * the app's background widget work and Firebase topic subscriptions. For those three actions,
 * onReceive launches two widget coroutines on the IO dispatcher, each in its own supervisor scope.
 * It then subscribes to three messaging topics and sends an APPWIDGET_UPDATE broadcast to
 * PositiveAppWidgetProvider.
 */
package com.syvonix.dailypositivefocus;

import app.common.TopicListener;

import checks.Intrinsics;
import N5.g;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.resources.AffirmationWidgetUpdateCoroutine;
import app.resources.WidgetRefreshCoroutine;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;

import app.util.AppUtils;

import app.logging.ErrorLogger;

public final class BootCompletedReceiver extends BroadcastReceiver {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        g.f("context", context);
        g.f("intent", intent);
        // The action is logged before it is filtered, so broadcasts that are ignored below are
        // logged too.
        ErrorLogger.logAction(intent.getAction());
        // Any action other than these three ends here after the log call.
        if (g.a(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || g.a(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED") || g.a(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
            // Each launch has its own try, so a failure while launching one coroutine is logged
            // and does not stop the next step.
            try {
                WidgetRefreshCoroutine widgetRefreshCoroutine = new WidgetRefreshCoroutine(context, null);
                // Its own scope (a supervisor job on the main dispatcher); the work runs on IO.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())), Dispatchers.getIO(), CoroutineStart.DEFAULT, widgetRefreshCoroutine);
            }
            catch (Exception e) {
                ErrorLogger.logError();
            }
            try {
                AffirmationWidgetUpdateCoroutine affirmationWidgetUpdateWorker = new AffirmationWidgetUpdateCoroutine(context, null);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())), Dispatchers.getIO(), CoroutineStart.DEFAULT, affirmationWidgetUpdateWorker);
            }
            catch (Exception e) {
                ErrorLogger.logError();
            }
            try {
                // The three subscriptions and the widget broadcast share one try, so an exception
                // in an early call skips everything after it in this block.
                com.bumptech.glide.c_2.getFirebaseMessaging().subscribeToTopic("timepush").addOnCompleteListener(new TopicListener(3));
                com.bumptech.glide.c_2.getFirebaseMessaging().subscribeToTopic("notifications").addOnCompleteListener(new TopicListener(3));
                com.bumptech.glide.c_2.getFirebaseMessaging().subscribeToTopic("sale").addOnCompleteListener(new TopicListener(3));
                Intent appWidgetsIntent = new Intent(context, PositiveAppWidgetProvider.class);
                appWidgetsIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                // The extra carries the ids of every widget instance placed for this provider, so
                // its update handling covers all of them.
                appWidgetsIntent.putExtra("appWidgetIds", AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), PositiveAppWidgetProvider.class)));
                context.getApplicationContext().sendBroadcast(appWidgetsIntent);
            }
            catch (Exception e) {
            }
        }
    }
}
