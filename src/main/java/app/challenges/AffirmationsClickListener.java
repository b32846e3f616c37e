/*
 * Click handler that moves the own-affirmations step of the wizard forward or ends it, all through
 * the wizard's settings view model.
 */
package app.challenges;

import android.view.View;

import app.fenmetor.prompt.NavAction;

/**
 * Buttons of the own-affirmations step. Kind 0 is the next button: it keeps the ticked rows in the
 * shared view model; a challenge being edited then saves them at once, a new one goes on to the
 * next step. Kind 1 is the close button, which quits the wizard.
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
            // The ticked rows become the selection that the save and the review step read, as the
            // question picker publishes its own before it goes on.
            this.fragment.getViewModel().selectedItems.setValue(this.fragment.getSelectedIds());
            // initialized tells an edited challenge from a new one: true saves at once and skips
            // the remaining steps, false moves on by one step.
            if (this.fragment.getSettingsViewModel().initialized) {
                this.fragment.saveChallenge();
            } else {
                this.fragment.getSettingsViewModel().nextStep();
            }
        } else {
            // Quitting is only signalled through stepState; nothing is closed here.
            this.fragment.getSettingsViewModel().stepState.setValue(NavAction.QUIT);
        }
    }
}
