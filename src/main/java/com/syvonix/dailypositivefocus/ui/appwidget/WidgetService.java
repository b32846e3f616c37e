/*
 * Supplies item views for the widget's collection. Each request gets a new WidgetViewsFactory
 * built from the application context and the requesting intent.
 */
package com.syvonix.dailypositivefocus.ui.appwidget;

import checks.Intrinsics;
import N5.g;

import widget.WidgetViewsFactory;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

public final class WidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        g.f("intent", intent);
        Context applicationContext = getApplicationContext();
        g.e("getApplicationContext(...)", applicationContext);
        return new WidgetViewsFactory(applicationContext, intent);
    }
}
