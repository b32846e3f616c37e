/*
 * Listener handed to a slide's tooltip; the tooltip reports how it closed, and only the write hint
 * turns a tap into a write-button click.
 */
package app.prompt;

import android.view.View;

import app.tooltip.Tooltip;
import app.tooltip.TooltipListener;

/**
 * Closing of a prompt slide's hint. kind 1 (the write hint): a tap on the hint opens the journal
 * editor as the write button does; other kinds do nothing.
 */
public final class TooltipCallback implements TooltipListener {
    public final NotificationSlidePageFragment fragment;
    public final int kind;

    public TooltipCallback(NotificationSlidePageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onTooltipAction(Tooltip tooltip, int action) {
        // The hint may close after the slide was removed or its views were dropped; the added and
        // binding checks skip the click then.
        if (kind == 1 && action == Tooltip.ACTION_FINISHED && fragment.isAdded() && fragment.binding != null) {
            ((View) fragment.binding.writeButton).performClick();
        }
    }
}
