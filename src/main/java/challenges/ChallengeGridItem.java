/*
 * A FlexibleAdapter item: the adapter inflates getLayoutRes, wraps it in ChallengeViewHolder2 and
 * calls bindViewHolder, which fills the texts, lock and picture from type and sets the tap
 * handler. Items are compared only by type.
 */
package challenges;

import android.content.Context;
import android.view.View;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.challenges.ChallengeViewHolder2;
import app.challenges.FragmentActionLambda;
import app.logging.ErrorLogger;
import app.resources.LayoutIds;
import app.util.AppUtils;
import app.util.ThemeHelper;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

/**
 * One tile of the all-challenges grid: the challenge's picture, title and short info, with a lock
 * for a challenge an unpaid user cannot start. A tap hands the type to the action.
 */
public final class ChallengeGridItem extends AbstractFlexibleItem<ChallengeViewHolder2> {
    public final int type;
    public final FragmentActionLambda action;

    public ChallengeGridItem(int type, FragmentActionLambda action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.challenges_all_grid_item;
    }

    @Override
    public final ChallengeViewHolder2 createViewHolder(View view, FlexibleAdapter adapter) {
        return new ChallengeViewHolder2(view, adapter);
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, ChallengeViewHolder2 holder, int position, List payloads) {
        Context context = holder.itemView.getContext();
        // Both texts are looked up by type on every bind, so a recycled holder never keeps another
        // tile's text.
        holder.getTitle().setText(context.getString(AppUtils.getChallengeTitleRes(this.type)));
        holder.getMessageText().setText(context.getString(AppUtils.getChallengeInfoRes(this.type, false)));
        // GONE rather than INVISIBLE, so an unlocked tile does not reserve space for the lock.
        holder.getLockedImageView().setVisibility(AppUtils.isChallengeLocked(this.type) ? View.VISIBLE : View.GONE);
        try {
            // The picture is the same icon getTypeIconRes gives elsewhere; DATA keeps the
            // unmodified source in the disk cache, not transformed copies.
            Glide.with(context).load(Integer.valueOf(ThemeHelper.getTypeIconRes(this.type))).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.getImageView());
        } catch (Exception e) {
            // A picture that fails to load leaves the tile without it.
            ErrorLogger.logError();
        }
        // Set again on each bind, since the holder may have been showing another type before.
        holder.itemView.setOnClickListener(view -> this.action.invoke(Integer.valueOf(this.type)));
    }

    @Override
    public final boolean equals(Object other) {
        // The same type means the same item, whatever the action; hashCode returns type to stay
        // consistent with this.
        return other instanceof ChallengeGridItem && ((ChallengeGridItem) other).type == this.type;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }
}
