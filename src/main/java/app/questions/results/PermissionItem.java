/*
 * Sectioned list row asking for a permission, placed under an AffirmationHeaderItem header and
 * bound into a PermissionViewHolder. Every PermissionItem compares equal and shares one hash, so
 * the adapter treats any two of them as the same item.
 */
package app.questions.results;

import app.affirmations.AffirmationHeaderItem;

import app.resources.LayoutIds;
import app.resources.StringResources;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import android.view.View;

import java.util.List;

import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

public final class PermissionItem extends AbstractSectionableItem<PermissionViewHolder, AffirmationHeaderItem> {
    public final boolean showNotificationText;

    public PermissionItem(AffirmationHeaderItem headerItem, boolean showNotificationText) {
        super(headerItem);
        this.showNotificationText = showNotificationText;
    }

    @Override
    public final boolean equals(Object obj) {
        // showNotificationText is ignored; identity comes from the class alone.
        if (obj instanceof PermissionItem) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return PermissionItem.class.hashCode();
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, PermissionViewHolder adapterViewHolder, int position, List list) {
        PermissionViewHolder viewHolder = (PermissionViewHolder) adapterViewHolder;
        // 0 is View.VISIBLE.
        viewHolder.imageView.setVisibility(0);
        // When the flag is false, the second title is left untouched.
        if (this.showNotificationText) {
            viewHolder.secondTitle.setText(StringResources.to_get_notifications_14_version);
        }
    }

    @Override
    public final PermissionViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        return new PermissionViewHolder(view, adapterCallback);
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.permission_list_item;
    }
}
