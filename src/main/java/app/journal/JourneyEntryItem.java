/*
 * Adapts a stored journal entry to a FlexibleAdapter row: the adapter asks it for the layout, has
 * it create a holder per view and then calls bindViewHolder to fill the three text views. The
 * item's identity comes only from the entry, so the header a row sits under does not affect
 * equality.
 */
package app.journal;

import android.view.View;

import java.util.List;

import app.resources.LayoutIds;
import app.ui.base.ViewFinder;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IHeader;

/**
 * One journal entry in a list, under the header of its day: its question, its text and the time
 * it was written. entryItem is the entry as read from ownJourney.
 */
public final class JourneyEntryItem extends AbstractSectionableItem<JourneyEntryViewHolder, IHeader> {
    /**
     * Must not be null: equals, hashCode and binding all read it.
     */
    public final JourneyItem entryItem;

    public JourneyEntryItem(IHeader header, JourneyItem entryItem) {
        super(header);
        this.entryItem = entryItem;
    }

    @Override
    public boolean equals(Object other) {
        // The header is ignored here, so the same entry under two headers counts as one item;
        // hashCode uses the same field to stay consistent with this.
        return other instanceof JourneyEntryItem && this.entryItem.equals(((JourneyEntryItem) other).entryItem);
    }

    @Override
    public int hashCode() {
        return this.entryItem.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.journey_list_item;
    }

    @Override
    public JourneyEntryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new JourneyEntryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, JourneyEntryViewHolder holder, int position, List payloads) {
        // Read once and used for both the visibility test and the text.
        String question = this.entryItem.questionCategory;
        // An entry written without a question shows its text only.
        holder.questionText.setVisibility(question == null || question.isEmpty() ? View.GONE : View.VISIBLE);
        holder.questionText.setText(question);
        holder.entryText.setText(this.entryItem.text);
        // Formatted with the row's own context from the entry's date.
        holder.timeText.setText(ViewFinder.formatTime(holder.itemView.getContext(), this.entryItem.date));
    }
}
