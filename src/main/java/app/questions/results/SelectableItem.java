/*
 * Flat list row with a title and a checkbox for one selectable entry. selected is the only mutable
 * field and is what the checkbox shows. Bind copies it into the box, then attaches a
 * ThemeCheckChangeListener built from this item. createViewHolder looks up the views itself and
 * stores them on a plain SelectableViewHolder.
 */
package app.questions.results;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;


import app.listeners.ThemeCheckChangeListener;

import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public final class SelectableItem extends AbstractFlexibleItem<SelectableViewHolder> {
    public final int itemId;
    public final String title;
    public final int index;
    /**
     * Not part of equals or hashCode, so changing it leaves the item's identity in the adapter
     * unchanged.
     */
    public boolean selected;

    public SelectableItem(int itemId, int index, String title, boolean selected) {
        super();
        this.itemId = itemId;
        this.title = title;
        this.index = index;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SelectableItem)) {
            return false;
        }
        SelectableItem selectableItem = (SelectableItem) obj;
        // Compares itemId and title only; index and selected are ignored.
        return this.itemId == selectableItem.itemId && Intrinsics.areEqual(this.title, selectableItem.title);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: itemId 5 with title "a" gives 97+5 = 102.
        return this.title.hashCode() + this.itemId;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, SelectableViewHolder adapterViewHolder, int position, List list) {
        SelectableViewHolder viewHolder = (SelectableViewHolder) adapterViewHolder;

        String title = this.title;
        TextView textView = viewHolder.titleView;
        textView.setText(title);
        textView.setEnabled(true);

        CheckBox checkBox = viewHolder.checkBox;
        // The old listener is removed first, so setChecked below does not fire a listener tied to
        // the view's previous item.
        checkBox.setOnCheckedChangeListener(null);
        // The label reads "Content description " followed by the title.
        checkBox.setContentDescription("Content description " + title);
        checkBox.setChecked(this.selected);
        // Attached last, so this bind's setChecked does not reach it; only later changes to the
        // box do.
        checkBox.setOnCheckedChangeListener(new ThemeCheckChangeListener(this, 1));
    }

    @Override
    public final SelectableViewHolder createViewHolder(View view, FlexibleAdapter callback) {
        // false: not a sticky header; a row tap reaches the adapter's click listener.
        SelectableViewHolder holder = new SelectableViewHolder(view, callback, false);

        TextView titleView = (TextView) view.findViewById(ResourceIds.questionTitle);
        // Both fields are set before returning because bindViewHolder uses them without null
        // checks.
        holder.titleView = titleView;

        CheckBox checkBox = (CheckBox) view.findViewById(ResourceIds.selectedCheckBox);
        holder.checkBox = checkBox;

        return holder;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.daily_positive_selectable_list_item;
    }
}
