/*
 * Supplies the rows of the widget's prompt list. onCreate and every onDataSetChanged reload the
 * prompt strings from the add_widget_prompts array resource into prompts, and getViewAt turns one
 * entry into a row layout. Each row's fill-in intent adds INTENT_EXTRA_NOTIFICATION_MESSAGE, which
 * is merged into the PendingIntent template that WidgetUpdateBlock sets on the list.
 */
package widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringArrays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of the journal and questions widget: one prompt each (add_widget_prompts). A tap on a row
 * fills the prompt into the widget's NotificationActivity intent, which opens it for answering.
 */
public final class WidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final Intent intent;
    /**
     * Read by getCount and getViewAt. It is filled again on each refresh and emptied on destroy.
     */
    public final List<String> prompts = new ArrayList<>();

    public WidgetViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onCreate() {
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        // Clearing first keeps a refresh from appending a second copy of the prompts.
        this.prompts.clear();
        this.prompts.addAll(Arrays.asList(this.context.getResources().getStringArray(StringArrays.add_widget_prompts)));
    }

    @Override
    public void onDestroy() {
        this.prompts.clear();
    }

    @Override
    public int getCount() {
        return this.prompts.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // position runs from 0 to getCount() minus 1, since the list asks only for the rows it was
        // told about.
        String prompt = this.prompts.get(position);
        RemoteViews row = new RemoteViews(this.context.getPackageName(), LayoutIds.appwidget_list_item);
        row.setTextViewText(ResourceIds.lvTextview, prompt);
        Intent fillIn = new Intent();
        // The key matches the extra that WidgetUpdateBlock's template leaves for the rows to
        // supply.
        fillIn.putExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE", prompt);
        row.setOnClickFillInIntent(ResourceIds.lvTextview, fillIn);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the system show its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
