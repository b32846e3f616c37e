/*
 * Describes one row of a sectioned FlexibleAdapter list: a title, optional description and
 * subtitle, a more button and an icon loaded through Glide. bindViewHolder fills a
 * ChallengeViewHolder from these fields, hiding text views whose string is empty. Equality and
 * hashing depend only on iconRes and itemId, which lets the adapter recognise the same row across
 * list updates.
 */
package app.challenges;

import app.affirmations.AffirmationHeaderItem;
import app.affirmations.ViewClickHandler;
import app.resources.LayoutIds;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import app.logging.ErrorLogger;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public final class SelectionItem extends AbstractSectionableItem<ChallengeViewHolder, AffirmationHeaderItem> {
    /**
     * Used only to start the Glide request in bindViewHolder.
     */
    public final Context context;
    public final String description;
    /**
     * Passed through ThemeHelper.getTypeIconRes before loading, and also used in equality and the
     * more button's content description.
     */
    public final int iconRes;
    public final long itemId;
    public final String subtitle;
    public final String title;

    public SelectionItem(AffirmationHeaderItem affirmationHeaderItem, Context context, int iconRes, long itemId, String title, String description, String subtitle) {
        super(affirmationHeaderItem);
        this.context = context;
        this.iconRes = iconRes;
        this.itemId = itemId;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, ChallengeViewHolder adapterViewHolder, int position, List list) {
        ChallengeViewHolder manageItemViewHolder = (ChallengeViewHolder) adapterViewHolder;
        N5.g.f("holder", manageItemViewHolder);
        N5.g.f("payloads", list);
        manageItemViewHolder.titleView.setText(this.title);
        // An empty description hides the view (8 is GONE) so it takes no space; otherwise it is
        // shown (0 is VISIBLE) with the text.
        if (this.description.length() == 0) {
            manageItemViewHolder.infoTextView.setVisibility(8);
        } else {
            manageItemViewHolder.infoTextView.setVisibility(0);
            manageItemViewHolder.infoTextView.setText(this.description);
        }
        if (this.subtitle.length() == 0) {
            manageItemViewHolder.dayTextView.setVisibility(8);
        } else {
            manageItemViewHolder.dayTextView.setVisibility(0);
            manageItemViewHolder.dayTextView.setText(this.subtitle);
        }
        // Rows of this type always hide the continue arrow and show the more button.
        manageItemViewHolder.continueImageView.setVisibility(8);
        manageItemViewHolder.moreButton.setVisibility(0);
        ImageView imageView = manageItemViewHolder.moreButton;
        // For iconRes 4 the description reads "More 4".
        imageView.setContentDescription("More " + this.iconRes);
        imageView.setOnClickListener(new ViewClickHandler(manageItemViewHolder, 6));
        // The holder serves as its row's context-menu listener, so long presses build the menu
        // from the holder.
        manageItemViewHolder.itemView.setOnCreateContextMenuListener(manageItemViewHolder);
        try {
            Context context = this.context;
            // DiskCacheStrategy.DATA caches the source data on disk; any failure starting the load
            // is reported and the row keeps its other content.
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(app.util.ThemeHelper.getTypeIconRes(this.iconRes))).diskCacheStrategy(DiskCacheStrategy.DATA).into(manageItemViewHolder.challengeImageView);
        } catch (Exception unused) {
            ErrorLogger.reportError();
        }
    }

    @Override
    public final ChallengeViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        N5.g.f("view", view);
        return new ChallengeViewHolder(view, adapterCallback);
    }

    public final boolean equals(Object obj) {
        // Title, description and subtitle are ignored, so two rows with the same iconRes and
        // itemId count as the same item.
        return (obj instanceof SelectionItem) && this.iconRes == ((SelectionItem) obj).iconRes && this.itemId == ((SelectionItem) obj).itemId;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.challenge_questions_view_list_item;
    }

    public final int hashCode() {
        // Consistent with equals, since it uses the same two fields; for example, itemId 5 and
        // iconRes 2 give 7, and an itemId beyond int range is cut to its low 32 bits.
        return ((int) this.itemId) + this.iconRes;
    }
}
