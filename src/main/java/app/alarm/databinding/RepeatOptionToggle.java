/*
 * Writes box states back into ReminderSettingsViewModel for three other boxes of
 * RepeatScheduleBinding: kind 0 copies mondayBox into friday, kind 1 copies thursdayBox into
 * thursday, and any other kind copies saturdayBox into monday. Each branch acts only when the flag
 * differs from the box. On a check it clears anyDay, and under single selection it also clears the
 * other six of the seven flags (six days plus daily). Last, it notifies the id that onFieldChange
 * maps to the changed flag's dirty bit.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import app.fenmetor.prompt.ReminderSettingsViewModel;

public final class RepeatOptionToggle implements InverseBindingListener {
  /**
   * RepeatScheduleBinding sets this to 0, 1 or 2; 2, like any value other than 0 or 1, takes the
   * default branch.
   */
  public final int kind;

  public final RepeatScheduleBinding binding;

  public RepeatOptionToggle(RepeatScheduleBinding binding, int kind) {
    this.kind = kind;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    switch (kind) {
      case 0 : {
        RepeatScheduleBindingBase binding = this.binding;
        // Inverse of viewModel.friday
        boolean mondayChecked = binding.mondayBox.isChecked();
        ReminderSettingsViewModel viewModel = binding.viewModel;
        // Comparing before writing keeps the update that executeBindings makes to mondayBox from
        // friday from firing the notifications a second time.
        if (viewModel != null && viewModel.friday != mondayChecked) {
          viewModel.friday = mondayChecked;
          if (mondayChecked) {
            viewModel.anyDay = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked day clears all other days
            if (viewModel.isSingleSelection()) {
              viewModel.monday = false;
              viewModel.tuesday = false;
              viewModel.wednesday = false;
              viewModel.thursday = false;
              viewModel.saturday = false;
              viewModel.daily = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Id 7 becomes dirty bit 32, which mask 289 tests before refreshing mondayBox from
          // friday.
          viewModel.notifyPropertyChanged(7);
        }
        break;
      }
      case 1 : {
        RepeatScheduleBindingBase binding = this.binding;
        // Inverse of viewModel.thursday
        boolean thursdayChecked = binding.thursdayBox.isChecked();
        ReminderSettingsViewModel viewModel = binding.viewModel;
        if (viewModel != null && viewModel.thursday != thursdayChecked) {
          viewModel.thursday = thursdayChecked;
          if (thursdayChecked) {
            viewModel.anyDay = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked day clears all other days
            if (viewModel.isSingleSelection()) {
              viewModel.monday = false;
              viewModel.tuesday = false;
              viewModel.wednesday = false;
              viewModel.friday = false;
              viewModel.saturday = false;
              viewModel.daily = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Id 11 becomes dirty bit 16, tested by mask 273 before thursdayBox is refreshed.
          viewModel.notifyPropertyChanged(11);
        }
        break;
      }
      default : {
        RepeatScheduleBindingBase binding = this.binding;
        // Inverse of viewModel.monday
        boolean saturdayChecked = binding.saturdayBox.isChecked();
        ReminderSettingsViewModel viewModel = binding.viewModel;
        if (viewModel != null && viewModel.monday != saturdayChecked) {
          viewModel.monday = saturdayChecked;
          if (saturdayChecked) {
            viewModel.anyDay = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked day clears all other days
            if (viewModel.isSingleSelection()) {
              viewModel.tuesday = false;
              viewModel.wednesday = false;
              viewModel.thursday = false;
              viewModel.friday = false;
              viewModel.saturday = false;
              viewModel.daily = false;
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Id 8 becomes dirty bit 2, tested by mask 259 for saturdayBox; the clearing list above
          // leaves out 8 because monday is the flag this branch just set.
          viewModel.notifyPropertyChanged(8);
        }
        break;
      }
    }
  }
}
