/*
 * Routes clicks in the task-info fragment by the action code given at construction. Code 0 asks
 * the host activity to check storage permission, code 1 opens the date picker, and any other value
 * opens the time picker. Before either picker opens, a task whose completed value is exactly false
 * has its reminder edit prepared first.
 */
package app.listener.someday;

import android.view.View;

import app.callbacks.BackgroundPickerActivity;
import app.fenmetor.prompt.ChallengeProgressViewModel;

import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskInfoFragment;

public final class SomedayTaskInfoClickListener implements View.OnClickListener {
    public final SomedayTaskInfoFragment fragment;
    // selects which of the fragment's views this listener serves
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SomedayTaskInfoFragment somedayTaskInfoFragment = this.fragment;
                if (somedayTaskInfoFragment.requireActivity() instanceof BackgroundPickerActivity) {
                    ((BackgroundPickerActivity) somedayTaskInfoFragment.requireActivity()).checkStoragePermission();
                    return;
                }
                return;
            case 1:
                SomedayTaskInfoFragment somedayTaskInfoFragment2 = this.fragment;
                ChallengeProgressViewModel challengeProgressViewModel = somedayTaskInfoFragment2.viewModel;
                // Boolean.FALSE.equals is null-safe: a null completed value skips the preparation
                // just as true does, and only an explicit false runs it.
                if (Boolean.FALSE.equals(challengeProgressViewModel.getCompletedValue())) {
                    somedayTaskInfoFragment2.prepareReminderEdit();
                }
                somedayTaskInfoFragment2.showDatePicker(false);
                return;
            // Codes other than 0 and 1 all open the time picker, after the same preparation step
            // as the date case.
            default:
                SomedayTaskInfoFragment somedayTaskInfoFragment3 = this.fragment;
                ChallengeProgressViewModel challengeProgressViewModel2 = somedayTaskInfoFragment3.viewModel;
                if (Boolean.FALSE.equals(challengeProgressViewModel2.getCompletedValue())) {
                    somedayTaskInfoFragment3.prepareReminderEdit();
                }
                somedayTaskInfoFragment3.showTimePicker();
                return;
        }
    }

    public SomedayTaskInfoClickListener(SomedayTaskInfoFragment somedayTaskInfoFragment, int i) {
        this.action = i;
        this.fragment = somedayTaskInfoFragment;
    }
}
