/*
 * Click listener for the journal list screen. Kind 0 and every other kind call the fragment's
 * openAddEntry, so the kind value does not change the outcome, and one class can serve several
 * views that open a new entry.
 */
package app.journal;

import android.view.View;

import com.syvonix.dailypositivefocus.ui.journey.JourneyListFragment;

public final class JourneyListClickListener implements View.OnClickListener {
    public final int kind;
    public final JourneyListFragment fragment;

    public JourneyListClickListener(JourneyListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JourneyListFragment this$0 = this.fragment;
                N5.g.f("this$0", this$0);
                this$0.openAddEntry();
                return;
            default:
                JourneyListFragment this$02 = this.fragment;
                N5.g.f("this$0", this$02);
                this$02.openAddEntry();
                return;
        }
    }
}
