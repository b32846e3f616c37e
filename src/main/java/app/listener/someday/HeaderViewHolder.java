package app.listener.someday;

import app.resources.ResourceIds;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import app.holder.ItemViewHolder;

import app.adapter.AdapterCallback;

/**
 * Holds the title view of a section header row in the task list.
 */
public final class HeaderViewHolder extends ItemViewHolder {
    public final MaterialTextView headerTitle;

    public HeaderViewHolder(View view, AdapterCallback adapterCallback) {
        // The true flag is passed exactly as in the task row holder.
        super(view, adapterCallback, true);
        View findViewById = view.findViewById(ResourceIds.headerTitle);
        this.headerTitle = (MaterialTextView) findViewById;
    }
}
