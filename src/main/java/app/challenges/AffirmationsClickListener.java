package app.challenges;

import android.view.View;

import app.fenmetor.prompt.NavAction;

/**
 * Buttons of the own-affirmations step. Kind 0 is the next button: a challenge being edited saves
 * the new selection at once, a new one goes on to the next step with the selection kept in the
 * shared view model. Kind 1 is the close button, which quits the wizard.
 */
public final class AffirmationsClickListener implements View.OnClickListener {
    public final AffirmationsSelectFragment fragment;
    public final int kind;

    public AffirmationsClickListener(AffirmationsSelectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            if (this.fragment.getSettingsViewModel().initialized) {
                this.fragment.saveChallenge();
            } else {
                this.fragment.getSettingsViewModel().nextStep();
            }
        } else {
            this.fragment.getSettingsViewModel().stepState.setValue(NavAction.QUIT);
        }
    }
}
