/*
 * Section header for a FlexibleAdapter list, carrying a title and a flag that picks one of two
 * header layouts. The adapter calls getLayoutRes to choose the layout, createViewHolder to wrap
 * the inflated view in a HeaderViewHolder, and bindViewHolder to write the title into it. Equality
 * and hashing use both fields, so two headers with the same title but different flags stay
 * separate.
 */
package app.affirmations;

import app.resources.LayoutIds;

import android.view.View;

import java.util.List;
import java.util.Objects;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;

public final class AffirmationHeaderItem extends AbstractHeaderItem<HeaderViewHolder> {
    public final String title;
    public final boolean isCategoryHeader;

    public AffirmationHeaderItem(final String title) {
        this.title = title;
        // The one-argument form always yields a non-category header, and so the affirmation header
        // layout.
        this.isCategoryHeader = false;
    }

    @Override
    public final int getLayoutRes() {
        // A category header gets its own layout; every other header uses the affirmation header
        // layout.
        if (this.isCategoryHeader) {
            return LayoutIds.category_info_header_item;
        }
        return LayoutIds.daily_positive_affirmation_header_item;
    }

    @Override
    public final HeaderViewHolder createViewHolder(final View view, final FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(final FlexibleAdapter adapter, final HeaderViewHolder viewHolder, final int position, final List list) {
        ((HeaderViewHolder)viewHolder).headerTitle.setText(this.title);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o instanceof AffirmationHeaderItem) {
            final AffirmationHeaderItem affirmationHeaderItem = (AffirmationHeaderItem)o;
            if (Objects.equals(this.title, affirmationHeaderItem.title) && this.isCategoryHeader == affirmationHeaderItem.isCategoryHeader) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a category
        // header titled T hashes to T.hashCode() + 1231 and a plain one to T.hashCode() + 1237.
        int n;
        if (this.isCategoryHeader) {
            n = 1231;
        }
        else {
            n = 1237;
        }
        return this.title.hashCode() + n;
    }

    @Override
    public final String toString() {
        // Only the title appears in the text; the category flag is left out.
        final StringBuilder sb = new StringBuilder();
        sb.append("DailyPositiveAffirmationHeaderItem[title=");
        sb.append(this.title);
        sb.append("]");
        return sb.toString();
    }

    public AffirmationHeaderItem(final String title, final boolean isCategoryHeader) {
        this.title = title;
        this.isCategoryHeader = isCategoryHeader;
    }
}
