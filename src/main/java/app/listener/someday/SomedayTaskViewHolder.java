/*
 * Caches the seven child views of a someday task row, each found once by resource id. The holder
 * also attaches itself as the row's context-menu listener, so a long press offers edit and delete
 * entries. Both menu entries carry the row's adapter position as their group id, which tells
 * whoever handles the menu selection which row was pressed.
 */
package app.listener.someday;

import app.resources.ResourceIds;
import app.resources.StringResources;

import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import eu.davidea.viewholders.FlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class SomedayTaskViewHolder extends FlexibleViewHolder implements View.OnCreateContextMenuListener {
    public final TextView doneText;
    public final ShapeableImageView doneImage;
    public final ImageView manyImages;
    public final TextView note;
    public final ImageView ownImage;
    public final ShapeableImageView reminderImage;
    public final TextView title;

    public SomedayTaskViewHolder(View view, FlexibleAdapter adapterCallback) {
        super(view, adapterCallback, true);
        View findViewById = view.findViewById(ResourceIds.title);
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(ResourceIds.note);
        this.note = (TextView) findViewById2;
        View findViewById3 = view.findViewById(ResourceIds.doneText);
        this.doneText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(ResourceIds.taskReminderImage);
        this.reminderImage = (ShapeableImageView) findViewById4;
        View findViewById5 = view.findViewById(ResourceIds.taskDoneImage);
        this.doneImage = (ShapeableImageView) findViewById5;
        View findViewById6 = view.findViewById(ResourceIds.ownImage);
        this.ownImage = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(ResourceIds.manyImages);
        this.manyImages = (ImageView) findViewById7;
        // Registering on the row's root view means a long press anywhere on the row triggers
        // onCreateContextMenu.
        view.setOnCreateContextMenuListener(this);
    }

    @Override // android.view.View.OnCreateContextMenuListener
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Both entries use order 0, so they appear in the order they are added: edit, then delete.
        if (contextMenu != null) {
            // The position is read when the menu is created, so it reflects the row's current
            // place in the adapter even after items have shifted.
            contextMenu.add(getFlexibleAdapterPosition(), ResourceIds.action_edit, 0, StringResources.label_edit);
            contextMenu.add(getFlexibleAdapterPosition(), ResourceIds.action_delete, 0, StringResources.label_delete);
        }
    }
}
