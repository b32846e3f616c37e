/*
 * Click listener for ChallengeInfoFragment. Each branch reads the challenge type from the view
 * model when the click happens, not at construction, so it always uses the current type. Every
 * branch calls requireActivity, which throws IllegalStateException if the fragment is detached
 * when the click arrives.
 */
package app.challenges;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.fenmetor.prompt.NavAction;
import reminders.ReminderScheduler;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment;

/**
 * it selects the action: 0 starts the how-many-days step, 1 acts as back, any other value shows
 * the challenge's info page.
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
                // The step is set to HOW_MANY_DAYS before the sheet is shown for the same type,
                // matching the no-reminder path in ChallengeClickListener.
                fragment.getViewModel().stepState.setValue(NavAction.HOW_MANY_DAYS);
                com.bumptech.glide.MiscUtils.showBottomSheet(fragment.requireActivity(), fragment.getViewModel().getChallengeTypeOrDefault());
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                // onBackPressed goes through the activity's back dispatcher, so callbacks
                // registered there run before the default back handling.
                fragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                ChallengeInfoFragment fragment = this.fragment;
                ReminderScheduler.showInfo(fragment.requireActivity(), fragment.getViewModel().getChallengeTypeOrDefault());
                return;
            }
        }
    }
}
