package app.challenges;

import com.google.android.material.appbar.AppBarLayout;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;

/**
 * Active only on the challenge's own screens (navigated): an offset of 0, the app bar fully
 * expanded, sets appBarExpanded to true, any other offset sets it to false.
 */
public final class ChallengeSwitchListener implements AppBarLayout.OnOffsetChangedListener {
    public final ChallengeActivity activity;

    public ChallengeSwitchListener(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int position) {
        int defaultValue = ChallengeActivity.defaultValue;
        ChallengeActivity activity = this.activity;
        if (activity.getViewModel().navigated) {
            activity.getViewModel().appBarExpanded = position == 0;
        }

    }
}
