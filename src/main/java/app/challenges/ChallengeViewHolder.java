/*
 * Row holder for a FlexibleAdapter list. It caches six child views by id and builds a two-item
 * context menu. Both menu items carry the row's adapter position as their group id, so whoever
 * handles the selection can tell which row it came from.
 */
package app.challenges;

import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;
import app.resources.ResourceIds;
import app.resources.StringResources;

public final class ChallengeViewHolder extends FlexibleViewHolder implements View.OnCreateContextMenuListener {
    public final ImageView challengeImageView;
    public final TextView infoTextView;
    public final ImageView continueImageView;
    public final ImageView moreButton;
    public final TextView dayTextView;
    public final TextView titleView;

    public ChallengeViewHolder(final View view, FlexibleAdapter adapterCallback) {
        super(view, adapterCallback, true);
        // findViewById returns null for an id that is absent from the row layout, and casting null
        // succeeds. A missing child therefore leaves its field null instead of failing here.
        View titleChild = view.findViewById(ResourceIds.title);
        this.titleView = (TextView) titleChild;
        View infoChild = view.findViewById(ResourceIds.infoText);
        this.infoTextView = (TextView) infoChild;
        View imageChild = view.findViewById(ResourceIds.challengeImageView);
        this.challengeImageView = (ImageView) imageChild;
        View continueChild = view.findViewById(ResourceIds.continueImageView);
        this.continueImageView = (ImageView) continueChild;
        View moreChild = view.findViewById(ResourceIds.moreButton);
        this.moreButton = (ImageView) moreChild;
        View dayChild = view.findViewById(ResourceIds.dayText);
        this.dayTextView = (TextView) dayChild;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        if (menu != null) {
            // The item id tells "read more" from "remove". Both items use order 0, so they keep
            // their insertion order.
            int groupId = this.getFlexibleAdapterPosition();
            int itemId = ResourceIds.action_read_more;
            int titleRes = StringResources.action_read_more;
            menu.add(groupId, itemId, 0, titleRes);
        }


        if (menu != null) {
            int groupId = this.getFlexibleAdapterPosition();
            int itemId = ResourceIds.action_delete;
            int titleRes = StringResources.label_remove;
            menu.add(groupId, itemId, 0, titleRes);
        }

    }

    /**
     * Returns the row's root itemView held by the base holder.
     */
    public final View rootView() {
        return itemView;
    }
}
