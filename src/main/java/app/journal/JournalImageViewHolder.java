/*
 * View holder that looks up the image view and the remove button once, when the row view is
 * created, and keeps them in final fields for JournalImageItem to bind. The row layout must
 * contain both ids, and the casts require those views to be an ImageView and an ImageButton.
 */
package app.journal;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public final class JournalImageViewHolder extends FlexibleViewHolder {
    public final ImageView image;
    public final ImageButton removeButton;

    public JournalImageViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter, false);
        View findViewById;
        View findViewById2;
        N5.g.f("view", view);
        findViewById = view.findViewById(ResourceIds.ownImage);
        N5.g.e("findViewById(...)", findViewById);
        this.image = (ImageView) findViewById;
        findViewById2 = view.findViewById(ResourceIds.removeButton);
        N5.g.e("findViewById(...)", findViewById2);
        this.removeButton = (ImageButton) findViewById2;
    }
}
