/*
 * Shows one review question whose title and button labels depend on the step held in the
 * activity-scoped ReviewStepViewModel. Views are bound by hand, and each required id is checked in
 * turn before the binding is built. The three buttons get ReviewClickListener types 0, 1 and 2,
 * which advance the step. Labels are computed once in onCreateView, so a later step change shows
 * only in a newly created instance.
 */
package app.review;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.alarm.databinding.FragmentSliderBinding;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.fenmetor.prompt.ReviewPromptStep;
import app.fenmetor.prompt.ReviewStepViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

public final class ReviewPromptFragment extends Fragment {

    public FragmentSliderBinding binding;

    public ReviewStepViewModel model;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g.f("inflater", layoutInflater);
        this.model = (ReviewStepViewModel) new ViewModelProvider(requireActivity()).get(ReviewStepViewModel.class);
        View view = getLayoutInflater().inflate(LayoutIds.do_you_like_using_app_fragment, null, false);
        // viewId always holds the id being checked, so the exception names the first missing view;
        // if infoTitle is absent, its resource name is reported.
        int viewId = ResourceIds.fragment_createalarm_timePickerLayout;
        if (((LinearLayout) view.findViewById(viewId)) != null) {
            viewId = ResourceIds.imageView;
            if (((ShapeableImageView) view.findViewById(viewId)) != null) {
                viewId = ResourceIds.infoTitle;
                MaterialTextView infoTitle = (MaterialTextView) view.findViewById(viewId);
                if (infoTitle != null) {
                    viewId = ResourceIds.laterButton;
                    MaterialButton laterButton = (MaterialButton) view.findViewById(viewId);
                    if (laterButton != null) {
                        viewId = ResourceIds.noThanksButton;
                        MaterialButton noThanksButton = (MaterialButton) view.findViewById(viewId);
                        if (noThanksButton != null) {
                            viewId = ResourceIds.okSureButton;
                            MaterialButton okSureButton = (MaterialButton) view.findViewById(viewId);
                            if (okSureButton != null) {
                                this.binding = new FragmentSliderBinding((ConstraintLayout) view, infoTitle, laterButton, noThanksButton, okSureButton, 2);
                                // The later button is visible (0) only on WOULD_YOU_LIKE_TO_REVIEW
                                // and gone (8) otherwise.
                                if (getModel().stepLiveData.getValue() == ReviewPromptStep.WOULD_YOU_LIKE_TO_REVIEW) {
                                    ((MaterialButton) getBinding().laterButton).setVisibility(0);
                                } else {
                                    ((MaterialButton) getBinding().laterButton).setVisibility(8);
                                }
                                ((MaterialButton) getBinding().laterButton).setOnClickListener(new ReviewClickListener(this, 0));
                                if (getModel().isOnFirstStep()) {
                                    ((MaterialButton) getBinding().noThanksButton).setText(getString(StringResources.label_do_you_like_using_app_not_really));
                                }
                                // The first step reads "not really". On the review step it reads
                                // "already done" when PREFERENCES_SHOW_ALREADY_DONE_REVIEW_DIALOG
                                // is true, which defaults to false when absent. Any other step
                                // reads "no thanks".
                                if (getModel().isOnFirstStep()) {
                                    ((MaterialButton) getBinding().noThanksButton).setText(getString(StringResources.label_do_you_like_using_app_not_really));
                                } else if (getModel().stepLiveData.getValue() == ReviewPromptStep.WOULD_YOU_LIKE_TO_REVIEW && AppUtils.getPreferences(requireContext()).getBoolean("PREFERENCES_SHOW_ALREADY_DONE_REVIEW_DIALOG", false)) {
                                    ((MaterialButton) getBinding().noThanksButton).setText(getString(StringResources.label_do_you_like_using_app_already_done));
                                } else {
                                    ((MaterialButton) getBinding().noThanksButton).setText(getString(StringResources.label_do_you_like_using_app_no_thanks));
                                }
                                // The title follows the same order: first step, then the review
                                // question, then feedback for any other step.
                                if (getModel().isOnFirstStep()) {
                                    ((MaterialTextView) getBinding().infoTitle).setText(getString(StringResources.label_do_you_like_using_app));
                                } else if (getModel().stepLiveData.getValue() == ReviewPromptStep.WOULD_YOU_LIKE_TO_REVIEW) {
                                    ((MaterialTextView) getBinding().infoTitle).setText(getString(StringResources.label_do_you_like_using_app_review));
                                } else {
                                    ((MaterialTextView) getBinding().infoTitle).setText(getString(StringResources.label_do_you_like_using_app_give_feedback));
                                }
                                ((MaterialButton) getBinding().noThanksButton).setOnClickListener(new ReviewClickListener(this, 1));
                                // The positive button reads "yes" on the first step and "ok sure"
                                // on every later one.
                                if (getModel().isOnFirstStep()) {
                                    ((MaterialButton) getBinding().okSureButton).setText(getString(StringResources.label_do_you_like_using_app_yes));
                                } else {
                                    ((MaterialButton) getBinding().okSureButton).setText(getString(StringResources.label_do_you_like_using_app_ok_sure));
                                }
                                ((MaterialButton) getBinding().okSureButton).setOnClickListener(new ReviewClickListener(this, 2));
                                // The returned root is the inflated view itself.
                                ConstraintLayout root = (ConstraintLayout) getBinding().root;
                                g.e("getRoot(...)", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the findViewById checks returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public final FragmentSliderBinding getBinding() {
        // binding is set only in onCreateView, so calling this earlier reaches g.i and the throw.
        FragmentSliderBinding fragmentSliderBinding = this.binding;
        if (fragmentSliderBinding != null) {
            return fragmentSliderBinding;
        }
        g.i("binding");
        throw null;
    }

    public final ReviewStepViewModel getModel() {
        // model is assigned only in onCreateView, so a click before then, or any other early call,
        // reaches g.i and the throw.
        ReviewStepViewModel reviewStepViewModel = this.model;
        if (reviewStepViewModel != null) {
            return reviewStepViewModel;
        }
        g.i("model");
        throw null;
    }
}
