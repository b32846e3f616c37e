/*
 * Builds the screen that introduces adding the affirmation home-screen widget. onCreateView
 * inflates the layout, confirms that each required child view exists, wraps the root, the button
 * and a layout view in a ContinueButtonBinding, and wires the button's click. A shared preference
 * flag makes the first creation differ from later ones. The first time, the flag is stored as true
 * and the binding's layout view is hidden; every later creation leaves that view as inflated.
 */
package com.syvonix.dailypositivefocus.ui.appwidget.affirmations;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.alarm.databinding.ContinueButtonBinding;

import app.affirmations.ViewClickHandler;

import runtime.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppUtils;

import app.ui.base.ViewFinder;

public final class AddAffirmationsAppWidgetFragment extends Fragment {

    /**
     * Assigned on each onCreateView and never cleared in this class. The null checks below throw
     * an uninitialized-property error if it is read before assignment.
     */
    public ContinueButtonBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);

        // Inflates without a parent, so the container argument of onCreateView is not used. i
        // always holds the id checked last, so the exception at the end names whichever required
        // view was missing.
        View inflate = getLayoutInflater().inflate(LayoutIds.fragment_add_affirmation_app_widget, null, false);
        int i = ResourceIds.addWidget;
        final Button button = (Button) ViewFinder.findViewInHierarchy(inflate, i);
        if (button != null) {
            i = ResourceIds.buttonArea;
            final RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findViewInHierarchy(inflate, i);
            if (relativeLayout != null) {
                i = ResourceIds.content;
                // The content, image, text-layout and title views are only checked for presence;
                // none of them is kept in the binding.
                if (((MaterialTextView) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                    i = ResourceIds.imageLayout;
                    if (((ShapeableImageView) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = ResourceIds.textLayout;
                        if (((LinearLayout) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                            i = ResourceIds.title;
                            if (((MaterialTextView) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                                this.binding = new ContinueButtonBinding(constraintLayout, button, relativeLayout);

                                // The read goes through requireActivity and the write through
                                // requireContext, so both throw if the fragment is not attached.
                                // The flag defaults to false, so this branch runs on the first
                                // creation only. Because true is written before the view is
                                // hidden, every later onCreateView skips the branch.
                                if (!AppUtils.getPreferences(requireActivity()).getBoolean("PREFERENCES_IS_ADD_WIDGET_SHOWN", false)) {
                                    AppUtils.setBooleanPref(requireContext(), "PREFERENCES_IS_ADD_WIDGET_SHOWN", true);
                                    ContinueButtonBinding continueButtonBinding = this.binding;
                                    if (continueButtonBinding != null) {
                                        continueButtonBinding.layout.setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }

                                ContinueButtonBinding continueButtonBinding2 = this.binding;
                                if (continueButtonBinding2 != null) {
                                    // The handler receives this fragment and the value 2; what a
                                    // click does is decided inside ViewClickHandler.
                                    continueButtonBinding2.button.setOnClickListener(new ViewClickHandler(this , 2));
                                    ContinueButtonBinding continueButtonBinding3 = this.binding;
                                    if (continueButtonBinding3 != null) {
                                        ConstraintLayout root = continueButtonBinding3.root;
                                        Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
                                        return root;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any findViewInHierarchy call above returns null. getResourceName turns the
        // numeric id into its resource name for the message.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
