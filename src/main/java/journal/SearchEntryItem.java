/*
 * Adapts one journal entry into a sectioned, filterable row of a FlexibleAdapter list. The adapter
 * builds a ViewHolder from the layout getLayoutRes names, bindViewHolder fills it, and filter
 * decides whether the row stays while a search runs. Equality and hash follow the wrapped entry
 * alone, so two items for the same entry count as the same row whatever their header or
 * selectability.
 */
package journal;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import app.journal.JourneyItem;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * A journal entry among search results (journey_search_list_item), under the header of its day.
 * A search text matches an entry whose question or text contains it, in any letter case.
 */
public final class SearchEntryItem extends AbstractSectionableItem<SearchEntryItem.ViewHolder, IHeader> implements IFilterable<Serializable> {
    public final JourneyItem entry;

    public SearchEntryItem(IHeader header, JourneyItem entry, boolean selectable) {
        super(header);
        this.entry = entry;
        // Selectability is set per item, so the same entry can be pickable in one list and not in
        // another.
        setSelectable(selectable);
    }

    @Override
    public boolean equals(Object other) {
        // Matches hashCode, which also uses only the entry; the header plays no part.
        return other instanceof SearchEntryItem && this.entry.equals(((SearchEntryItem) other).entry);
    }

    @Override
    public int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.journey_search_list_item;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        String question = this.entry.questionCategory;
        // A null or empty category hides the question line, so such rows show only the entry text.
        holder.questionText.setVisibility(question == null || question.isEmpty() ? View.GONE : View.VISIBLE);
        holder.questionText.setText(question);
        holder.entryText.setText(this.entry.text);
    }

    @Override
    public boolean filter(Serializable constraint) {
        // Both sides are lowercased with the default locale, so searching "JOY" matches a question
        // "Find joy".
        String search = String.valueOf(constraint).toLowerCase(Locale.getDefault());
        // A null question counts as empty, so only the text can match then; entry.text must not be
        // null, since it is lowercased without a check.
        String question = this.entry.questionCategory != null ? this.entry.questionCategory : "";
        return question.toLowerCase(Locale.getDefault()).contains(search)
                || this.entry.text.toLowerCase(Locale.getDefault()).contains(search);
    }

    /**
     * Holder of a search result row; a tap reports the row to the adapter's item click listener.
     */
    public static final class ViewHolder extends FlexibleViewHolder {
        public final MaterialTextView questionText;
        public final MaterialTextView entryText;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The two text views are looked up once, when the holder is made, so each bind only
            // sets text.
            this.questionText = view.findViewById(ResourceIds.questionTitle);
            this.entryText = view.findViewById(ResourceIds.journalText);
        }
    }
}
