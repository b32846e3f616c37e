package app.questions.results;

import app.resources.ResourceIds;

import app.holders.ItemViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.AdapterCallback;

public final class PermissionViewHolder extends ItemViewHolder {
    public final ImageView imageView;
    public final TextView secondTitle;

    public PermissionViewHolder(View view, AdapterCallback callback) {
        // Not clickable; the row only shows the permission text and image.
        super(view, callback, false);
        imageView = (ImageView) view.findViewById(ResourceIds.imageView);
        secondTitle = (TextView) view.findViewById(ResourceIds.titleInfoSecond);
    }
}
