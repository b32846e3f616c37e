/*
 * Bare row holder whose titleView and checkBox stay null until SelectableItem.createViewHolder
 * assigns them after construction.
 */
package app.questions.results;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class SelectableViewHolder extends FlexibleViewHolder {
    public TextView titleView;
    public CheckBox checkBox;

    public SelectableViewHolder(View view, FlexibleAdapter callback, boolean isClickable) {
        super(view, callback, isClickable);
    }
}
