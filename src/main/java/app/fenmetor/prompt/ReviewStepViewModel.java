package app.fenmetor.prompt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The review prompt's current step, and whether its feedback page is showing. */
public final class ReviewStepViewModel extends ViewModel {
    public final MutableLiveData<ReviewPromptStep> stepLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFeedbackVisible = new MutableLiveData<>();
}
