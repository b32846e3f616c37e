/*
 * Binds the views of one journal row and wires its menu: a tap on the more button shows the
 * context menu, and onCreateContextMenu fills it with the two actions. Row taps fall back to the
 * long-click path when the adapter has no item click listener.
 */
package app.journal;

import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;
import app.resources.StringResources;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Holder of a journal entry row (journey_list_item). Its more button opens the row's context menu
 * (edit, delete); the menu's group id is the row's adapter position, which the list fragment reads
 * back in onContextItemSelected.
 */
public final class JourneyEntryViewHolder extends FlexibleViewHolder implements View.OnCreateContextMenuListener {
    public final MaterialTextView questionText;
    public final MaterialTextView entryText;
    public final MaterialTextView timeText;
    public final ImageView moreButton;

    public JourneyEntryViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        // Looked up once per holder; the layout must contain all four ids, or a field stays null
        // and the listener setup below or binding fails.
        this.questionText = view.findViewById(ResourceIds.questionTitle);
        this.entryText = view.findViewById(ResourceIds.journalText);
        this.timeText = view.findViewById(ResourceIds.timeView);
        this.moreButton = view.findViewById(ResourceIds.moreButton);
        // Registers this holder as the creator of the button's context menu, so
        // onCreateContextMenu runs each time the menu opens.
        this.moreButton.setOnCreateContextMenuListener(this);
        // showContextMenu returns a boolean; the method reference still fits OnClickListener
        // because the result is discarded.
        this.moreButton.setOnClickListener(View::showContextMenu);
    }

    /**
     * A tap on a row without an item click listener opens the entry, as a long press does.
     */
    @Override
    public void onClick(View view) {
        if (this.mAdapter.mItemClickListener == null) {
            onLongClick(view);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The position is read when the menu is built, so it reflects the row's place at that
        // moment; both items share it and order 0, so they keep the order they are added in.
        menu.add(getFlexibleAdapterPosition(), ResourceIds.action_edit, 0, StringResources.action_edit);
        menu.add(getFlexibleAdapterPosition(), ResourceIds.action_delete, 0, StringResources.action_delete);
    }
}
