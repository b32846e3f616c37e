/*
 * Runs a paged slideshow and hides the host's action bar while it is visible. onCreateView checks
 * for five views and stores four of them in a binding. It gives the pager an adapter built on the
 * child fragment manager, links the tab strip to the pager, and attaches listeners for next, skip
 * and page changes. It also makes the host window draw a transparent status bar. onResume hides
 * the support action bar and onStop shows it again, so the host must be an AppCompatActivity that
 * has one.
 */
package com.syvonix.dailypositivefocus.ui.slideshow;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.listener.slideshow.SlideshowNavListener;
import slideshow.SlideshowPagerAdapter;
import slideshow.SlideshowViewModel;

import listeners.PageChangeListener;

import holders.FragmentSlideshowBinding;

import app.ui.base.ViewFinder;

public final class SlideshowFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentSlideshowBinding binding;
    /**
     * Recreated with every new view and handed to the pager.
     */
    public SlideshowPagerAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        g.f("inflater", layoutInflater);
        SlideshowViewModel viewModel = (SlideshowViewModel) new ViewModelProvider(this).get(SlideshowViewModel.class);
        View view = layoutInflater.inflate(LayoutIds.fragment_slideshow, viewGroup, false);
        // viewId follows each lookup, so the exception names whichever view was missing first.
        int viewId = ResourceIds.bottomLayout;
        // The bottom layout is checked for presence only; it is not stored in the binding.
        if (((LinearLayout) ViewFinder.findViewInHierarchy(view, viewId)) != null) {
            viewId = ResourceIds.buttonNext;
            MaterialButton next = (MaterialButton) ViewFinder.findViewInHierarchy(view, viewId);
            if (next != null) {
                viewId = ResourceIds.buttonSkip;
                MaterialButton skip = (MaterialButton) ViewFinder.findViewInHierarchy(view, viewId);
                if (skip != null) {
                    viewId = ResourceIds.tabs;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findViewInHierarchy(view, viewId);
                    if (tabLayout != null) {
                        viewId = ResourceIds.viewPager;
                        ViewPager pager = (ViewPager) ViewFinder.findViewInHierarchy(view, viewId);
                        if (pager != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            FragmentSlideshowBinding slideshowBinding = new FragmentSlideshowBinding();
                            slideshowBinding.buttonNext = next;
                            slideshowBinding.buttonSkip = skip;
                            slideshowBinding.tabs = tabLayout;
                            slideshowBinding.viewPager = pager;
                            this.binding = slideshowBinding;
                            g.e("getRoot(...)", root);
                            FragmentManager childFragmentManager = getChildFragmentManager();
                            g.e("getChildFragmentManager(...)", childFragmentManager);
                            // The adapter must be on the pager before setupWithViewPager runs,
                            // because the tabs are built from the pager's adapter pages.
                            this.adapter = new SlideshowPagerAdapter(this, childFragmentManager);
                            ((ViewPager) this.binding.viewPager).setAdapter(this.adapter);
                            ((TabLayout) this.binding.tabs).setupWithViewPager((ViewPager) this.binding.viewPager);
                            // These changes apply to the host activity's window, so they outlast
                            // this fragment's view; onStop restores only the action bar.
                            Window window = requireActivity().getWindow();
                            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS with a transparent status bar
                            window.addFlags(Integer.MIN_VALUE);
                            // A colour value of 0 is fully transparent in ARGB, so content shows
                            // through under the status bar.
                            window.setStatusBarColor(0);
                            ((MaterialButton) this.binding.buttonNext).setOnClickListener(new SlideshowNavListener(this, 0));
                            ((MaterialButton) this.binding.buttonSkip).setOnClickListener(new SlideshowNavListener(this, 1));
                            ((ViewPager) this.binding.viewPager).addOnPageChangeListener(new PageChangeListener(this, 1));
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; the listeners and adapter created in onCreateView belong
        // to the destroyed view.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cast throws if the host is not an AppCompatActivity.
        AppCompatActivity host = (AppCompatActivity) getActivity();
        g.c(host);
        ActionBar actionBar = host.getSupportActionBar();
        g.c(actionBar);
        // Works with show() in onStop. Both look up the host's action bar each time instead of
        // keeping a reference.
        actionBar.hide();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppCompatActivity host = (AppCompatActivity) getActivity();
        g.c(host);
        ActionBar actionBar = host.getSupportActionBar();
        g.c(actionBar);
        // Undoes the hide from onResume whenever the fragment stops, so screens shown after the
        // slideshow get their action bar back.
        actionBar.show();
    }
}
