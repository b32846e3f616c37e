/*
 * Placeholder row shown in a section with nothing to list, rendering one of three messages. The
 * two flags choose the message in bindViewHolder, while equality and hashing ignore them, so any
 * two instances count as the same item.
 */
package app.affirmations;

import app.resources.LayoutIds;

import android.view.View;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

public final class EmptyStateItem extends AbstractSectionableItem<EmptyStateViewHolder, AffirmationHeaderItem> {
    /**
     * Takes priority over showChallenges when both are true.
     */
    public final boolean showAffirmations;
    public final boolean showChallenges;

    public EmptyStateItem(final AffirmationHeaderItem affirmationHeaderItem, final boolean showAffirmations, final boolean showChallenges) {
        super(affirmationHeaderItem);
        this.showAffirmations = showAffirmations;
        this.showChallenges = showChallenges;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.daily_positive_affirmations_empty_list_item;
    }

    @Override
    public final EmptyStateViewHolder createViewHolder(final View view, final FlexibleAdapter adapter) {
        return new EmptyStateViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(final FlexibleAdapter adapter, final EmptyStateViewHolder viewHolder, final int position, final List list) {
        final EmptyStateViewHolder emptyStateViewHolder = (EmptyStateViewHolder)viewHolder;
        // Exactly one text is made VISIBLE (0) and the other two GONE (8); for example
        // showAffirmations=false and showChallenges=true shows only the challenges text.
        if (this.showAffirmations) {
            emptyStateViewHolder.affirmationsText.setVisibility(0);
            emptyStateViewHolder.questionsText.setVisibility(8);
            emptyStateViewHolder.challengesText.setVisibility(8);
        }
        else if (this.showChallenges) {
            emptyStateViewHolder.challengesText.setVisibility(0);
            emptyStateViewHolder.questionsText.setVisibility(8);
            emptyStateViewHolder.affirmationsText.setVisibility(8);
        }
        else {
            // With both flags false the questions message is the fallback.
            emptyStateViewHolder.questionsText.setVisibility(0);
            emptyStateViewHolder.affirmationsText.setVisibility(8);
            emptyStateViewHolder.challengesText.setVisibility(8);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        // Every empty-state item equals every other, in step with the shared hash code below.
        if (!(o instanceof EmptyStateItem)) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // The class's own hash is shared by all instances, so the flags play no part here either.
        return EmptyStateItem.class.hashCode();
    }
}
