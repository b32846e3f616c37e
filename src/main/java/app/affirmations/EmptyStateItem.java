package app.affirmations;

import app.resources.LayoutIds;

import android.view.View;

import java.util.List;

/**
 * Placeholder row shown when a section has no entries; exactly one of the three messages is made
 * visible per bind.
 */
public final class EmptyStateItem extends y5.c_2 {
    public final boolean showAffirmations;
    public final boolean showChallenges;

    public EmptyStateItem(final AffirmationHeaderItem affirmationHeaderItem, final boolean showAffirmations, final boolean showChallenges) {
        super(affirmationHeaderItem);
        this.showAffirmations = showAffirmations;
        this.showChallenges = showChallenges;
    }

    @Override
    public final int d() {
        return LayoutIds.daily_positive_affirmations_empty_list_item;
    }

    @Override
    public final E0.i0_2 c(final View view, final v5.o_2 adapter) {
        return new EmptyStateViewHolder(view, adapter);
    }

    @Override
    public final void b(final E0.i0_2 viewHolder, final List list) {
        final EmptyStateViewHolder emptyStateViewHolder = (EmptyStateViewHolder)viewHolder;
        // Affirmations wins over challenges when both flags are set; with neither set the
        // questions message is shown. 0 is VISIBLE and 8 is GONE.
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
            emptyStateViewHolder.questionsText.setVisibility(0);
            emptyStateViewHolder.affirmationsText.setVisibility(8);
            emptyStateViewHolder.challengesText.setVisibility(8);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        // Equality tests for AffirmationItem, not EmptyStateItem, so an empty-state item never
        // equals another empty-state item.
        if (!(o instanceof AffirmationItem)) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Every instance shares one hash code, which stays consistent with equals since equal
        // objects must hash alike.
        return EmptyStateItem.class.hashCode();
    }
}
