/*
 * Keeps the home-screen widget up to date. onReceive works out which widget ids to refresh and
 * calls onUpdate. onUpdate launches WidgetUpdateBlock as an IO coroutine and keeps its Job in
 * updateJob, which onDeleted cancels. The static helpers take the provider as an explicit
 * argument. getStreakDays counts consecutive days with journal entries, and setWidgetBackground
 * puts a bitmap into a copy of the widget views, halving the bitmap after each failure.
 */
package com.syvonix.dailypositivefocus.ui.appwidget;

import app.resources.ResourceIds;

import compat.RemoteViewsCopier;

import app.data.OfflineUploadHelper;

import checks.Intrinsics;
import N5.g;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.journal.JourneyItem;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import org.joda.time.DateTime;
import org.joda.time.Days;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.ui.base.ViewFinder;

import app.logging.ErrorLogger;

import widget.WidgetUpdateBlock;

public final class PositiveAppWidgetProvider extends AppWidgetProvider {
    /**
     * Only the most recently launched job is kept. A later onUpdate replaces the reference without
     * cancelling the earlier job.
     */
    public Job updateJob;

    public static final int getStreakDays(PositiveAppWidgetProvider positiveAppWidgetProvider) {
        positiveAppWidgetProvider.getClass();
        if (e_2.a == null) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context appContext = MiscUtils.getAppContext();
            e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = e_2.a;
        g.c(offlineUploadHelper);
        long previousDate = 0L;
        ArrayList<JourneyItem> ownJourneyItems = offlineUploadHelper.getOwnJourneyItems(0L);
        ArrayList<String> countedDays = new ArrayList<>();
        String latestDay;
        boolean streakActive;
        int streak;
        // The streak counts only if the first entry is dated today (gap 0) or yesterday (gap 1).
        // An older first entry returns 0 without walking the list.
        if (!ownJourneyItems.isEmpty()) {
            previousDate = ownJourneyItems.get(0).date;
            latestDay = ViewFinder.formatDateOptionalYear(true, previousDate);
            long latestDate = ownJourneyItems.get(0).date;
            Calendar today = startOfDay(Calendar.getInstance(Locale.US).getTimeInMillis());
            long timeInMillis = startOfDay(latestDate).getTimeInMillis();
            int dayDiff = Days.daysBetween(new DateTime(timeInMillis), new DateTime(today.getTimeInMillis())).getDays();
            ViewFinder.formatDateOptionalYear(true, latestDate);
            ErrorLogger.log();
            streakActive = dayDiff == 1 || dayDiff == 0;
            streak = streakActive ? 1 : 0;
        } else {
            latestDay = "";
            streakActive = false;
            streak = 0;
        }
        // Walks back through the entries, one per calendar day, while each day directly follows the previous one
        if (streakActive) {
            for (JourneyItem item : ownJourneyItems) {
                String day = ViewFinder.formatDateOptionalYear(true, item.date);
                // The formatted date string is the day key, so several entries on one day are
                // counted once.
                if (!countedDays.contains(day)) {
                    countedDays.add(day);
                    // The first day was already counted in the starting value of 1, so for that
                    // day only previousDate is updated.
                    if (!latestDay.equals(day)) {
                        long itemDate = item.date;
                        long timeInMillis = startOfDay(previousDate).getTimeInMillis();
                        int dayDiff = Days.daysBetween(new DateTime(timeInMillis), new DateTime(startOfDay(itemDate).getTimeInMillis())).getDays();
                        ViewFinder.formatDateOptionalYear(true, previousDate);
                        ViewFinder.formatDateOptionalYear(true, itemDate);
                        ErrorLogger.log();
                        // Stepping back exactly one calendar day gives -1; for example, previous
                        // Tuesday and item Monday. Any other gap ends the walk and returns the
                        // count so far.
                        if (dayDiff != -1) {
                            return streak;
                        }
                        streak++;
                    }
                    previousDate = item.date;
                }
            }
        }
        return streak;
    }

    public static final void setWidgetBackground(PositiveAppWidgetProvider positiveAppWidgetProvider, Bitmap bitmap, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int i) {
        positiveAppWidgetProvider.getClass();
        RemoteViews cloneViews;
        // From API 28 the copy is made with RemoteViewsCopier, and below that with
        // RemoteViews.clone. Each retry starts from a fresh copy of the original views.
        if (Build.VERSION.SDK_INT >= 28) {
            cloneViews = RemoteViewsCopier.cloneViews(remoteViews);
        } else {
            cloneViews = remoteViews.clone();
            g.c(cloneViews);
        }
        int attempts = 0;
        while (true) {
            try {
                bitmap.getByteCount();
                ErrorLogger.log();
                // An IllegalArgumentException from setting the image or updating the widget is
                // caught below and leads to a retry with a smaller bitmap.
                cloneViews.setImageViewBitmap(ResourceIds.backgroundImage, bitmap);
                ErrorLogger.log();
                appWidgetManager.updateAppWidget(i, cloneViews);
                return;
            } catch (IllegalArgumentException e) {
                int nextAttempt = attempts + 1;
                ErrorLogger.log();
                // Each retry halves both sides, so the pixel count drops to a quarter. For
                // example, 2000x1000 becomes 1000x500 and then 500x250.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                g.e("createScaledBitmap(...)", bitmap);
                if (Build.VERSION.SDK_INT >= 28) {
                    cloneViews = RemoteViewsCopier.cloneViews(remoteViews);
                } else {
                    cloneViews = remoteViews.clone();
                    g.c(cloneViews);
                }
                // It gives up without updating after five failed attempts, or once either side is
                // 50 pixels or less.
                if (nextAttempt >= 5 || bitmap.getWidth() <= 50 || bitmap.getHeight() <= 50) {
                    return;
                } else {
                    attempts = nextAttempt;
                }
            }
        }
    }

    /**
     * Returns a new Calendar set to midnight of the given instant in the default time zone. Fields
     * 11 to 14 are hour of day, minute, second and millisecond.
     */
    public static Calendar startOfDay(long l) {
        Calendar instance = Calendar.getInstance(Locale.US);
        instance.setTimeInMillis(l);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance;
    }

    @Override
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        // Cancelling stops the update coroutine if it is still running. Clearing the field means a
        // stale job is never cancelled twice.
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
        ErrorLogger.log();
        // Any other action returns at once, and super.onReceive is never called from this method.
        if (intent == null || intent.getAction() == null || !g.a(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE")) {
            return;
        }
        g.c(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        ComponentName componentName = new ComponentName(context.getApplicationContext(), PositiveAppWidgetProvider.class);
        // Ids come from the appWidgetIds extra when it is present, otherwise from every widget of
        // this provider. If there are no ids, nothing is updated.
        int[] intArrayExtra = intent.hasExtra("appWidgetIds") ? intent.getIntArrayExtra("appWidgetIds") : appWidgetManager.getAppWidgetIds(componentName);
        if (intArrayExtra == null || intArrayExtra.length == 0) {
            return;
        }
        g.c(appWidgetManager);
        onUpdate(context, appWidgetManager, intArrayExtra);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        g.f("context", context);
        g.f("appWidgetManager", appWidgetManager);
        g.f("appWidgetIds", iArr);
        ErrorLogger.logCount(iArr.length);
        // The work runs in GlobalScope, so it is not tied to this receiver's lifetime, and the
        // stored Job is the only handle for cancelling it.
        this.updateJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WidgetUpdateBlock(iArr, context, this, appWidgetManager, null));
    }
}
