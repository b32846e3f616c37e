/*
 * Reads one themes check box back into ThemesViewModel when its state changes: index 0 sends
 * blueCheckBox to setNightModeSelected, and any other index sends darkCheckBox to
 * setDarkModeSelected.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

public final class ThemeSwitchListener implements InverseBindingListener {
   public final int index;
   public final ThemesBinding binding;

   public ThemeSwitchListener(ThemesBinding binding, int index) {
      this.index = index;
      this.binding = binding;
   }

   @Override
   public final void onChange() {
      switch(this.index) {
      case 0: {
         ThemesBindingBase themes = this.binding;
         boolean checked = themes.blueCheckBox.isChecked();
         ThemesViewModel model = themes.viewModel;
         // With no model yet the change is dropped and nothing is stored.
         if(model != null) {
            model.setNightModeSelected(checked);
         }

         return;
      }
      default: {
         ThemesBindingBase themes = this.binding;
         boolean checked = themes.darkCheckBox.isChecked();
         ThemesViewModel model = themes.viewModel;
         if(model != null) {
            model.setDarkModeSelected(checked);
         }

         return;
      }
      }

   }
}
