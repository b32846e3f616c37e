/*
 * Shows a tooltip on a prompt slide's challenge button when run. run casts target to
 * NotificationSlidePageFragment and returns quietly when kind is not 1, the fragment is no longer
 * attached or its binding is gone, since the button then no longer exists. Otherwise it anchors a
 * Tooltip to the button, with the text resource loaded through the tooltip's host and the
 * first-time bubble colour. Its dismiss listener then taps the button on the user's behalf.
 */
package tasks;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.prompt.NotificationSlidePageFragment;
import app.resources.ColorResources;
import app.tooltip.Tooltip;

/**
 * Delayed pointer at a slide's challenge button once the challenge has reached its last day: a
 * bubble with popupText (a string resource); tapping it opens the challenge. kind 1 is the prompt
 * slide (NotificationSlidePageFragment), the only kind.
 */
public final class ChallengePopupTask implements Runnable {
    public final int popupText;
    public final int kind;
    public final Object target;

    public ChallengePopupTask(int popupText, int kind, Object target) {
        this.popupText = popupText;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        NotificationSlidePageFragment fragment = (NotificationSlidePageFragment) target;
        if (kind != 1 || !fragment.isAdded() || fragment.binding == null) {
            return;
        }
        View challengeButton = (View) fragment.binding.challengeButton;
        Tooltip tooltip = new Tooltip(fragment.requireActivity());
        tooltip.anchor(challengeButton);
        tooltip.text = tooltip.host.loadText(popupText);
        tooltip.backgroundColor = ContextCompat.getColor(fragment.requireContext(), ColorResources.purple_500_first_time_info_bubble);
        tooltip.outsideTouchable = true;
        // The button is clicked only when the tooltip ends with ACTION_FINISHED and the fragment
        // is still attached. Any other dismiss action opens nothing.
        tooltip.dismissListener = (shown, action) -> {
            if (action == Tooltip.ACTION_FINISHED && fragment.isAdded()) {
                challengeButton.performClick();
            }
        };
        tooltip.show(7000L);
    }
}
