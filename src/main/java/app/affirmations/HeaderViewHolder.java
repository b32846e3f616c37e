package app.affirmations;

import app.resources.ResourceIds;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds only the header title view; passes true to the base.
 */
public final class HeaderViewHolder extends A5.a_2 {
    public final MaterialTextView headerTitle;

    public HeaderViewHolder(View view, v5.o_2 adapter) {
        super(view, adapter, true);

        headerTitle = view.findViewById(ResourceIds.headerTitle);
    }
}
