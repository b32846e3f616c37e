package app.affirmations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.logging.ErrorLogger;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.util.ThemeHelper;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * One choice of the challenge's affirmations step: either picking the affirmations by hand or
 * showing count random affirmations of the category each time. The list's click listener reads
 * isRandom, categoryId and count.
 */
public final class SelectionOption extends AbstractSectionableItem<SelectionOption.Holder, AffirmationHeaderItem> {
    public final String title;
    public final int categoryId;
    public final boolean isRandom;
    public final int count;

    public SelectionOption(AffirmationHeaderItem header, String title, int categoryId, boolean isRandom, int count) {
        super(header);
        this.title = title;
        this.categoryId = categoryId;
        this.isRandom = isRandom;
        this.count = count;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.daily_positive_affirmations_selection_list_item;
    }

    @Override
    public final Holder createViewHolder(View view, FlexibleAdapter adapter) {
        return new Holder(view, adapter);
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, Holder holder, int position, List payloads) {
        holder.titleView.setText(this.title);
        try {
            holder.iconView.setImageResource(ThemeHelper.getTypeIconRes(this.categoryId));
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SelectionOption)) {
            return false;
        }
        SelectionOption option = (SelectionOption) other;
        return option.isRandom == this.isRandom && option.count == this.count && option.categoryId == this.categoryId;
    }

    @Override
    public final int hashCode() {
        return (this.isRandom ? this.count : 0) * 31 + this.categoryId;
    }

    /** Row of daily_positive_affirmations_selection_list_item: the choice's text and the category icon. */
    public static final class Holder extends FlexibleViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public Holder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.titleView = view.findViewById(ResourceIds.title);
            this.iconView = view.findViewById(ResourceIds.imageView);
        }
    }
}
