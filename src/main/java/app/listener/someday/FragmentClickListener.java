/*
 * Forwards taps on a view to the owning SomedayTasksFragment, which opens the task editor; the
 * kind given at construction picks a switch branch.
 */
package app.listener.someday;

import checks.Intrinsics;
import N5.g;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final SomedayTasksFragment fragment;

    public FragmentClickListener(SomedayTasksFragment somedayTasksFragment, int i) {
        this.kind = i;
        this.fragment = somedayTasksFragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 and every other kind run the same steps, so the kind value does not change which
        // fragment method is called.
        switch (this.kind) {
            case 0:
                SomedayTasksFragment somedayTasksFragment = this.fragment;
                g.f("this$0", somedayTasksFragment);
                somedayTasksFragment.openTaskEdit();
                break;
            default:
                SomedayTasksFragment targetFragment = this.fragment;
                g.f("this$0", targetFragment);
                targetFragment.openTaskEdit();
                break;
        }
    }
}
