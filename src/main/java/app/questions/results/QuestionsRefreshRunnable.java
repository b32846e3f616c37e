/*
 * Runs on demand and touches only the fragment's adapter and its buildItems result.
 */
package app.questions.results;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import checks.Intrinsics;
import runtime.NullChecks;

/**
 * Both actions do the same thing: rebuild the fragment's list after a row was removed, with any
 * exception ignored.
 */
public final class QuestionsRefreshRunnable implements Runnable {

    /**
     * Only selects a branch; both branches run the same code.
     */
    public final int action;

    public final DailyPositiveQuestionsFragment fragment;

    public QuestionsRefreshRunnable(DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment, int i) {
        this.action = i;
        this.fragment = dailyPositiveQuestionsFragment;
    }

    @Override
    public final void run() {
        DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment = this.fragment;
        switch (this.action) {
            case 0:
                NullChecks.checkParameter("this$0", dailyPositiveQuestionsFragment);
                try {
                    // A null adapter means the view is gone, so there is nothing to refresh.
                    if (dailyPositiveQuestionsFragment.adapter != null) {
                        // buildItems runs before updateDataSet. An exception from either is
                        // swallowed, which leaves the adapter showing its previous items.
                        dailyPositiveQuestionsFragment.adapter.updateDataSet(dailyPositiveQuestionsFragment.buildItems());
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                NullChecks.checkParameter("this$0", dailyPositiveQuestionsFragment);
                try {
                    if (dailyPositiveQuestionsFragment.adapter != null) {
                        dailyPositiveQuestionsFragment.adapter.updateDataSet(dailyPositiveQuestionsFragment.buildItems());
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
