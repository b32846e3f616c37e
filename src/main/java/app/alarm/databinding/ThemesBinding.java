/*
 * Binds four theme check boxes to a ThemesViewModel in both directions. A model notification marks
 * one dirty bit in onFieldChange; executeBindings later takes and clears the bits and sets only
 * the boxes whose masks match. A click goes back through the listener attached to that box, which
 * reads the box and calls the matching model setter. With no model every box is bound to false.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

import app.resources.ResourceIds;
import app.util.AppUtils;

public final class ThemesBinding extends ThemesBindingBase {
   /**
    * Maps layout ids to slots 5 to 27 of the mapBindings array; slots 0 to 4 hold the scroll view
    * and the four check boxes.
    */
   public static final SparseIntArray sViewIds;
   /**
    * Each of the four listeners is attached to the box it reads back: purpleListener to
    * lightCheckBox, purpleSwitchListener to blueCheckBox, blueListener to systemCheckBox and
    * blueSwitchListener to darkCheckBox.
    */
   public final ThemeCheckListener blueListener;
   public final ThemeSwitchListener blueSwitchListener;
   /**
    * Bits 0x1 to 0x10 stand for model field ids 0, 21, 1, 71 and 2, and 0x20 for the initial full
    * bind; outside the constructor every access holds the lock on this binding.
    */
   public long dirtyFlags;
   public final ThemeCheckListener purpleListener;
   public final ThemeSwitchListener purpleSwitchListener;

   static {
      sViewIds = new SparseIntArray();
      sViewIds.put(ResourceIds.topText, 5);
      sViewIds.put(ResourceIds.purpleLayout, 6);
      sViewIds.put(ResourceIds.blueLayout, 7);
      sViewIds.put(ResourceIds.yellowLayout, 8);
      sViewIds.put(ResourceIds.followSystemDarkThemeLayout, 9);
      sViewIds.put(ResourceIds.useSystemDarkTheme, 10);
      sViewIds.put(ResourceIds.darkLayout, 11);
      sViewIds.put(ResourceIds.reminderLayout, 12);
      sViewIds.put(ResourceIds.useRandomLayout, 13);
      sViewIds.put(ResourceIds.useRandomBackgroundSwitch, 14);
      sViewIds.put(ResourceIds.useCustomFontLayout, 15);
      sViewIds.put(ResourceIds.useCustomFont, 16);
      sViewIds.put(ResourceIds.previewRandomBackgroundLayout, 17);
      sViewIds.put(ResourceIds.useRandomTextLayout, 18);
      sViewIds.put(ResourceIds.previewChangeFontLayout, 19);
      sViewIds.put(ResourceIds.previewCardView, 20);
      sViewIds.put(ResourceIds.previewRandomBackgroundImage, 21);
      sViewIds.put(ResourceIds.previewRandomImage, 22);
      sViewIds.put(ResourceIds.previewRandomTextView, 23);
      sViewIds.put(ResourceIds.changeFont, 24);
      sViewIds.put(ResourceIds.continueImageView, 25);
      sViewIds.put(ResourceIds.useRandomTextCount, 26);
      sViewIds.put(ResourceIds.themeList, 27);
   }

   public ThemesBinding(View view) {
      // 28 slots, one more than the highest index used in sViewIds.
      this(view, ViewDataBinding.mapBindings(null, view, 28, null, sViewIds));
   }

   private ThemesBinding(View view, Object[] views) {
      // The base takes nineteen of the slots in its own parameter order; each cast throws
      // ClassCastException if the layout holds another view type in that slot.
      super(view, (MaterialCardView)views[7], (LinearLayout)views[24], (MaterialCheckBox)views[2], (MaterialCheckBox)views[4],
            (MaterialCheckBox)views[1], (MaterialCheckBox)views[3], (MaterialCardView)views[11], (RelativeLayout)views[21],
            (ImageView)views[22], (MaterialTextView)views[23], (MaterialCardView)views[6], (RecyclerView)views[27], (SwitchMaterial)views[16],
            (SwitchMaterial)views[14], (MaterialCardView)views[13], (MaterialTextView)views[26],
            (MaterialTextView)views[18], (SwitchMaterial)views[10], (MaterialCardView)views[8]);
      // The slots by name (the layout's views that the base does not keep are only read here).
      MaterialCardView blueLayout = (MaterialCardView)views[7];
      LinearLayout changeFont = (LinearLayout)views[24];
      MaterialCheckBox lightBox = (MaterialCheckBox)views[2];
      MaterialCheckBox blueBox = (MaterialCheckBox)views[4];
      MaterialCheckBox systemBox = (MaterialCheckBox)views[1];
      MaterialCheckBox darkBox = (MaterialCheckBox)views[3];
      ShapeableImageView continueImageView = (ShapeableImageView)views[25];
      MaterialCardView darkLayout = (MaterialCardView)views[11];
      MaterialCardView followSystemDarkThemeLayout = (MaterialCardView)views[9];
      MaterialCardView previewCardView = (MaterialCardView)views[20];
      LinearLayout previewChangeFontLayout = (LinearLayout)views[19];
      RelativeLayout previewRandomBackgroundImage = (RelativeLayout)views[21];
      RelativeLayout previewRandomBackgroundLayout = (RelativeLayout)views[17];
      ImageView previewRandomImage = (ImageView)views[22];
      MaterialTextView previewRandomTextView = (MaterialTextView)views[23];
      MaterialCardView purpleLayout = (MaterialCardView)views[6];
      MaterialTextView reminderLayout = (MaterialTextView)views[12];
      RecyclerView themeList = (RecyclerView)views[27];
      MaterialTextView topText = (MaterialTextView)views[5];
      SwitchMaterial useCustomFont = (SwitchMaterial)views[16];
      MaterialCardView useCustomFontLayout = (MaterialCardView)views[15];
      // ThemeCheckListener index 0 reads lightCheckBox and index 1 systemCheckBox;
      // ThemeSwitchListener index 0 reads blueCheckBox and index 1 darkCheckBox.
      this.purpleListener = new ThemeCheckListener(this, 0);
      this.purpleSwitchListener = new ThemeSwitchListener(this, 0);
      this.blueListener = new ThemeCheckListener(this, 1);
      this.blueSwitchListener = new ThemeSwitchListener(this, 1);
      // All bits set while the fields are still being filled.
      this.dirtyFlags = -1L;
      // Clears the tags mapBindings used to find the bound views.
      this.lightCheckBox.setTag((Object)null);
      this.blueCheckBox.setTag((Object)null);
      this.systemCheckBox.setTag((Object)null);
      this.darkCheckBox.setTag((Object)null);
      ((ScrollView)views[0]).setTag((Object)null);
      this.setRootTag(view);
      synchronized(this) {
         // Only the initial bit 0x20 stays set, so the first executeBindings() attaches the listeners and sets
         // every box.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ThemesViewModel model = this.viewModel;
      boolean darkChecked;
      boolean lightChecked;
      boolean systemChecked;
      boolean blueChecked;
      if ((0x3fL & flags) != 0L) {
         // Each mask is 0x21 plus one field bit: 0x8 (field 71) darkModeSelected, 0x4 (field 1)
         // lightModeSelected, 0x2 (field 21) systemModeSelected, 0x10 (field 2) nightModeSelected,
         // which drives blueCheckBox. Example: field 1 sets 0x4, which matches only 0x25, so only
         // lightCheckBox is set.
         darkChecked = (flags & 0x29L) != 0L && model != null ? model.darkModeSelected : false;
         lightChecked = (flags & 0x25L) != 0L && model != null ? model.lightModeSelected : false;
         systemChecked = (flags & 0x23L) != 0L && model != null ? model.systemModeSelected : false;
         blueChecked = (flags & 0x31L) != 0L && model != null ? model.nightModeSelected : false;
      } else {
         blueChecked = false;
         darkChecked = false;
         lightChecked = false;
         systemChecked = false;
      }

      if ((0x25L & flags) != 0L) {
         AppUtils.setChecked(this.lightCheckBox, lightChecked);
      }

      // listeners are attached only on the initial full bind
      if ((0x20L & flags) != 0L) {
         // Each box gets the listener that reads that same box, so a click reaches the model
         // setter for the field that box displays.
         AppUtils.setCheckedListener(this.lightCheckBox, this.purpleListener);
         AppUtils.setCheckedListener(this.blueCheckBox, this.purpleSwitchListener);
         AppUtils.setCheckedListener(this.systemCheckBox, this.blueListener);
         AppUtils.setCheckedListener(this.darkCheckBox, this.blueSwitchListener);
      }

      if ((flags & 0x31L) != 0L) {
         AppUtils.setChecked(this.blueCheckBox, blueChecked);
      }

      if ((flags & 0x23L) != 0L) {
         AppUtils.setChecked(this.systemCheckBox, systemChecked);
      }

      if ((flags & 0x29L) != 0L) {
         AppUtils.setChecked(this.darkCheckBox, darkChecked);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      ThemesViewModel model = (ThemesViewModel)observable;
      boolean handled = true;
      // Id 0 sets 0x1, which every mask includes, so it refreshes all four boxes.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else if (fieldId == 21) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      } else if (fieldId == 1) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
      } else if (fieldId == 71) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
      } else if (fieldId == 2) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }
      } else {
         // Other ids change nothing and return false.
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(ThemesViewModel model) {
      // Observes the new model at local slot 0, dropping any previous registration, so its
      // notifications reach onFieldChange.
      this.updateRegistration(0, model);
      this.viewModel = model;
      synchronized(this) {
         // Bit 0x1 matches every mask, so the next pass sets all boxes from the new model, or to
         // false when it is null.
         this.dirtyFlags |= 1L;
      }

      // Announces the viewModel variable change under id 70 before the rebind.
      this.notifyPropertyChanged(70);
      this.requestRebind();
   }
}
