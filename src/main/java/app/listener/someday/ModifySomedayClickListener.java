/*
 * Routes a click in the task-editing fragment to one of three actions, chosen by the code given at
 * construction. Code 0 asks the host activity to check storage permission, code 1 opens the date
 * picker, and any other value opens the time picker.
 */
package app.listener.someday;

import android.view.View;

import app.callbacks.BackgroundPickerActivity;

import com.syvonix.dailypositivefocus.ui.someday.ModifySomedayTaskFragment;

public final class ModifySomedayClickListener implements View.OnClickListener {
    public final ModifySomedayTaskFragment fragment;
    // selects which of the fragment's views this listener serves
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ModifySomedayTaskFragment modifySomedayTaskFragment = this.fragment;
                // If the host activity does not implement the picker interface, the click does
                // nothing.
                if (modifySomedayTaskFragment.requireActivity() instanceof BackgroundPickerActivity) {
                    ((BackgroundPickerActivity) modifySomedayTaskFragment.requireActivity()).checkStoragePermission();
                    return;
                }
                return;
            case 1:
                ModifySomedayTaskFragment modifySomedayTaskFragment2 = this.fragment;
                modifySomedayTaskFragment2.showDatePicker(false);
                return;
            // Every code other than 0 and 1 falls here, so an unexpected value opens the time
            // picker instead of being ignored.
            default:
                ModifySomedayTaskFragment modifySomedayTaskFragment3 = this.fragment;
                modifySomedayTaskFragment3.showTimePicker();
                return;
        }
    }

    public ModifySomedayClickListener(ModifySomedayTaskFragment modifySomedayTaskFragment, int i) {
        this.action = i;
        this.fragment = modifySomedayTaskFragment;
    }
}
