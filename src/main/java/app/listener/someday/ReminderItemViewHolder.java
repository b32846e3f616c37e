/*
 * Caches the two views of the reminder row, the repeat description text and the reminder icon.
 * Both are found once by resource id so ReminderListItem can bind them without repeated lookups.
 */
package app.listener.someday;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import eu.davidea.viewholders.FlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class ReminderItemViewHolder extends FlexibleViewHolder {
    public final ShapeableImageView reminderImage;
    public final TextView repeatingText;

    public ReminderItemViewHolder(View view, FlexibleAdapter adapterCallback) {
        // False is passed as the library's sticky-header flag.
        super(view, adapterCallback, false);
        View findViewById = view.findViewById(ResourceIds.repeatingText);
        this.repeatingText = (TextView) findViewById;
        View findViewById2 = view.findViewById(ResourceIds.taskReminderImage);
        this.reminderImage = (ShapeableImageView) findViewById2;
    }
}
