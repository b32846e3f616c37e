/*
 * Supplies a two-tab pager for the someday screen. Each position gets a fresh SomedayTasksFragment
 * whose arguments say whether it lists done tasks, and the tab titles come from the owning tab
 * fragment's string resources.
 */
package app.listener.someday;

import app.resources.StringResources;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvonix.dailypositivefocus.ui.someday.SomedayTasksTabFragment;

public final class SomedayTasksPagerAdapter extends FragmentStatePagerAdapter {
    public final SomedayTasksTabFragment fragment;

    public SomedayTasksPagerAdapter(SomedayTasksTabFragment somedayTasksTabFragment, FragmentManager manager) {
        super(manager);
        this.fragment = somedayTasksTabFragment;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        SomedayTasksTabFragment somedayTasksTabFragment = this.fragment;
        // Position 0 is labelled as tasks and any other position as done, matching the flag that
        // getItem sets.
        String title = somedayTasksTabFragment.getString(i == 0 ? StringResources.label_tasks : StringResources.label_done);
        g.e("getString(...)", title);
        return title;
    }

    // Every tab after the first one lists the done tasks.
    @Override
    public final Fragment getItem(int i) {
        boolean isDone = i != 0;
        SomedayTasksFragment somedayTasksFragment = new SomedayTasksFragment();
        Bundle bundle = new Bundle(2);
        // For position 1, isDone is true, so the new fragment receives IS_DONE_EXTRA = true in its
        // arguments.
        bundle.putBoolean("IS_DONE_EXTRA", isDone);
        somedayTasksFragment.setArguments(bundle);
        return somedayTasksFragment;
    }
}
