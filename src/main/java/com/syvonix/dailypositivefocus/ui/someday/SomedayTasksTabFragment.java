/*
 * Dialog fragment that shows someday tasks in tabs over a swipeable pager. onCreate asks for an
 * options menu, and onCreateView inflates the layout and checks for the tab strip and the pager.
 * It then wraps them with the root in a binding, gives the pager an adapter on the child fragment
 * manager, and links the tabs to the pager. Selecting the next action is reported as handled;
 * every other item is reported as unhandled.
 */
package com.syvonix.dailypositivefocus.ui.someday;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import app.ads.HiltBaseDialogFragment;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.listener.someday.SomedayTasksPagerAdapter;

import app.fenmetor.prompt.QuestionSelectionViewModel;

import app.ui.base.ViewFinder;

import androidx.lifecycle.ViewModelProvider;

import com.syvonix.dailypositivefocus.databinding.SomedayTasksTabFragmentBinding;

public final class SomedayTasksTabFragment extends HiltBaseDialogFragment {
    /**
     * Assigned in onCreateView only after both required views are found.
     */
    public SomedayTasksTabFragmentBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, the options-menu callbacks below would not be invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        g.f("inflater", layoutInflater);
        // Inflated without a parent, so the root's own layout parameters are not applied at this
        // point.
        View view = getLayoutInflater().inflate(LayoutIds.someday_tasks_tab_fragment, null, false);
        // viewId follows each lookup, so the exception names whichever view was missing.
        int viewId = ResourceIds.someday_tasks_tabs;
        TabLayout tabsView = (TabLayout) ViewFinder.findViewInHierarchy(view, viewId);
        if(tabsView != null) {
            viewId = ResourceIds.viewPager;
            ViewPager pagerView = (ViewPager) ViewFinder.findViewInHierarchy(view, viewId);
            if(pagerView != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                this.binding = new SomedayTasksTabFragmentBinding((LinearLayout) view, tabsView, pagerView);
                FragmentManager childFragmentManager = getChildFragmentManager();
                g.e("getChildFragmentManager(...)", childFragmentManager);
                SomedayTasksPagerAdapter adapter = new SomedayTasksPagerAdapter(this, childFragmentManager);
                // The adapter is set before setupWithViewPager, because the tabs are created from
                // the adapter's pages.
                pagerView.setAdapter(adapter);
                TabLayout tabLayout = binding.somedayTasksTabs;
                ViewPager viewPager = binding.viewPager;
                tabLayout.setupWithViewPager(viewPager);
                SomedayTasksTabFragmentBinding tabBinding = this.binding;
                LinearLayout mainLayout = tabBinding.root;
                g.e("getRoot(...)", mainLayout);
                return mainLayout;
            }
        }
        // Reached only when the tab strip or the pager is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        g.f("item", item);
        // Returns true only for action_next; any other item, including the up arrow, returns false
        // so the host activity can handle it.
        return item.getItemId() == ResourceIds.action_next;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        g.f("menu", menu);
        g.e("findItem(...)", menu.findItem(ResourceIds.action_next));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        g.f("view", view);
        QuestionSelectionViewModel viewModel = (QuestionSelectionViewModel) new ViewModelProvider(requireActivity()).get(QuestionSelectionViewModel.class);
    }
}
