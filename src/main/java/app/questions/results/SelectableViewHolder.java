package app.questions.results;

import app.holders.ItemViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.callbacks.AdapterCallback;

/**
 * The views are null until SelectableItem.createViewHolder assigns them.
 */
public final class SelectableViewHolder extends ItemViewHolder {
    public TextView titleView;
    public CheckBox checkBox;

    public SelectableViewHolder(View view, AdapterCallback callback, boolean isClickable) {
        super(view, callback, isClickable);
    }
}
