/*
 * Each instance is bound to one fragment and one action number, and the switch in onClick runs
 * that action on every tap.
 */
package app.questions.results;

import android.view.View;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import app.logging.ErrorLogger;
import checks.Intrinsics;
import runtime.NullChecks;

/**
 * Click handler: 0 opens the category choice of a new reminder, 1 logs the action and then does
 * the same, any other value asks for the notification permission.
 */
public final class QuestionsClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; the listener never changes which action it runs.
     */
    public final int action;

    public final DailyPositiveQuestionsFragment fragment;

    public QuestionsClickListener(DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment, int i) {
        this.action = i;
        this.fragment = dailyPositiveQuestionsFragment;
    }

    @Override
    public final void onClick(View view) {
        DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment = this.fragment;
        switch (this.action) {
            case 0:
                NullChecks.checkParameter("this$0", dailyPositiveQuestionsFragment);
                dailyPositiveQuestionsFragment.openSelectType();
                return;
            case 1:
                NullChecks.checkParameter("this$0", dailyPositiveQuestionsFragment);
                // The result is discarded, but requireActivity throws IllegalStateException when
                // the fragment is detached, so in that case nothing is logged or opened.
                dailyPositiveQuestionsFragment.requireActivity();
                ErrorLogger.logAction();
                dailyPositiveQuestionsFragment.openSelectType();
                return;
            default:
                NullChecks.checkParameter("this$0", dailyPositiveQuestionsFragment);
                // The fragment must have set up requestPermissionLauncher before this click; if it
                // is still null, throwUninitialized throws.
                androidx.activity.result.ActivityResultLauncher launcher = dailyPositiveQuestionsFragment.requestPermissionLauncher;
                if (launcher != null) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                } else {
                    NullChecks.throwUninitialized("requestPermissionLauncher");
                    throw null;
                }
        }
    }
}
