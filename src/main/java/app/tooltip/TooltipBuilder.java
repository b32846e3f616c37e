/*
 * Collects settings in public fields and turns them into a Tooltip on build; each build makes a
 * fresh Tooltip, and later changes to the builder do not reach it.
 */
package app.tooltip;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.tooltip.decoration.TooltipDecoration;

/**
 * Builds a Tooltip from the settings the prompt and challenge screens give it: the anchor, the
 * colour, the text and whether a touch closes it. Settings a Tooltip has no use for (gravity,
 * arrow size, decoration) are kept only as given.
 */
public final class TooltipBuilder {
    public final Activity activity;
    public View anchorView;
    public ViewGroup rootView;
    public int gravity;
    public int textGravity;
    public int backgroundColor = 0xFF6200EE;
    public int textColor = -1;
    public int arrowWidth = -1;
    public int arrowHeight = -1;
    public boolean dismissOnInsideTouch;
    public boolean dismissOnOutsideTouch;
    public boolean showArrow = true;
    public CharSequence text;
    public TooltipDecoration decoration;

    public TooltipBuilder(Activity activity) {
        this.activity = activity;
    }

    public void anchor(View view) {
        this.anchorView = view;
    }

    public Tooltip build() {
        Tooltip tooltip = new Tooltip(activity);
        // A null anchor gives a centred hint; the arrow offset and position offsets keep their -1
        // defaults.
        tooltip.anchor(anchorView);
        tooltip.backgroundColor = backgroundColor;
        tooltip.text = text;
        // The outside-touch setting also makes the hint focusable, so the back key closes it
        // whenever a touch outside does.
        tooltip.outsideTouchable = dismissOnOutsideTouch;
        tooltip.focusable = dismissOnOutsideTouch;
        return tooltip;
    }
}
