/*
 * Shows a bottom sheet that cannot be cancelled and hosts the review prompt steps in its fragment
 * container. It shares an activity-scoped ReviewStepViewModel with ReviewPromptFragment, and step
 * changes are forwarded to a fragment action. showReviewPrompt swaps a fresh prompt fragment into
 * the container. On dismissal, the review flow starts unless feedback is showing.
 */
package app.review;

import app.resources.AnimationResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.prompt.GlobalLayoutListener;
import app.prompt.ForwardingObserver;

import checks.Intrinsics;
import N5.g;

import app.challenges.FragmentActionLambda;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.fenmetor.prompt.ReviewStepViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.review.ReviewUtils;

public final class ReviewBottomSheetFragment extends BottomSheetDialogFragment {
    public ReviewStepViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g.f("inflater", layoutInflater);
        // Scoping to the activity gives this sheet and its child prompt fragments the same model
        // instance.
        this.viewModel = (ReviewStepViewModel) new ViewModelProvider(requireActivity()).get(ReviewStepViewModel.class);
        // Tying the observer to the view lifecycle stops step delivery once this view is
        // destroyed.
        getViewModel().stepLiveData.observe(getViewLifecycleOwner(), new ForwardingObserver(new FragmentActionLambda(this, 4), 2));
        return layoutInflater.inflate(LayoutIds.bottom_sheet_fragment_container, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        g.f("view", view);
        // Both the fragment and its dialog are made non-cancelable, so back presses and outside
        // taps do not dismiss the sheet.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, this, 4));
    }

    public final ReviewStepViewModel getViewModel() {
        ReviewStepViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        // viewModel is assigned only in onCreateView, so an earlier call reaches g.i and the
        // throw.
        g.i("viewModel");
        throw null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        g.f("dialog", dialogInterface);
        super.onDismiss(dialogInterface);
        Boolean bool = (Boolean) getViewModel().isFeedbackVisible.getValue();
        // A null value counts as false, so the review flow starts when the feedback flag was never
        // set.
        if (!(bool != null ? bool.booleanValue() : false)) {
            ReviewUtils.showReviewFlow(requireActivity());
        }
    }

    public final void showReviewPrompt() {
        ReviewPromptFragment reviewPromptFragment = new ReviewPromptFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four animations apply to enter, exit, pop enter and pop exit, in that order.
        transaction.setCustomAnimations(AnimationResources.to_left_in, AnimationResources.to_left_out, AnimationResources.to_right_in, AnimationResources.to_right_out);
        // Replace keeps exactly one prompt step in the container.
        transaction.replace(ResourceIds.fragment_container, reviewPromptFragment, null);
        transaction.commit();
    }
}
