package app.questions.results;

import app.resources.ResourceIds;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class PermissionViewHolder extends FlexibleViewHolder {
    public final ImageView imageView;
    public final TextView secondTitle;

    public PermissionViewHolder(View view, FlexibleAdapter callback) {
        // false: the row is not a sticky header; a tap reaches the adapter's click listener.
        super(view, callback, false);
        imageView = (ImageView) view.findViewById(ResourceIds.imageView);
        secondTitle = (TextView) view.findViewById(ResourceIds.titleInfoSecond);
    }
}
