package app.listener.someday;

import app.resources.StringResources;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;

import androidx.fragment.app.P_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.v_2;

import com.syvonix.dailypositivefocus.ui.someday.SomedayTasksTabFragment;

public final class SomedayTasksPagerAdapter extends V_2 {
    public final SomedayTasksTabFragment fragment;

    public SomedayTasksPagerAdapter(SomedayTasksTabFragment somedayTasksTabFragment, P_2 manager) {
        super(manager);
        this.fragment = somedayTasksTabFragment;
    }

    @Override
    public final int c() {
        // This count must agree with e and k. Index 0 is open tasks, and every other index is done
        // tasks.
        return 2;
    }

    @Override
    public final CharSequence e(int i) {
        SomedayTasksTabFragment somedayTasksTabFragment = this.fragment;
        // Any index other than 0 gets the done label, the same split k uses.
        String title = somedayTasksTabFragment.u(i == 0 ? StringResources.label_tasks : StringResources.label_done);
        g.e("getString(...)", title);
        return title;
    }

    // Every tab after the first one lists the done tasks.
    @Override
    public final v_2 k(int i) {
        boolean isDone = i != 0;
        SomedayTasksFragment somedayTasksFragment = new SomedayTasksFragment();
        Bundle bundle = new Bundle(2);
        // The fragment gets its mode only through this argument bundle.
        bundle.putBoolean("IS_DONE_EXTRA", isDone);
        somedayTasksFragment.f0(bundle);
        return somedayTasksFragment;
    }
}
