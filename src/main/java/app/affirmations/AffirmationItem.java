/*
 * Row item for one affirmation inside a header's section, keyed by an integer id that also selects
 * its icon. bindViewHolder fills an AffirmationViewHolder: the subtitle line collapses when empty,
 * the icon comes from ThemeHelper by id, and the context-menu flag decides between a more button
 * and a continue arrow. The flag is also copied into the holder, where onCreateContextMenu reads
 * it. Identity rests on the id alone.
 */
package app.affirmations;

import app.resources.LayoutIds;
import app.util.AppUtils;

import android.view.View;
import android.widget.ImageView;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.logging.ErrorLogger;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

public final class AffirmationItem extends AbstractSectionableItem<AffirmationViewHolder, AffirmationHeaderItem> {
    public final int id;
    public final String title;
    public final String subtitle;
    public final boolean isContextMenuEnabled;

    public AffirmationItem(final AffirmationHeaderItem affirmationHeaderItem, final int id, final String title, final String subtitle, final boolean isContextMenuEnabled) {
        // The header goes to the superclass, which places this item in that header's section.
        super(affirmationHeaderItem);
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.isContextMenuEnabled = isContextMenuEnabled;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.daily_positive_affirmation_list_item;
    }

    @Override
    public final AffirmationViewHolder createViewHolder(final View view, final FlexibleAdapter adapter) {
        return new AffirmationViewHolder(view, adapter);
    }

    @Override
    public final void bindViewHolder(final FlexibleAdapter adapter, final AffirmationViewHolder viewHolder, final int position, final List list) {
        final AffirmationViewHolder affirmationViewHolder = (AffirmationViewHolder)viewHolder;
        affirmationViewHolder.titleText.setText(this.title);
        // A zero-length subtitle hides the line with GONE (8) so it takes no space; otherwise the
        // line is made VISIBLE (0) and filled.
        if (this.subtitle.length() == 0) {
            affirmationViewHolder.repeatingText.setVisibility(8);
        }
        else {
            affirmationViewHolder.repeatingText.setVisibility(0);
            affirmationViewHolder.repeatingText.setText(this.subtitle);
        }
        // Any exception while resolving or setting the icon is logged and swallowed, so the lines
        // after it still bind the menu state.
        try {
            ImageView imageView = affirmationViewHolder.imageView;
            int id = this.id;
            DailyPositiveFocusApplication instance = DailyPositiveFocusApplication.instance;
            AppUtils.getThemeName(com.bumptech.glide.MiscUtils.getAppContext());
            imageView.setImageResource(app.util.ThemeHelper.getTypeIconRes(id));
        }
        catch (Exception ex) {
            ErrorLogger.log();
        }
        // Written on every bind because holders are reused for other rows; onCreateContextMenu
        // checks it before adding entries.
        affirmationViewHolder.contextMenuEnabled = this.isContextMenuEnabled;
        // Exactly one of the two trailing views is visible: the more button when menus are on, the
        // continue arrow when they are off.
        if (this.isContextMenuEnabled) {
            affirmationViewHolder.continueImageView.setVisibility(8);
            affirmationViewHolder.moreButton.setVisibility(0);
        }
        else {
            affirmationViewHolder.continueImageView.setVisibility(0);
            affirmationViewHolder.moreButton.setVisibility(8);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // Only the id is compared, so two items with equal id but different text, flag or header
        // are equal.
        boolean b = false;
        if (o instanceof AffirmationItem) {
            if (this.id == ((AffirmationItem) o).id) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // The id is its own hash, matching equals.
        return this.id;
    }
}
