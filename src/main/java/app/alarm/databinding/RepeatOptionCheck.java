/*
 * Writes box states back into ReminderSettingsViewModel for three checkboxes of
 * RepeatScheduleBinding, with kind choosing the branch. Kind 0 passes wednesdayBox to setDaily,
 * kind 1 copies fridayBox into wednesday, and any other kind copies sundayBox into tuesday. The
 * two direct-write branches notify property ids that RepeatScheduleBinding.onFieldChange turns
 * into dirty bits, so executeBindings later pushes the new values back to the boxes.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import app.fenmetor.prompt.ReminderSettingsViewModel;

public final class RepeatOptionCheck implements InverseBindingListener {
  /**
   * RepeatScheduleBinding creates instances with 0, 1 and 2; 2 falls to the default branch.
   */
  public final int kind;

  public final RepeatScheduleBinding binding;

  public RepeatOptionCheck(RepeatScheduleBinding binding, int kind) {
    this.kind = kind;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    switch (kind) {
      case 0 : {
        RepeatScheduleBindingBase binding = this.binding;
        // Inverse of viewModel.daily
        boolean wednesdayChecked = binding.wednesdayBox.isChecked();
        // viewModel is null until one is set on the binding; with none, the box change is dropped.
        ReminderSettingsViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
          viewModel.setDaily(wednesdayChecked);
        }
        break;
      }
      case 1 : {
        RepeatScheduleBindingBase binding = this.binding;
        // Inverse of viewModel.wednesday
        boolean fridayChecked = binding.fridayBox.isChecked();
        ReminderSettingsViewModel viewModel = binding.viewModel;
        // Comparing first makes a repeat of the current value a no-op, so after executeBindings
        // sets fridayBox from wednesday, nothing is notified again.
        if (viewModel != null && viewModel.wednesday != fridayChecked) {
          viewModel.wednesday = fridayChecked;
          if (fridayChecked) {
            // Checking any day clears anyDay; RepeatScheduleBinding.onFieldChange has no case for
            // id 5, so that binding sets no dirty bit for it.
            viewModel.anyDay = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked day clears all other days
            if (viewModel.isSingleSelection()) {
              viewModel.monday = false;
              viewModel.tuesday = false;
              viewModel.thursday = false;
              viewModel.friday = false;
              viewModel.saturday = false;
              viewModel.daily = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(12);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Fired on check and on uncheck alike; id 13 becomes dirty bit 8, and executeBindings
          // mask 265 (256 + 8 + 1) then refreshes fridayBox from wednesday.
          viewModel.notifyPropertyChanged(13);
        }
        break;
      }
      default : {
        RepeatScheduleBindingBase binding = this.binding;
        // Inverse of viewModel.tuesday
        boolean sundayChecked = binding.sundayBox.isChecked();
        ReminderSettingsViewModel viewModel = binding.viewModel;
        if (viewModel != null && viewModel.tuesday != sundayChecked) {
          viewModel.tuesday = sundayChecked;
          if (sundayChecked) {
            viewModel.anyDay = false;
            viewModel.notifyPropertyChanged(5);
            // In single-selection mode a checked day clears all other days
            if (viewModel.isSingleSelection()) {
              viewModel.monday = false;
              viewModel.wednesday = false;
              viewModel.thursday = false;
              viewModel.friday = false;
              viewModel.saturday = false;
              viewModel.daily = false;
              viewModel.notifyPropertyChanged(8);
              viewModel.notifyPropertyChanged(13);
              viewModel.notifyPropertyChanged(11);
              viewModel.notifyPropertyChanged(7);
              viewModel.notifyPropertyChanged(9);
              viewModel.notifyPropertyChanged(10);
            }
          }
          // Id 12 becomes dirty bit 4, covered by mask 261 (256 + 4 + 1), which refreshes
          // sundayBox from tuesday.
          viewModel.notifyPropertyChanged(12);
        }
        break;
      }
    }
  }
}
