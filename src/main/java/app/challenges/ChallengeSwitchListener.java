package app.challenges;

import app.selection.SelectionListener;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;

/**
 * Active only in mode: position 0 sets previousItems to true, any other position sets it to false.
 */
public final class ChallengeSwitchListener implements SelectionListener {
    public final ChallengeActivity activity;

    public ChallengeSwitchListener(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int position) {
        int defaultValue = ChallengeActivity.defaultValue;
        ChallengeActivity activity = this.activity;
        if (activity.getViewModel().mode) {
            activity.getViewModel().previousItems = position == 0;
        }

    }
}
