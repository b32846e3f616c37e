/*
 * Reads one themes check box back into ThemesViewModel when its state changes: index 0 sends
 * lightCheckBox to setLightModeSelected, and any other index sends systemCheckBox to
 * setSystemModeSelected.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

public final class ThemeCheckListener implements InverseBindingListener {
   public final int index;
   public final ThemesBinding binding;

   public ThemeCheckListener(ThemesBinding binding, int index) {
      this.index = index;
      this.binding = binding;
   }

   @Override
   public final void onChange() {
      switch(this.index) {
      case 0: {
         ThemesBindingBase themes = this.binding;
         boolean checked = themes.lightCheckBox.isChecked();
         ThemesViewModel model = themes.viewModel;
         // With no model yet the change is dropped and nothing is stored.
         if(model != null) {
            model.setLightModeSelected(checked);
         }

         return;
      }
      default: {
         ThemesBindingBase themes = this.binding;
         boolean checked = themes.systemCheckBox.isChecked();
         ThemesViewModel model = themes.viewModel;
         if(model != null) {
            model.setSystemModeSelected(checked);
         }

         return;
      }
      }

   }
}
