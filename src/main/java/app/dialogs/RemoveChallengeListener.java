/*
 * Handles the confirmation of deleting a challenge. It finds the challenge by the view model's
 * challengeId, clears its alarm and stored rows, and then always shows the removed message. The
 * kind given at construction decides whether the challenge screen closes afterwards.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import app.alarm.ResultKt;
import app.challenges.ChallengeReviewFragment;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.resources.StringResources;

import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;

/**
 * Positive button of the challenge screen's delete dialog: cancels the challenge's alarm, removes
 * the challenge from items2 and, for an affirmation challenge, the affirmations picked for its
 * days. Kind 1 then closes the challenge screen.
 */
public final class RemoveChallengeListener implements DialogInterface.OnClickListener {
    public final ChallengeActivity activity;
    public final int kind;

    public RemoveChallengeListener(ChallengeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChallengeActivity activity = this.activity;
        OfflineUploadHelper database = com.bumptech.glide.e_2.m();
        // A missing challenge skips every delete, yet the message below is still shown and kind 1
        // still finishes the screen.
        ReminderData challenge = database.getItemByTime(activity.getViewModel().challengeId);
        if (challenge != null) {
            // The alarm id 0 stands for no alarm.
            if (challenge.id != 0) {
                // The alarm is cancelled with the id read from the row before deleteItem removes
                // that row.
                ResultKt.cancelAlarmAndDelete(activity, challenge.id);
            }
            database.deleteItem(challenge.timeStamp, challenge.type);
            if (ChallengeReviewFragment.isAffirmationChallenge(challenge.type)) {
                database.deleteAffirmationChallenges(challenge.type);
            }
        }
        Toast.makeText(activity.getApplicationContext(), StringResources.challenge_removed_info, Toast.LENGTH_LONG).show();
        // Any kind other than 1 keeps the challenge screen open after the delete.
        if (this.kind == 1) {
            activity.finish();
        }
    }
}
