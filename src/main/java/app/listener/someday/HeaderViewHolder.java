/*
 * Holds the title view of a section header row, found once by resource id, and passes true as the
 * library's sticky-header flag so the header can stay pinned at the top while its section scrolls.
 */
package app.listener.someday;

import app.resources.ResourceIds;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import eu.davidea.viewholders.FlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class HeaderViewHolder extends FlexibleViewHolder {
    public final MaterialTextView headerTitle;

    public HeaderViewHolder(View view, FlexibleAdapter adapterCallback) {
        super(view, adapterCallback, true);
        View findViewById = view.findViewById(ResourceIds.headerTitle);
        this.headerTitle = (MaterialTextView) findViewById;
    }
}
