/*
 * One click listener serves the three buttons of ReviewPromptFragment, with type choosing the
 * action: 0 for later, 1 for the negative button and any other value for the positive one. Each
 * action writes the next ReviewPromptStep into the shared model's stepLiveData.
 */
package app.review;

import checks.Intrinsics;
import N5.g;

import android.view.View;

import app.fenmetor.prompt.ReviewPromptStep;

public final class ReviewClickListener implements View.OnClickListener {
    public final int type;
    public final ReviewPromptFragment fragment;

    public ReviewClickListener(ReviewPromptFragment reviewPromptFragment, int type) {
        this.type = type;
        this.fragment = reviewPromptFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ReviewPromptFragment fragment = this.fragment;
                g.f("this$0", fragment);
                fragment.getModel().stepLiveData.setValue(ReviewPromptStep.NOT_NOW);
                break;
            }
            case 1: {
                ReviewPromptFragment fragment = this.fragment;
                g.f("this$0", fragment);
                // On the first question, a negative answer moves to the feedback question; on any
                // later question it becomes NO_THANKS.
                if (fragment.getModel().isOnFirstStep()) {
                    fragment.getModel().stepLiveData.setValue(ReviewPromptStep.WOULD_YOU_LIKE_TO_GIVE_FEEDBACK);
                    break;
                } else {
                    fragment.getModel().stepLiveData.setValue(ReviewPromptStep.NO_THANKS);
                    break;
                }
            }
            default: {
                ReviewPromptFragment fragment = this.fragment;
                g.f("this$0", fragment);
                // For type 2: from the first step it goes to the review question; from the review
                // question to GOOGLE_REVIEW; otherwise to SHOW_EMAIL.
                if (fragment.getModel().isOnFirstStep()) {
                    fragment.getModel().stepLiveData.setValue(ReviewPromptStep.WOULD_YOU_LIKE_TO_REVIEW);
                    break;
                } else if (fragment.getModel().stepLiveData.getValue() == ReviewPromptStep.WOULD_YOU_LIKE_TO_REVIEW) {
                    fragment.getModel().stepLiveData.setValue(ReviewPromptStep.GOOGLE_REVIEW);
                    break;
                } else {
                    fragment.getModel().stepLiveData.setValue(ReviewPromptStep.SHOW_EMAIL);
                    break;
                }
            }
        }
    }
}
