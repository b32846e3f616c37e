/*
 * Writes box states back into QuestionSelectionViewModel for four boxes of a CreateAlarmBinding,
 * with kind choosing the branch. Kind 0 passes mondayBox to setNoneSelected and kind 1 passes
 * thursdayBox to setThursdayEnabled. Kind 2 copies saturdayBox into saturdayEnabled, and any other
 * kind copies everydayBox into mondayEnabled. The direct-write branches skip unchanged values,
 * clear noneSelected on a check, clear the six other enabled flags under single selection, and
 * notify the changed flag's id last.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import app.fenmetor.prompt.QuestionSelectionViewModel;

public final class RepeatWeekdayCheck implements InverseBindingListener {
  public final int kind;

  /**
   * Read through a WeekdayCheckBinding local, which CreateAlarmBinding must therefore extend; only
   * the boxes and viewModel are used.
   */
  public final CreateAlarmBinding binding;

  public RepeatWeekdayCheck(CreateAlarmBinding binding, int kind) {
    this.kind = kind;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    // Kind 2 has its own case here, so default takes every other value, including negative ones.
    switch (kind) {
      case 0 : {
        WeekdayCheckBinding binding = this.binding;
        // Inverse of viewModel monday selection
        boolean mondayChecked = binding.mondayBox.isChecked();
        // A null model drops the change; nothing is kept for a model set later.
        QuestionSelectionViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
          // The setter decides any side effects; this branch does no comparison of its own.
          viewModel.setNoneSelected(mondayChecked);
        }
        break;
      }
      case 1 : {
        WeekdayCheckBinding binding = this.binding;
        // Inverse of viewModel thursday selection
        boolean thursdayChecked = binding.thursdayBox.isChecked();
        QuestionSelectionViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
          viewModel.setThursdayEnabled(thursdayChecked);
        }
        break;
      }
      case 2 : {
        WeekdayCheckBinding binding = this.binding;
        // Inverse of viewModel.saturdayEnabled
        boolean saturdayChecked = binding.saturdayBox.isChecked();
        QuestionSelectionViewModel viewModel = binding.viewModel;
        // Equal values return without writing or notifying, so a box just set from the model does
        // not echo back.
        if (viewModel != null && viewModel.saturdayEnabled != saturdayChecked) {
          viewModel.saturdayEnabled = saturdayChecked;
          if (saturdayChecked) {
            viewModel.noneSelected = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked option clears all others
            if (viewModel.isSingleSelection()) {
              viewModel.sundayEnabled = false;
              viewModel.mondayEnabled = false;
              viewModel.fridayEnabled = false;
              viewModel.tuesdayEnabled = false;
              viewModel.wednesdayEnabled = false;
              viewModel.thursdayEnabled = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Fired on uncheck too; unchecking changes only saturdayEnabled, not noneSelected or the
          // other flags.
          viewModel.notifyPropertyChanged(13);
        }
        break;
      }
      default : {
        WeekdayCheckBinding binding = this.binding;
        // Inverse of viewModel.everydayEnabled
        boolean everydayChecked = binding.everydayBox.isChecked();
        QuestionSelectionViewModel viewModel = binding.viewModel;
        // everydayBox is copied into mondayEnabled; its clearing list leaves out 12, the id fired
        // last for that flag.
        if (viewModel != null && viewModel.mondayEnabled != everydayChecked) {
          viewModel.mondayEnabled = everydayChecked;
          if (everydayChecked) {
            viewModel.noneSelected = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked option clears all others
            if (viewModel.isSingleSelection()) {
              viewModel.sundayEnabled = false;
              viewModel.saturdayEnabled = false;
              viewModel.fridayEnabled = false;
              viewModel.tuesdayEnabled = false;
              viewModel.wednesdayEnabled = false;
              viewModel.thursdayEnabled = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          viewModel.notifyPropertyChanged(12);
        }
        break;
      }
    }
  }
}
