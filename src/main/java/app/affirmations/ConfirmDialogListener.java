/*
 * Dialog click listener that only branches on the action code fixed at construction: 1 reads
 * ChallengeActivity.defaultValue, 0 does nothing, and any other code reads
 * BackgroundPickerActivity.defaultFlag, with neither value kept.
 */
package app.affirmations;

import app.callbacks.BackgroundPickerActivity;

import android.content.DialogInterface;

import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public ConfirmDialogListener(final int action) {
        this.action = action;
    }

    private final void handleNoOp(final DialogInterface dialogInterface, final int n) {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.action) {
            case 1: {
                int value = ChallengeActivity.defaultValue;
                break;
            }
            case 0: {
                break;
            }
            // Every code other than 0 and 1, negatives included, takes this branch.
            default: {
                int value = BackgroundPickerActivity.defaultFlag;
                return;
            }
        }
    }
}
