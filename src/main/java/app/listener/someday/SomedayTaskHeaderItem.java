/*
 * A section header in the someday task list, identified only by its title text. Binding copies the
 * title into the header view, and equality and hashing both use the title, so two headers with the
 * same text count as the same section to the adapter.
 */
package app.listener.someday;

import app.resources.LayoutIds;


import android.view.View;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.AbstractHeaderItem;

public final class SomedayTaskHeaderItem extends AbstractHeaderItem<HeaderViewHolder> {
    public final String title;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder adapterViewHolder, int position, List list) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) adapterViewHolder;
        headerViewHolder.headerTitle.setText(this.title);
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        return new HeaderViewHolder(view, adapterCallback);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof SomedayTaskHeaderItem) {
            // The title must be non-null, because both equals and hashCode dereference it.
            return this.title.equals(((SomedayTaskHeaderItem) obj).title);
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.someday_task_header_item;
    }

    public final int hashCode() {
        return this.title.hashCode();
    }

    public final String toString() {
        return "SomedayTaskHeaderItem[title=" + this.title + "]";
    }

    public SomedayTaskHeaderItem(String str) {
        super();
        this.title = str;
    }
}
