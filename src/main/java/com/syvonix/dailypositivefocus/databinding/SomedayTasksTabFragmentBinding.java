/*
 * Plain holder of the tab strip and its pager; nothing is looked up here, so the caller finds the
 * three views and passes them to the constructor.
 */
package com.syvonix.dailypositivefocus.databinding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of someday_tasks_tab_fragment: the open / done tabs over their pager.
 */
public final class SomedayTasksTabFragmentBinding {
    public final LinearLayout root;
    public final TabLayout somedayTasksTabs;
    public final ViewPager viewPager;

    public SomedayTasksTabFragmentBinding(LinearLayout root, TabLayout somedayTasksTabs, ViewPager viewPager) {
        this.root = root;
        this.somedayTasksTabs = somedayTasksTabs;
        this.viewPager = viewPager;
    }
}
