package app.questions.results;

import app.affirmations.AffirmationHeaderItem;

import app.resources.LayoutIds;
import app.resources.StringResources;

import app.recycler.AdapterViewHolder;

import android.view.View;

import java.util.List;

import app.callbacks.AdapterCallback;

import app.items.BaseItem;

public final class PermissionItem extends BaseItem {
    public final boolean showNotificationText;

    public PermissionItem(AffirmationHeaderItem headerItem, boolean showNotificationText) {
        super(headerItem);
        this.showNotificationText = showNotificationText;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every PermissionItem equals every other, so a list treats it as a single item that never
        // changes.
        if (obj instanceof PermissionItem) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed class-based hash keeps hashCode consistent with the all-equal equals.
        return PermissionItem.class.hashCode();
    }

    @Override
    public final void bind(AdapterViewHolder adapterViewHolder, List list) {
        PermissionViewHolder viewHolder = (PermissionViewHolder) adapterViewHolder;
        viewHolder.imageView.setVisibility(0);
        // When the flag is false the text is left as is, so a recycled holder shows whatever it
        // had.
        if (this.showNotificationText) {
            viewHolder.secondTitle.setText(StringResources.to_get_notifications_14_version);
        }
    }

    @Override
    public final AdapterViewHolder createViewHolder(View view, AdapterCallback adapterCallback) {
        return new PermissionViewHolder(view, adapterCallback);
    }

    @Override
    public final int getLayoutResId() {
        return LayoutIds.permission_list_item;
    }
}
