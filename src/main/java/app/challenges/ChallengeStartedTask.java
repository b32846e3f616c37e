/*
 * Runs only while the fragment is still attached. It reads the saved row of the fragment's
 * challenge type and starts the activity whose intent e_2.p builds from that row's timeStamp.
 * Nothing opens when no row of that type is stored.
 */
package app.challenges;

import app.data.ReminderData;

import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment;

/**
 * Posted by the info screen once the setup wizard has saved a challenge: opens the challenge that
 * was just started. Does nothing when the fragment has left its activity meanwhile.
 */
public final class ChallengeStartedTask implements Runnable {
    public final ChallengeInfoFragment fragment;

    public ChallengeStartedTask(ChallengeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!this.fragment.isAdded()) {
            return;
        }
        ReminderData challenge = com.bumptech.glide.e_2.m().getItemByType(this.fragment.getViewModel().getChallengeTypeOrDefault());
        if (challenge != null) {
            // The row's timeStamp is the only value passed on to identify the challenge.
            this.fragment.startActivity(com.bumptech.glide.e_2.p(this.fragment.requireContext(), challenge.timeStamp));
        }
    }
}
