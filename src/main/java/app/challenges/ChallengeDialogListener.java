/*
 * Tooltip listener for ChallengeActivity. It acts only when a tooltip reports action 4 or 6; every
 * other action code does nothing. Selector 0 then shows the restart tooltip. Any other selector
 * may launch the review prompt. Exceptions from either follow-up are swallowed.
 */
package app.challenges;

import app.review.ReviewUtils;
import app.tooltip.Tooltip;
import app.tooltip.TooltipListener;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;

public final class ChallengeDialogListener implements TooltipListener {
    public final ChallengeActivity activity;

    public ChallengeDialogListener(ChallengeActivity activity, int it) {
        this.it = it;
        this.activity = activity;
    }

    /**
     * 0 chains to the restart tooltip; any other value goes to the review path.
     */
    public final int it;

    @Override
    public final void onTooltipAction(Tooltip tooltip, int action) {
        ChallengeActivity activity = this.activity;

        switch (it) {
            case 0: {
                int defaultValue = ChallengeActivity.defaultValue;
                if (action == 4 || action == 6) {
                    try {
                        activity.showRestartTooltip();
                    } catch (Exception e) {
                    }
                }
                return;
            }
            default: {
                int defaultValue = ChallengeActivity.defaultValue;
                if (action == 4 || action == 6) {
                    try {
                        // Both checks must pass; && short-circuits, so shouldPromptReview is
                        // consulted only when review is available.
                        if (ReviewUtils.isReviewAvailable(activity) && ReviewUtils.shouldPromptReview(activity)) {
                            com.bumptech.glide.e_2.x(activity);
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
        }
    }
}
