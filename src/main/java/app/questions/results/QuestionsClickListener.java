package app.questions.results;

import android.view.View;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import app.logging.ErrorLogger;
import checks.Intrinsics;

/**
 * Click handler: 0 dismisses the prompt, 1 logs the action and then dismisses, any other value
 * asks for the notification permission.
 */
public final class QuestionsClickListener implements View.OnClickListener {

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
                Intrinsics.checkParameter("this$0", dailyPositiveQuestionsFragment);
                dailyPositiveQuestionsFragment.dismissPrompt();
                return;
            case 1:
                Intrinsics.checkParameter("this$0", dailyPositiveQuestionsFragment);
                dailyPositiveQuestionsFragment.b0();
                ErrorLogger.logAction();
                dailyPositiveQuestionsFragment.dismissPrompt();
                return;
            default:
                Intrinsics.checkParameter("this$0", dailyPositiveQuestionsFragment);
                // The launcher must be initialized before the click happens; otherwise an
                // uninitialized error is thrown.
                androidx.fragment.app.o_2 launcher = dailyPositiveQuestionsFragment.requestPermissionLauncher;
                if (launcher != null) {
                    launcher.a("android.permission.POST_NOTIFICATIONS");
                    return;
                } else {
                    Intrinsics.throwUninitialized("requestPermissionLauncher");
                    throw null;
                }
        }
    }
}
