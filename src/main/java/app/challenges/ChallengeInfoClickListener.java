package app.challenges;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.fenmetor.prompt.NavAction;
import app.navigation.ChallengeNavigator;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment;

/**
 * it selects the action: 0 starts the how-many-days step, 1 acts as back, any other value opens
 * the challenge.
 */
public final class ChallengeInfoClickListener implements android.view.View.OnClickListener {

    public final ChallengeInfoFragment fragment;

    public ChallengeInfoClickListener(ChallengeInfoFragment fragment, int it) {
        this.it = it;
        this.fragment = fragment;
    }

    public final int it;

    @Override
    public final void onClick(View view) {
        switch (this.it) {
            case 0: {
                ChallengeInfoFragment fragment = this.fragment;
                // The step state is set before navigating, so observers see HOW_MANY_DAYS first.
                fragment.getViewModel().stepState.h(NavAction.HOW_MANY_DAYS);
                com.bumptech.glide.MiscUtils.showBottomSheet(fragment.requireActivity(), fragment.getViewModel().getChallengeTypeOrDefault());
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                fragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                ChallengeInfoFragment fragment = this.fragment;
                ChallengeNavigator.openChallenge(fragment.requireActivity(), fragment.getViewModel().getChallengeTypeOrDefault());
                return;
            }
        }
    }
}
