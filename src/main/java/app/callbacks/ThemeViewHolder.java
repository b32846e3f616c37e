/*
 * Holds the child views of one background-theme grid tile. Each view is looked up once, in the
 * constructor, so every bind reuses the same references. The tile has a label, an image, an edit
 * button, an add-background text button, a selection checkbox, and two overlay views that
 * ThemesAdapter shows or hides for the selected and locked states.
 */
package app.callbacks;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import N5.Intrinsics;

public final class ThemeViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
    public final TextView backgroundText;

    public final ImageView backgroundImage;

    public final ImageButton editButton;

    public final MaterialTextView addBackgroundButton;

    public final MaterialCheckBox themeSelectedCheckBox;

    public final View selectedItem;

    public final View lockedItem;

    /**
     * The passed view must be the inflated tile layout. Each cast below throws ClassCastException
     * if an id refers to a view of a different class.
     */
    public ThemeViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        super(view, adapter, false);
        Intrinsics.f("view", view);
        // findViewById returns null when the id is missing from the layout, so the layout and
        // these ids must stay in step.
        View findViewById = view.findViewById(ResourceIds.backgroundText);
        Intrinsics.e("findViewById(...)", findViewById);
        this.backgroundText = (TextView) findViewById;
        View findViewById2 = view.findViewById(ResourceIds.backgroundImage);
        Intrinsics.e("findViewById(...)", findViewById2);
        this.backgroundImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(ResourceIds.editButton);
        Intrinsics.e("findViewById(...)", findViewById3);
        this.editButton = (ImageButton) findViewById3;
        View findViewById4 = view.findViewById(ResourceIds.addBackgroundButton);
        Intrinsics.e("findViewById(...)", findViewById4);
        this.addBackgroundButton = (MaterialTextView) findViewById4;
        View findViewById5 = view.findViewById(ResourceIds.themeSelectedCheckBox);
        Intrinsics.e("findViewById(...)", findViewById5);
        this.themeSelectedCheckBox = (MaterialCheckBox) findViewById5;
        View findViewById6 = view.findViewById(ResourceIds.selectedItem);
        Intrinsics.e("findViewById(...)", findViewById6);
        // The selected and locked overlays are kept as plain Views because the adapter only
        // changes their visibility and background.
        this.selectedItem = findViewById6;
        View findViewById7 = view.findViewById(ResourceIds.lockedItem);
        Intrinsics.e("findViewById(...)", findViewById7);
        this.lockedItem = findViewById7;
    }
}
