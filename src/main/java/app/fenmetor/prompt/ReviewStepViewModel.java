/*
 * Keeps the review prompt's state in observable holders that outlive configuration changes, so the
 * sheet can observe the step and the feedback flag and move between pages by setting new values.
 */
package app.fenmetor.prompt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The review prompt's current step, and whether its feedback page is showing. */
public final class ReviewStepViewModel extends ViewModel {
    /** Starts at the first question, so a sheet opened without a step asks it. */
    public final MutableLiveData<ReviewPromptStep> stepLiveData = new MutableLiveData<>(ReviewPromptStep.SHOW_FIRST);
    /**
     * Has no value until first set, so getValue returns null before then.
     */
    public final MutableLiveData<Boolean> isFeedbackVisible = new MutableLiveData<>();

    /** Whether the prompt shows its first page, the "do you like using the app?" question. */
    public final boolean isOnFirstStep() {
        // Comparing enum constants by identity is exact, and a null step counts as not the first.
        return this.stepLiveData.getValue() == ReviewPromptStep.SHOW_FIRST;
    }
}
