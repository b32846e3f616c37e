/*
 * Runs a widget update as a Kotlin suspend lambda. create copies the captured arguments onto a new
 * instance bound to a completion, invoke builds that copy and runs invokeSuspend, and
 * invokeSuspend does all the work in one pass with no suspension point. For every widget id it
 * fills RemoteViews with the streak line and binds the prompt list to WidgetService. It then sets
 * the click template that the rows of WidgetViewsFactory fill in, pushes the views and tells the
 * list to reload. Last, it sets the background drawn by backgroundBitmap.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import app.logging.ErrorLogger;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.util.AppUtils;
import app.util.ThemeHelper;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;
import com.syvonix.dailypositivefocus.ui.appwidget.WidgetService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The update body of the journal and questions widget: for each widget id it shows the streak (when
 * the streak display is on), the list of prompts from WidgetService, a tap on a prompt opening
 * NotificationActivity with that prompt, and the app's background theme behind it.
 */
public final class WidgetUpdateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The widgets to update. An empty array updates nothing, and the lambda returns at once.
     */
    public final int[] appWidgetIds;
    public final Context context;
    public final PositiveAppWidgetProvider provider;
    public final AppWidgetManager appWidgetManager;

    public WidgetUpdateBlock(int[] appWidgetIds, Context context, PositiveAppWidgetProvider provider, AppWidgetManager appWidgetManager, Continuation completion) {
        // The arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, completion);
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.provider = provider;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance that keeps the captured widget ids, context, provider and
        // manager while the completion changes.
        return new WidgetUpdateBlock(this.appWidgetIds, this.context, this.provider, this.appWidgetManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WidgetUpdateBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the lambda is resumed with a failure instead of running the update.
        ResultKt.throwOnFailure(result);
        // Read once for all widgets, so every widget shows the same streak.
        int streak = PositiveAppWidgetProvider.getStreakDays(this.provider);
        // A streak of 0 or below hides the line even when the setting is on. The text is still
        // set, so it is ready whenever the line is shown.
        boolean showStreak = AppUtils.getShowStreak(this.context) && streak > 0;
        for (int appWidgetId : this.appWidgetIds) {
            // One failing widget does not keep the others from updating.
            try {
                RemoteViews views = new RemoteViews(this.context.getPackageName(), LayoutIds.appwidget_layout);
                views.setTextViewText(ResourceIds.streak, this.context.getString(StringResources.streak_days, String.valueOf(streak)));
                views.setViewVisibility(ResourceIds.streak, showStreak ? View.VISIBLE : View.GONE);
                Intent serviceIntent = new Intent(this.context, WidgetService.class);
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // The data makes each widget's service intent distinct, so each gets its own factory.
                serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
                // The distinct data set above gives this widget its own adapter binding instead of
                // one shared with the other widgets.
                views.setRemoteAdapter(ResourceIds.questionList, serviceIntent);
                // empty_view is shown in place of the list while the adapter has no rows.
                views.setEmptyView(ResourceIds.questionList, ResourceIds.empty_view);
                // The list rows fill in INTENT_EXTRA_NOTIFICATION_MESSAGE, so the template stays mutable.
                Intent openIntent = new Intent(this.context, NotificationActivity.class);
                // The template carries the widget id and an affirmation flag of false. Each row
                // adds its prompt text on top through its fill-in intent.
                openIntent.putExtra("INTENT_EXTRA_APP_WIDGET_ID", appWidgetId);
                openIntent.putExtra("INTENT_EXTRA_APP_WIDGET_IS_AFFIRMATION", false);
                // FLAG_UPDATE_CURRENT makes a later call with the same request code replace the
                // extras of the existing PendingIntent. From API 31 a mutability flag must be
                // given, and FLAG_MUTABLE lets the rows' fill-in intents add their extra.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
                // The widget id doubles as the request code, so two widgets get separate
                // PendingIntents instead of both carrying the last widget's extras.
                views.setPendingIntentTemplate(ResourceIds.questionList, PendingIntent.getActivity(this.context, appWidgetId, openIntent, flags));
                this.appWidgetManager.updateAppWidget(appWidgetId, views);
                // Makes the list's factory refresh its rows even when the adapter intent is the
                // same as in the last update.
                this.appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, ResourceIds.questionList);
                // backgroundBitmap runs once per widget, because each widget may have its own
                // size. With random backgrounds on, each widget may also get a different
                // background.
                PositiveAppWidgetProvider.setWidgetBackground(this.provider, backgroundBitmap(this.context, this.appWidgetManager, appWidgetId), views, this.appWidgetManager, appWidgetId);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The background the app shows (a random one from the pool when random backgrounds are on, the
     * own photo for theme 1001), drawn at the widget's size (250 x 110 dp when the launcher gives
     * none).
     */
    public static Bitmap backgroundBitmap(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // A missing options bundle, or a missing or zero minimum size, counts as no size.
        int widthDp = options != null ? options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0) : 0;
        int heightDp = options != null ? options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0) : 0;
        // applyDimension multiplies dp by the display density, and the cast truncates. With no
        // size given, density 2.0 gives 500 x 220 px and density 2.625 gives 656 x 288 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp > 0 ? widthDp : 250, context.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp > 0 ? heightDp : 110, context.getResources().getDisplayMetrics());
        int theme = AppUtils.getBackgroundTheme(context);
        if (AppUtils.isUseRandomBackground(context)) {
            theme = ThemeHelper.getRandomBackground(context, theme);
        }
        // theme reaches 1001 either as stored or from the random pick, and both take the own-photo
        // path.
        if (theme == 1001) {
            Bitmap own = BitmapFactory.decodeFile(AppUtils.getOwnBackground(context));
            // decodeFile gives null when the file is missing or cannot be decoded. The background
            // of theme 0 is then drawn instead of failing. Otherwise the photo is scaled, with
            // filtering, to the exact widget size, so its aspect ratio may change.
            if (own != null) {
                return Bitmap.createScaledBitmap(own, width, height, true);
            }
            theme = 0;
        }
        Drawable drawable = ContextCompat.getDrawable(context, ThemeHelper.getThemeBackgroundRes(context, theme));
        // The drawable is drawn into a new ARGB_8888 bitmap of the computed size, whatever its own
        // size is.
        return DrawableKt.toBitmap(drawable, width, height, Bitmap.Config.ARGB_8888);
    }
}
