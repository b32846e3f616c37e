/*
 * Writes box states back into QuestionSelectionViewModel for three more boxes of a
 * CreateAlarmBinding: kind 0 copies tuesdayBox into tuesdayEnabled, kind 1 copies fridayBox into
 * fridayEnabled, and any other kind copies sundayBox into sundayEnabled. Each branch acts only
 * when flag and box differ, and on a check it clears noneSelected and notifies id 5. When
 * isSingleSelection is true it also clears the other six enabled flags. It notifies the changed
 * flag's own id last, whether the box was checked or unchecked.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import app.fenmetor.prompt.QuestionSelectionViewModel;

public final class RepeatWeekdayToggle implements InverseBindingListener {
  /**
   * 0 and 1 pick their own cases; every other value, negative ones included, goes to the sundayBox
   * branch.
   */
  public final int kind;

  public final CreateAlarmBinding binding;

  public RepeatWeekdayToggle(CreateAlarmBinding binding, int kind) {
    this.kind = kind;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    switch (kind) {
      case 0 : {
        WeekdayCheckBinding binding = this.binding;
        // Inverse of viewModel.tuesdayEnabled
        boolean tuesdayChecked = binding.tuesdayBox.isChecked();
        // A null model drops the change; nothing is kept for a model set later.
        QuestionSelectionViewModel viewModel = binding.viewModel;
        if (viewModel != null && viewModel.tuesdayEnabled != tuesdayChecked) {
          viewModel.tuesdayEnabled = tuesdayChecked;
          if (tuesdayChecked) {
            viewModel.noneSelected = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked option clears all others
            if (viewModel.isSingleSelection()) {
              viewModel.sundayEnabled = false;
              viewModel.mondayEnabled = false;
              viewModel.saturdayEnabled = false;
              viewModel.fridayEnabled = false;
              viewModel.wednesdayEnabled = false;
              viewModel.thursdayEnabled = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Id 7 is left out of the clearing list because tuesdayEnabled is this branch's own
          // flag.
          viewModel.notifyPropertyChanged(7);
        }
        break;
      }
      case 1 : {
        WeekdayCheckBinding binding = this.binding;
        // Inverse of viewModel.fridayEnabled
        boolean fridayChecked = binding.fridayBox.isChecked();
        QuestionSelectionViewModel viewModel = binding.viewModel;
        if (viewModel != null && viewModel.fridayEnabled != fridayChecked) {
          viewModel.fridayEnabled = fridayChecked;
          // Unchecking only writes fridayEnabled and notifies 11; noneSelected and the other flags
          // stay as they were.
          if (fridayChecked) {
            viewModel.noneSelected = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked option clears all others
            if (viewModel.isSingleSelection()) {
              viewModel.sundayEnabled = false;
              viewModel.mondayEnabled = false;
              viewModel.saturdayEnabled = false;
              viewModel.tuesdayEnabled = false;
              viewModel.wednesdayEnabled = false;
              viewModel.thursdayEnabled = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          viewModel.notifyPropertyChanged(11);
        }
        break;
      }
      default : {
        WeekdayCheckBinding binding = this.binding;
        // Inverse of viewModel.sundayEnabled
        boolean sundayChecked = binding.sundayBox.isChecked();
        QuestionSelectionViewModel viewModel = binding.viewModel;
        if (viewModel != null && viewModel.sundayEnabled != sundayChecked) {
          viewModel.sundayEnabled = sundayChecked;
          if (sundayChecked) {
            viewModel.noneSelected = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked option clears all others
            if (viewModel.isSingleSelection()) {
              viewModel.mondayEnabled = false;
              viewModel.saturdayEnabled = false;
              viewModel.fridayEnabled = false;
              viewModel.tuesdayEnabled = false;
              viewModel.wednesdayEnabled = false;
              viewModel.thursdayEnabled = false;
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Id 8 is fired last and left out of the clearing list above, as each branch does with
          // its own id.
          viewModel.notifyPropertyChanged(8);
        }
        break;
      }
    }
  }
}
