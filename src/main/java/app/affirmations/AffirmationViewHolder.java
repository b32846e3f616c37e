/*
 * View holder for an affirmation row that looks up its text and image views once and serves the
 * row's context menu. Pressing the more button opens the row's context menu, and
 * onCreateContextMenu adds read-more, edit and remove entries only while contextMenuEnabled is
 * true, a flag AffirmationItem sets on each bind.
 */
package app.affirmations;

import app.resources.ResourceIds;
import app.resources.StringResources;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public final class AffirmationViewHolder extends FlexibleViewHolder implements View.OnCreateContextMenuListener {
    public final TextView titleText;
    public final TextView repeatingText;
    public final ImageView imageView;
    public final ImageView continueImageView;
    public final ImageView moreButton;
    /**
     * Not final: rewritten by AffirmationItem on every bind, since the holder may be reused for a
     * row with a different setting.
     */
    public boolean contextMenuEnabled;

    public AffirmationViewHolder(View view, FlexibleAdapter adapter) {
        super(view,  adapter, true);

        titleText = view.findViewById(ResourceIds.title);
        repeatingText = view.findViewById(ResourceIds.repeatingText);
        imageView = view.findViewById(ResourceIds.imageView);
        continueImageView = view.findViewById(ResourceIds.continueImageView);
        moreButton = view.findViewById(ResourceIds.moreButton);

        // Opens the same context menu a long press would, through the listener registered below.
        moreButton.setOnClickListener(v -> {
            if (view != null) {
                view.showContextMenu();
            }
        });

        view.setOnCreateContextMenuListener(this);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // When the flag is false no entries are added.
        if (contextMenuEnabled) {
            if (menu != null) {
                // Each entry's group id is the row's adapter position, so the menu handler can
                // tell which row was chosen; the item id tells which action.
                menu.add(getFlexibleAdapterPosition(), ResourceIds.action_read_more, Menu.NONE, StringResources.action_read_more);
                menu.add(getFlexibleAdapterPosition(), ResourceIds.action_edit, Menu.NONE, StringResources.label_edit);
                menu.add(getFlexibleAdapterPosition(), ResourceIds.action_delete, Menu.NONE, StringResources.label_remove);
            }
        }
    }
}
