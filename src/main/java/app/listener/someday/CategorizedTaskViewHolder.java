/*
 * Caches the eight child views of a categorized task row, each found once by resource id in the
 * constructor, so code that binds the row can set texts, images and visibility through plain
 * fields. Nothing here fills in content; the fields are read and written by whichever item binds
 * this holder.
 */
package app.listener.someday;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import eu.davidea.viewholders.FlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class CategorizedTaskViewHolder extends FlexibleViewHolder {
    public final TextView category;
    public final TextView doneText;
    public final ShapeableImageView doneImage;
    public final ImageView manyImages;
    public final TextView note;
    public final ImageView ownImage;
    public final ShapeableImageView reminderImage;
    public final TextView title;

    public CategorizedTaskViewHolder(View view, FlexibleAdapter adapterCallback) {
        // False is passed as the library's sticky-header flag, so this row is not treated as a
        // pinned header.
        super(view, adapterCallback, false);
        // Each lookup is cast straight to its widget type: an id absent from the layout yields
        // null, and a view of another type throws ClassCastException while the holder is being
        // built.
        View findViewById = view.findViewById(ResourceIds.category);
        this.category = (TextView) findViewById;
        View findViewById2 = view.findViewById(ResourceIds.title);
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(ResourceIds.note);
        this.note = (TextView) findViewById3;
        View findViewById4 = view.findViewById(ResourceIds.doneText);
        this.doneText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(ResourceIds.taskReminderImage);
        this.reminderImage = (ShapeableImageView) findViewById5;
        View findViewById6 = view.findViewById(ResourceIds.taskDoneImage);
        this.doneImage = (ShapeableImageView) findViewById6;
        View findViewById7 = view.findViewById(ResourceIds.ownImage);
        this.ownImage = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(ResourceIds.manyImages);
        this.manyImages = (ImageView) findViewById8;
    }
}
