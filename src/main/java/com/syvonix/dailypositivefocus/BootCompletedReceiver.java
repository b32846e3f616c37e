package com.syvonix.dailypositivefocus;

import app.common.TopicListener;

import F5.e_2;
import F5.i_2;
import F5.j_2;

import checks.Intrinsics;

import V5.B_2;
import V5.g0_2;
import V5.j0_2;
import V5.u_2;
import V5.x_2;

import Z5.m_2;

import app.resources.AffirmationWidgetUpdateCoroutine;
import app.resources.WidgetRefreshCoroutine;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import b6.d;

import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;

import app.util.AppUtils;

import app.logging.ErrorLogger;

/**
 * Runs on device boot, quick-boot power-on and after this app's own package is replaced, so
 * widgets and topic subscriptions are restored without the user opening the app.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        e_2 interceptorKey = e_2.o;
        i_2 emptyContext = j_2.o;
        Intrinsics.f("context", context);
        Intrinsics.f("intent", intent);
        ErrorLogger.logAction(intent.getAction());
        // Any other action is ignored; the action string is logged first, so unmatched broadcasts
        // still leave a trace.
        if (Intrinsics.a(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Intrinsics.a(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED") || Intrinsics.a(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
            try {
                g0_2 job = new g0_2(null);
                d coroutineDispatcher = B_2.a;
                i_2 mergedContext = AppUtils.combineContexts(job, m_2.a);
                i_2 ioDispatcher = B_2.b;
                WidgetRefreshCoroutine widgetRefreshCoroutine = new WidgetRefreshCoroutine(context, null);
                // (2 & 1) is always 0, so this picks emptyContext, while the second block's
                // inverted test picks ioDispatcher; the two launches differ only in that.
                i_2 deferredContext = u_2.e(mergedContext, (2 & 1) != 0 ? emptyContext : ioDispatcher, true);
                d coroutineDispatcher3 = B_2.a;
                // A dispatcher is added only when the merged context has none under
                // interceptorKey, so an explicit dispatcher is never overridden.
                i_2 launchContext = deferredContext != coroutineDispatcher3 && deferredContext.f(interceptorKey) == null ? deferredContext.h(coroutineDispatcher3) : deferredContext;
                V5.a_2 coroutineBase = new x_2(launchContext, true, 1);
                app.alarm.databinding.M(1, coroutineBase, widgetRefreshCoroutine);
            }
            catch (Exception e) {
                ErrorLogger.logError();
            }
            try {
                g0_2 job = new g0_2(null);
                d coroutineDispatcher = B_2.a;
                i_2 mergedContext = AppUtils.combineContexts(job, m_2.a);
                j0_2 ioDispatcher = B_2.b;
                AffirmationWidgetUpdateCoroutine affirmationWidgetUpdateWorker = new AffirmationWidgetUpdateCoroutine(context, null);
                i_2 deferredContext = u_2.e(mergedContext, (2 & 1) == 0 ? ioDispatcher : emptyContext, true);
                d coroutineDispatcher3 = B_2.a;
                i_2 launchContext = deferredContext != coroutineDispatcher3 && deferredContext.f(interceptorKey) == null ? deferredContext.h(coroutineDispatcher3) : deferredContext;
                V5.a_2 coroutineBase = new x_2(launchContext, true, 1);
                app.alarm.databinding.M(1, coroutineBase, affirmationWidgetUpdateWorker);
            }
            catch (Exception e) {
                ErrorLogger.logError();
            }
            try {
                // Runs after both coroutines are started; the three topic subscriptions and the
                // widget broadcast share one try, so one failure skips everything after it,
                // silently.
                com.bumptech.glide.c_2.r().f("timepush").b(new TopicListener(3));
                com.bumptech.glide.c_2.r().f("notifications").b(new TopicListener(3));
                com.bumptech.glide.c_2.r().f("sale").b(new TopicListener(3));
                Intent appWidgetsIntent = new Intent(context, PositiveAppWidgetProvider.class);
                appWidgetsIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                // All ids of PositiveAppWidgetProvider instances are passed; with no widgets
                // placed the array is empty and the update broadcast does nothing visible.
                appWidgetsIntent.putExtra("appWidgetIds", AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), PositiveAppWidgetProvider.class)));
                context.getApplicationContext().sendBroadcast(appWidgetsIntent);
            }
            catch (Exception e) {
            }
        }
    }
}
