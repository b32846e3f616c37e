/*
 * Routes the system back button into the wizard: while registered it takes every back press and
 * hands it to the sheet's view model as previousStep.
 */
package app.challenges;

import androidx.activity.OnBackPressedCallback;

/**
 * Back while the challenge setup sheet is open goes one wizard step back; back on the first step
 * quits the wizard, which closes the sheet.
 */
public final class SheetBackCallback extends OnBackPressedCallback {
    public final ChallengeSheetFragment fragment;

    public SheetBackCallback(ChallengeSheetFragment fragment) {
        // Passing true enables the callback from the start, so back is caught as soon as the
        // callback is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.getChallengeViewModel().previousStep();
    }
}
