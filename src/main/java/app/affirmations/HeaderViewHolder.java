/*
 * Holds the title view of a header row, looked up once so AffirmationHeaderItem can set the
 * section title on every bind.
 */
package app.affirmations;

import app.resources.ResourceIds;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public final class HeaderViewHolder extends FlexibleViewHolder {
    public final MaterialTextView headerTitle;

    public HeaderViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter, true);

        headerTitle = view.findViewById(ResourceIds.headerTitle);
    }
}
