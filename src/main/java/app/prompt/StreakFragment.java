/*
 * Shows the more-options bottom sheet. It inflates the sheet layout, checks that every required
 * view exists, wires click listeners on the option cards and buttons, and optionally starts a
 * background fetch for the streak. NavigationClickListener sets showLoginView and hasPremium
 * before showing it, and onViewCreated reads hasPremium. The binding is created in onCreateView,
 * used in onViewCreated and dropped in onDestroyView, so it is non-null only while the view
 * exists. truncateToDay turns a time in milliseconds into a Calendar at midnight of that day.
 */
package app.prompt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.alarm.databinding.FocusSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base.ViewFinder;
import app.util.AppUtils;

import java.util.Calendar;
import java.util.Locale;

public final class StreakFragment extends BottomSheetDialogFragment {

    /**
     * Set by NavigationClickListener to true only when the launching intent has
     * DO_NOT_SHOW_LOGIN_VIEW set to true.
     */
    public boolean showLoginView;
    /**
     * When true, onViewCreated hides the streaks option instead of giving it a click listener.
     */
    public boolean hasPremium;
    /**
     * Holds the views found in onCreateView. It is null before that and again after onDestroyView,
     * so code running outside the view's lifetime must not read it.
     */
    public FocusSheetBinding binding;

    // Clears hour of day, minute, second and millisecond.
    public static Calendar truncateToDay(long j) {
        // Calendar.getInstance with a locale uses the default time zone, so the day is cut at
        // local midnight. Example: 14:35:20.500 on a given day comes back as 00:00:00.000 on the
        // same day.
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(j);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        N5.g.f("inflater", inflater);
        // A non-null saved state means the sheet was recreated by the system. It then dismisses
        // itself rather than showing again with flags that were never set on the new instance.
        if (savedInstanceState != null) {
            dismiss();
        }
        // Inflated without attaching to container, because the fragment framework adds the
        // returned root itself.
        View view = inflater.inflate(LayoutIds.more_options_bottom_sheet, container, false);
        // Each lookup stores its ID in i first, so if a view is missing, the exception after the
        // nested checks names the first absent ID. Views checked here but not kept in the binding
        // only need to exist.
        int i = ResourceIds.collapsing_toolbar_image_logo_layout;
        if (((RelativeLayout) ViewFinder.findViewInHierarchy(view, i)) != null) {
            i = ResourceIds.collapsing_toolbar_image_logo_layout2;
            if (((RelativeLayout) ViewFinder.findViewInHierarchy(view, i)) != null) {
                i = ResourceIds.collapsing_toolbar_image_logo_layout3;
                if (((RelativeLayout) ViewFinder.findViewInHierarchy(view, i)) != null) {
                    i = ResourceIds.collapsing_toolbar_image_logo_layout7;
                    if (((RelativeLayout) ViewFinder.findViewInHierarchy(view, i)) != null) {
                        i = ResourceIds.currentStreakText;
                        // currentStreakText is kept because onViewCreated hides it when the streak
                        // setting is off.
                        MaterialTextView currentStreakText = (MaterialTextView) ViewFinder.findViewInHierarchy(view, i);
                        if (currentStreakText != null) {
                            i = ResourceIds.divider;
                            View divider = ViewFinder.findViewInHierarchy(view, i);
                            if (divider != null) {
                                i = ResourceIds.firstOption;
                                // The option cards and the two buttons are kept because
                                // onViewCreated attaches a click listener to each.
                                MaterialCardView firstOption = (MaterialCardView) ViewFinder.findViewInHierarchy(view, i);
                                if (firstOption != null) {
                                    i = ResourceIds.imageViewGetOtherApp2;
                                    if (((ShapeableImageView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                        i = ResourceIds.imageViewGetOtherApp3;
                                        if (((ShapeableImageView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                            i = ResourceIds.imageViewGetOtherApp4;
                                            if (((ShapeableImageView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                i = ResourceIds.imageViewGetOtherApp7;
                                                if (((ShapeableImageView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                    i = ResourceIds.infoTitle;
                                                    if (((TextView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                        i = ResourceIds.secondOption;
                                                        MaterialCardView secondOption = (MaterialCardView) ViewFinder.findViewInHierarchy(view, i);
                                                        if (secondOption != null) {
                                                            i = ResourceIds.settingsButton;
                                                            ImageButton settingsButton = (ImageButton) ViewFinder.findViewInHierarchy(view, i);
                                                            if (settingsButton != null) {
                                                                i = ResourceIds.sheetClose;
                                                                ImageButton sheetClose = (ImageButton) ViewFinder.findViewInHierarchy(view, i);
                                                                if (sheetClose != null) {
                                                                    i = ResourceIds.streaksOption;
                                                                    MaterialCardView streaksOption = (MaterialCardView) ViewFinder.findViewInHierarchy(view, i);
                                                                    if (streaksOption != null) {
                                                                        i = ResourceIds.thirdOption;
                                                                        MaterialCardView thirdOption = (MaterialCardView) ViewFinder.findViewInHierarchy(view, i);
                                                                        if (thirdOption != null) {
                                                                            i = ResourceIds.titleApp1;
                                                                            if (((MaterialTextView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                                                i = ResourceIds.titleApp2;
                                                                                if (((MaterialTextView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                                                    i = ResourceIds.titleApp4;
                                                                                    if (((MaterialTextView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                                                        i = ResourceIds.titleApp7;
                                                                                        if (((MaterialTextView) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                                                            i = ResourceIds.titleBackground;
                                                                                            if (((ConstraintLayout) ViewFinder.findViewInHierarchy(view, i)) != null) {
                                                                                                // The layout's root must be a NestedScrollView; any
                                                                                                // other root type makes this cast throw
                                                                                                // ClassCastException.
                                                                                                NestedScrollView root = (NestedScrollView) view;
                                                                                                // Only the nine views used later go into the
                                                                                                // binding: the root, the streak text, the divider,
                                                                                                // four option cards and two buttons. The logo
                                                                                                // layouts, images and titles were only checked for
                                                                                                // presence.
                                                                                                FocusSheetBinding sheetBinding = new FocusSheetBinding();
                                                                                                sheetBinding.root = root;
                                                                                                sheetBinding.currentStreakText = currentStreakText;
                                                                                                sheetBinding.divider = divider;
                                                                                                sheetBinding.firstOption = firstOption;
                                                                                                sheetBinding.secondOption = secondOption;
                                                                                                sheetBinding.settingsButton = settingsButton;
                                                                                                sheetBinding.sheetClose = sheetClose;
                                                                                                sheetBinding.streaksOption = streaksOption;
                                                                                                sheetBinding.thirdOption = thirdOption;
                                                                                                this.binding = sheetBinding;
                                                                                                N5.g.e("getRoot(...)", root);
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        N5.g.f("view", view);
        // The global layout listener receives this view and this fragment together with kind 0.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, this, 0));
        // Premium users get no streaks card: it is set to GONE (8) and takes no space. Otherwise
        // it gets listener kind 0.
        if (this.hasPremium) {
            FocusSheetBinding sheetBinding = this.binding;
            N5.g.c(sheetBinding);
            ((MaterialCardView) sheetBinding.streaksOption).setVisibility(8);
        } else {
            FocusSheetBinding sheetBinding2 = this.binding;
            N5.g.c(sheetBinding2);
            ((MaterialCardView) sheetBinding2.streaksOption).setOnClickListener(new StreakOptionClickListener(this, 0));
        }
        // Each remaining control gets a StreakOptionClickListener with its own kind from 1 to 5,
        // all bound to this fragment.
        FocusSheetBinding sheetBinding3 = this.binding;
        N5.g.c(sheetBinding3);
        ((MaterialCardView) sheetBinding3.firstOption).setOnClickListener(new StreakOptionClickListener(this, 1));
        FocusSheetBinding sheetBinding4 = this.binding;
        N5.g.c(sheetBinding4);
        ((MaterialCardView) sheetBinding4.secondOption).setOnClickListener(new StreakOptionClickListener(this, 2));
        FocusSheetBinding sheetBinding5 = this.binding;
        N5.g.c(sheetBinding5);
        ((MaterialCardView) sheetBinding5.thirdOption).setOnClickListener(new StreakOptionClickListener(this, 3));
        FocusSheetBinding sheetBinding6 = this.binding;
        N5.g.c(sheetBinding6);
        ((ImageButton) sheetBinding6.settingsButton).setOnClickListener(new StreakOptionClickListener(this, 4));
        FocusSheetBinding sheetBinding7 = this.binding;
        N5.g.c(sheetBinding7);
        ((ImageButton) sheetBinding7.sheetClose).setOnClickListener(new StreakOptionClickListener(this, 5));
        // With the streak setting on, FetchContinuation runs on the IO dispatcher in the view's
        // lifecycle scope, which cancels it when the view is destroyed. The early return keeps
        // currentStreakText visible; with the setting off, the text is hidden.
        if (AppUtils.getShowStreak(requireContext())) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchContinuation(this, null));
            return;
        }
        FocusSheetBinding sheetBinding8 = this.binding;
        N5.g.c(sheetBinding8);
        ((MaterialTextView) sheetBinding8.currentStreakText).setVisibility(8);
    }
}
