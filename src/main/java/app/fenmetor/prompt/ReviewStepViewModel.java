package app.fenmetor.prompt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The review prompt's current step, and whether its feedback page is showing. */
public final class ReviewStepViewModel extends ViewModel {
    public final MutableLiveData<ReviewPromptStep> stepLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFeedbackVisible = new MutableLiveData<>();

    /** Whether the prompt shows its first page, the "do you like using the app?" question. */
    public final boolean isOnFirstStep() {
        return this.stepLiveData.getValue() == ReviewPromptStep.SHOW_FIRST;
    }
}
