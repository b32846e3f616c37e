package app.fenmetor.prompt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped state of the rate-the-app flow: the current step, and whether the feedback
 * (thanks) state has been reached.
 */
public final class ReviewStepViewModel extends ViewModel {
    public final MutableLiveData<ReviewPromptStep> stepLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFeedbackVisible = new MutableLiveData<>(Boolean.FALSE);
}
