/*
 * Shows a paged, full-screen slide show. onCreateView inflates the layout, checks every required
 * view and builds a FragmentSliderBinding. It then attaches a SliderPagerAdapter whose pages are
 * child fragments and links the tab strip to the pager. The skip button, the close button and page
 * changes are handled by listener classes that receive this fragment and can read the adapter back
 * through getAdapter. The binding exists only between onCreateView and onDestroyView, while
 * onResume and onPause hide and restore the host's action bar.
 */
package com.syvonix.dailypositivefocus.ui.appwidget.affirmations;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import runtime.Intrinsics;

import app.widget.listener.SliderNavClickListener;
import listener.SliderPagerAdapter;
import listener.SliderPageListener;

import app.alarm.databinding.FragmentSliderBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import slideshow.SliderViewModel;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.ViewFinder;

import androidx.lifecycle.ViewModelProvider;

public final class AppWidgetSliderFragment extends Fragment {

    /**
     * Assigned in onCreateView, so it is null before the first view is created; onDestroyView does
     * not clear it.
     */
    public SliderPagerAdapter pagerAdapter;
    /**
     * Cleared in onDestroyView, so code that reads it afterwards sees null and fails the
     * checkNotNull calls used throughout.
     */
    public FragmentSliderBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        SliderViewModel sliderViewModel = (SliderViewModel) new ViewModelProvider(this).get(SliderViewModel.class);

        // Inflated against the container without attaching to it; the fragment manager attaches
        // the returned view. i tracks the id checked last, so the exception at the end names the
        // missing view.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_add_widget_slide_show, viewGroup, false);
        int i = ResourceIds.bottomLayout;
        // The bottom layout is only checked for presence and is not stored in the binding.
        if (((LinearLayout) ViewFinder.findViewInHierarchy(inflate, i)) != null) {
            i = ResourceIds.buttonNext;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findViewInHierarchy(inflate, i);
            if (materialButton != null) {
                i = ResourceIds.buttonSkip;
                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findViewInHierarchy(inflate, i);
                if (materialButton2 != null) {
                    i = ResourceIds.closeButton;
                    ImageButton imageButton = (ImageButton) ViewFinder.findViewInHierarchy(inflate, i);
                    if (imageButton != null) {
                        i = ResourceIds.tabs;
                        TabLayout tabLayout = (TabLayout) ViewFinder.findViewInHierarchy(inflate, i);
                        if (tabLayout != null) {
                            i = ResourceIds.viewPager;
                            ViewPager viewPager = (ViewPager) ViewFinder.findViewInHierarchy(inflate, i);
                            if (viewPager != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new FragmentSliderBinding(constraintLayout, materialButton, materialButton2, imageButton, tabLayout, viewPager);
                                Intrinsics.checkNotNullExpressionValue("getRoot(...)", constraintLayout);

                                FragmentManager childFragmentManager = getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
                                // Using the child fragment manager ties the page fragments to this
                                // fragment's lifecycle rather than the activity's, so they go away
                                // along with it.
                                SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(childFragmentManager);
                                this.pagerAdapter = sliderPagerAdapter;
                                FragmentSliderBinding fragmentSliderBinding = this.binding;
                                Intrinsics.checkNotNull(fragmentSliderBinding);
                                if (sliderPagerAdapter != null) {
                                    ((ViewPager) fragmentSliderBinding.viewPager).setAdapter(sliderPagerAdapter);
                                    FragmentSliderBinding fragmentSliderBinding2 = this.binding;
                                    Intrinsics.checkNotNull(fragmentSliderBinding2);
                                    FragmentSliderBinding fragmentSliderBinding3 = this.binding;
                                    Intrinsics.checkNotNull(fragmentSliderBinding3);
                                    ((TabLayout) fragmentSliderBinding2.tabs).setupWithViewPager((ViewPager) fragmentSliderBinding3.viewPager);
                                    // Changes the host activity's window, not just this fragment.
                                    // A window flag is added and the status bar colour is set to
                                    // 0, which is fully transparent in ARGB. Nothing in this class
                                    // restores them.
                                    Window window = requireActivity().getWindow();
                                    window.addFlags(Integer.MIN_VALUE);
                                    window.setStatusBarColor(0);

                                    FragmentSliderBinding fragmentSliderBinding4 = this.binding;
                                    Intrinsics.checkNotNull(fragmentSliderBinding4);
                                    ((MaterialButton) fragmentSliderBinding4.buttonSkip).setOnClickListener(new SliderNavClickListener(this, 0));
                                    FragmentSliderBinding fragmentSliderBinding5 = this.binding;
                                    Intrinsics.checkNotNull(fragmentSliderBinding5);
                                    ((ImageButton) fragmentSliderBinding5.closeButton).setOnClickListener(new SliderNavClickListener(this, 1));
                                    FragmentSliderBinding fragmentSliderBinding6 = this.binding;
                                    Intrinsics.checkNotNull(fragmentSliderBinding6);
                                    ((ViewPager) fragmentSliderBinding6.viewPager).addOnPageChangeListener(new SliderPageListener(this, 0));
                                    return constraintLayout;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view lookup above returned null.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so that the destroyed view hierarchy is not held while the fragment
        // instance lives on, for example on the back stack.
        this.binding = null;
    }

    /**
     * Resume hides the host's action bar for the full-screen slides and pause shows it again. Both
     * throw if the fragment has no activity or the host has no action bar.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppCompatActivity optionsMenuHost = (AppCompatActivity) getActivity();
        Intrinsics.checkNotNull(optionsMenuHost);
        ActionBar viewFinder = optionsMenuHost.getSupportActionBar();
        Intrinsics.checkNotNull(viewFinder);
        viewFinder.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppCompatActivity optionsMenuHost = (AppCompatActivity) getActivity();
        Intrinsics.checkNotNull(optionsMenuHost);
        ActionBar viewFinder = optionsMenuHost.getSupportActionBar();
        Intrinsics.checkNotNull(viewFinder);
        viewFinder.hide();
    }

    /** The pager's adapter (SliderNavClickListener reads it as adapter). */
    public final SliderPagerAdapter getAdapter() {
        return this.pagerAdapter;
    }
}
