/*
 * Builds the screen that invites the user to add the home-screen widget. onCreateView inflates the
 * layout and confirms that six required views exist. It keeps only the add button, the button area
 * and the root in a ContinueButtonBinding, and throws naming the first missing id. The first time
 * the screen is ever shown, it sets a preference flag and hides the binding's layout view. A click
 * on the button is passed to ViewClickHandler with this fragment and the value 1.
 */
package com.syvonix.dailypositivefocus.ui.appwidget;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.alarm.databinding.ContinueButtonBinding;

import app.affirmations.ViewClickHandler;

import checks.Intrinsics;
import N5.g;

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

public final class AddAppWidgetFragment extends Fragment {
    public ContinueButtonBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g.f("inflater", layoutInflater);
        // The fragment's own inflater is used with no parent, so the container passed in is
        // ignored and no parent layout params are applied to the root.
        View inflate = getLayoutInflater().inflate(LayoutIds.fragment_add_app_widget, null, false);
        // Each successful lookup moves i to the next id, so after a failure i still names the
        // missing view for the exception below.
        int i = ResourceIds.addWidget;
        View findViewInHierarchy = ViewFinder.findViewInHierarchy(inflate, i);
        if (findViewInHierarchy != null) {
            Button button = (Button) findViewInHierarchy;
            i = ResourceIds.buttonArea;
            View findViewInHierarchy2 = ViewFinder.findViewInHierarchy(inflate, i);
            if (findViewInHierarchy2 != null) {
                RelativeLayout relativeLayout = (RelativeLayout) findViewInHierarchy2;
                i = ResourceIds.content;
                // These lookups only check that the views exist. The content, image, text layout
                // and title views are not kept.
                if (((MaterialTextView) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                    i = ResourceIds.imageLayout;
                    if (((ShapeableImageView) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                        // The root must be a ConstraintLayout. It becomes the binding's root and
                        // the view this method returns.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = ResourceIds.textLayout;
                        if (((LinearLayout) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                            i = ResourceIds.title;
                            if (((MaterialTextView) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
                                this.binding = new ContinueButtonBinding(constraintLayout, button, relativeLayout);
                                // A false value means the screen has never been shown. The flag is
                                // set before hiding the view, so every later creation skips this
                                // branch.
                                if (!AppUtils.getPreferences(requireActivity()).getBoolean("PREFERENCES_IS_ADD_WIDGET_SHOWN", false)) {
                                    AppUtils.setBooleanPref(requireContext(), "PREFERENCES_IS_ADD_WIDGET_SHOWN", true);
                                    ContinueButtonBinding continueButtonBinding = this.binding;
                                    if (continueButtonBinding == null) {
                                        g.i("binding");
                                        throw null;
                                    }
                                    // 8 is View.GONE, so the hidden view also takes no space in
                                    // the layout.
                                    continueButtonBinding.layout.setVisibility(8);
                                }
                                ContinueButtonBinding continueButtonBinding2 = this.binding;
                                if (continueButtonBinding2 == null) {
                                    g.i("binding");
                                    throw null;
                                }
                                continueButtonBinding2.button.setOnClickListener(new ViewClickHandler(this, 1));
                                ContinueButtonBinding continueButtonBinding3 = this.binding;
                                if (continueButtonBinding3 == null) {
                                    g.i("binding");
                                    throw null;
                                }
                                ConstraintLayout root = continueButtonBinding3.root;
                                g.e("getRoot(...)", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
