package app.questions.results;

import recycler.RefreshTask;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import checks.Intrinsics;

/**
 * Both actions do the same thing: cancel any pending refresh task, with any exception ignored.
 */
public final class QuestionsRefreshRunnable implements Runnable {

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
                Intrinsics.checkParameter("this$0", dailyPositiveQuestionsFragment);
                try {
                    RefreshTask refreshTask = dailyPositiveQuestionsFragment.refreshTask;
                    // A null task means no refresh is pending, so there is nothing to cancel.
                    if (refreshTask != null) {
                        refreshTask.cancel();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                Intrinsics.checkParameter("this$0", dailyPositiveQuestionsFragment);
                try {
                    RefreshTask refreshTask2 = dailyPositiveQuestionsFragment.refreshTask;
                    if (refreshTask2 != null) {
                        refreshTask2.cancel();
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
