/*
 * Rebuilds the challenges list on a posted run, then shows the empty view only when the rebuilt
 * list has no rows.
 */
package app.challenges;

import android.view.View;

import com.syvonix.dailypositivefocus.ui.challenges.ChallengesFragment;

/**
 * Posted after a row of the challenges list was removed: builds the list again from the database,
 * so the active and completed sections and the empty view follow. Kind 0 follows a started
 * challenge's removal, kind 1 a question reminder's; both rebuild the same way.
 */
public final class ChallengesRefreshRunnable implements Runnable {
    public final ChallengesFragment fragment;
    public final int kind;

    public ChallengesRefreshRunnable(ChallengesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ChallengesFragment fragment = this.fragment;
        // The view may be gone when the post runs after the fragment left the screen.
        if (fragment.binding == null || fragment.getContext() == null) {
            return;
        }
        // The whole data set is replaced by freshly loaded items rather than removing single rows,
        // so both sections reflect the database as it is now.
        fragment.getAdapter().updateDataSet(fragment.loadChallengeItems());
        // Checked after the update, so the count already covers the new data set.
        fragment.binding.emptyView.setVisibility(fragment.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
