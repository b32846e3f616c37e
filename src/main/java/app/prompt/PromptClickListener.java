/*
 * Handles three kinds of click on a NotificationAdSliderFragment, chosen by the integer given at
 * construction. Ids 0 and 1 advance the activity-scoped review step, hide the rate-us layout, and
 * start observing whether feedback is visible, handing each value to a PromptResultHandler. Any
 * other id opens GoPremiumActivity and tells it whether to show only the remove-ads offer.
 */
package app.prompt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.fenmetor.prompt.NotificationPromptViewModel;
import app.fenmetor.prompt.ReviewPromptStep;
import app.fenmetor.prompt.ReviewStepViewModel;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PromptClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    /**
     * Every branch reads this fragment's binding, view model or activity, and the fragment must be
     * attached, since requireActivity and requireContext throw otherwise.
     */
    public final /* synthetic */ NotificationAdSliderFragment f$0;

    public PromptClickListener(NotificationAdSliderFragment notificationAdSliderFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = notificationAdSliderFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdSliderFragment notificationAdSliderFragment = this.f$0;
        switch (this.$r8$classId) {
            // Requesting the view model from the activity rather than the fragment shares the step
            // value with anything else in that activity that uses the same class.
            case 0:
                Intrinsics.checkNotNullParameter(notificationAdSliderFragment, "this$0");
                ((ReviewStepViewModel) new ViewModelProvider(notificationAdSliderFragment.requireActivity()).get(ReviewStepViewModel.class)).stepLiveData.setValue(ReviewPromptStep.WOULD_YOU_LIKE_TO_GIVE_FEEDBACK);
                // 8 is View.GONE, so the layout stops taking space as well as becoming invisible.
                notificationAdSliderFragment.getBinding().rateUsLayout.setVisibility(8);
                ((ReviewStepViewModel) new ViewModelProvider(notificationAdSliderFragment.requireActivity()).get(ReviewStepViewModel.class)).isFeedbackVisible.observe(notificationAdSliderFragment.getViewLifecycleOwner(), new ForwardingObserver(new PromptResultHandler(notificationAdSliderFragment, 0)));
                com.bumptech.glide.e_2.x(notificationAdSliderFragment.requireActivity());
                return;
            // Same sequence as id 0, except the step is set to WOULD_YOU_LIKE_TO_REVIEW and the
            // handler gets id 1, which behaves identically.
            case 1:
                Intrinsics.checkNotNullParameter(notificationAdSliderFragment, "this$0");
                ((ReviewStepViewModel) new ViewModelProvider(notificationAdSliderFragment.requireActivity()).get(ReviewStepViewModel.class)).stepLiveData.setValue(ReviewPromptStep.WOULD_YOU_LIKE_TO_REVIEW);
                notificationAdSliderFragment.getBinding().rateUsLayout.setVisibility(8);
                ((ReviewStepViewModel) new ViewModelProvider(notificationAdSliderFragment.requireActivity()).get(ReviewStepViewModel.class)).isFeedbackVisible.observe(notificationAdSliderFragment.getViewLifecycleOwner(), new ForwardingObserver(new PromptResultHandler(notificationAdSliderFragment, 1)));
                com.bumptech.glide.e_2.x(notificationAdSliderFragment.requireActivity());
                return;
            default:
                Intrinsics.checkNotNullParameter(notificationAdSliderFragment, "this$0");
                int companion = GoPremiumActivity.INITIAL_VALUE;
                Context requireContext = notificationAdSliderFragment.requireContext();
                NotificationPromptViewModel notificationPromptViewModel = notificationAdSliderFragment.viewModel;
                // viewModel is a late-initialised field; reading it before assignment throws
                // instead of returning null.
                if (notificationPromptViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The flag becomes false only when the view model has no challenge id and is not a
                // streak; for example, a challenge id with isStreak false still gives true.
                boolean showJustRemoveAds = true;
                if (!notificationPromptViewModel.hasChallengeId()) {
                    NotificationPromptViewModel notificationPromptViewModel2 = notificationAdSliderFragment.viewModel;
                    if (notificationPromptViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (!notificationPromptViewModel2.isStreak) {
                        showJustRemoveAds = false;
                    }
                }
                Intent intent = new Intent(requireContext, (Class<?>) GoPremiumActivity.class);
                intent.putExtra("SHOW_JUST_REMOVE_ADS", showJustRemoveAds);
                notificationAdSliderFragment.startActivity(intent);
                return;
        }
    }
}
