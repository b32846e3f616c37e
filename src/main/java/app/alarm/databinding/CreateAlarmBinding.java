/*
 * Keeps eight weekday check boxes and a recurring card in step with a QuestionSelectionViewModel
 * in both directions. Model notifications reach onFieldChange, which only sets dirty bits under
 * the binding's lock; executeBindings later takes and clears those bits and writes each view whose
 * mask matches. Clicks travel back through listeners attached on the first full bind, and
 * setRecurringEnabled edits the model's day flags and notifies each field it touched. Until
 * setViewModel supplies a model, every box is bound to false and the card is hidden.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.callback.AllDaysListener;
import app.callback.RepeatCheckChangeListener;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.resources.ResourceIds;
import app.util.AppUtils;

/**
 * Binds the weekday check boxes and the recurring card of the create-alarm screen to a
 * QuestionSelectionViewModel held in viewModel. Each dirty bit stands for one observed field; bit
 * 0x400 stands for the initial full bind.
 */
public final class CreateAlarmBinding extends WeekdayCheckBinding implements AllDaysListener {
   /**
    * Maps the layout ids of views that take no binding to slots 10 to 18 of the array mapBindings
    * fills; slots 0 to 9 hold the scroll view, the card and the eight check boxes.
    */
   public static final SparseIntArray sViewIds;

   /**
    * Seven listeners of two classes, each holding this binding and an index from 0 to 3;
    * executeBindings attaches them to seven boxes, and the Wednesday box gets
    * recurringCheckListener instead.
    */
   public final RepeatWeekdayCheck everyDayCheckedListener;
   public final RepeatWeekdayToggle monCheckedListener;
   public final RepeatWeekdayCheck tueCheckedListener;
   public final RepeatWeekdayToggle wedCheckedListener;
   public final RepeatWeekdayCheck thuCheckedListener;
   public final RepeatWeekdayToggle friCheckedListener;
   public final RepeatWeekdayCheck satCheckedListener;

   /**
    * Bits 0x1 to 0x200 stand for model field ids as mapped in onFieldChange and 0x400 for a full
    * bind; outside the constructor every access holds the lock on this binding.
    */
   public long dirtyFlags;

   public final MaterialCardView recurringCard;
   public final RepeatCheckChangeListener recurringCheckListener;

   static {
      sViewIds = new SparseIntArray();
      sViewIds.put(ResourceIds.fragment_createalarm_recurring_options, 10);
      sViewIds.put(ResourceIds.checkEveryDayLayout, 11);
      sViewIds.put(ResourceIds.checkMonLayout, 12);
      sViewIds.put(ResourceIds.checkTueLayout, 13);
      sViewIds.put(ResourceIds.checkEveryWedLayout, 14);
      sViewIds.put(ResourceIds.checkThuLayout, 15);
      sViewIds.put(ResourceIds.checkEveryFriLayout, 16);
      sViewIds.put(ResourceIds.checkSatLayout, 17);
      sViewIds.put(ResourceIds.checkEverySunLayout, 18);
   }

   public CreateAlarmBinding(View view) {
      // mapBindings walks the inflated tree and fills 19 slots, bound views by their tags and the
      // rest through sViewIds.
      this(view, ViewDataBinding.mapBindings(null, view, 19, null, sViewIds));
   }

   private CreateAlarmBinding(View view, Object[] views) {
      // The eight check boxes come from slots 2 to 9 in the order WeekdayCheckBinding's
      // constructor takes them; slot 0 is the scroll view and slot 1 the card.
      super(view, (MaterialCheckBox)views[2], (MaterialCheckBox)views[7], (MaterialCheckBox)views[8], (MaterialCheckBox)views[9], (MaterialCheckBox)views[6], (MaterialCheckBox)views[5], (MaterialCheckBox)views[3], (MaterialCheckBox)views[4]);
      this.everyDayCheckedListener = new RepeatWeekdayCheck(this, 0);
      this.monCheckedListener = new RepeatWeekdayToggle(this, 0);
      this.tueCheckedListener = new RepeatWeekdayCheck(this, 1);
      this.wedCheckedListener = new RepeatWeekdayToggle(this, 1);
      this.thuCheckedListener = new RepeatWeekdayCheck(this, 2);
      this.friCheckedListener = new RepeatWeekdayToggle(this, 2);
      this.satCheckedListener = new RepeatWeekdayCheck(this, 3);
      // All bits set while the fields are still being filled; replaced below by the single
      // full-bind bit.
      this.dirtyFlags = -1L;
      this.mondayBox.setTag((Object)null);
      this.tuesdayBox.setTag((Object)null);
      this.wednesdayBox.setTag((Object)null);
      this.thursdayBox.setTag((Object)null);
      this.fridayBox.setTag((Object)null);
      this.saturdayBox.setTag((Object)null);
      this.sundayBox.setTag((Object)null);
      this.everydayBox.setTag((Object)null);
      ((ScrollView)views[0]).setTag((Object)null);
      this.recurringCard = (MaterialCardView)views[1];
      this.recurringCard.setTag((Object)null);
      this.setRootTag(view);
      this.recurringCheckListener = new RepeatCheckChangeListener(this);
      synchronized(this) {
         // 0x400 is in every mask executeBindings tests, so the first pass writes every box and
         // the card and attaches all listeners.
         this.dirtyFlags = 1024L;
      }

      this.requestRebind();
   }

   @Override
   public final void setRecurringEnabled(boolean enabled) {
      QuestionSelectionViewModel viewModel = this.viewModel;
      if (viewModel != null && viewModel.wednesdayEnabled != enabled) {
         viewModel.wednesdayEnabled = enabled;
         // Enabling this day clears noneSelected, and in custom mode it clears the other
         // days, so at most one of them stays set there.
         if (enabled) {
            viewModel.noneSelected = false;
            viewModel.notifyPropertyChanged(5);
            if (viewModel.isSelectedCustom()) {
               viewModel.sundayEnabled = false;
               viewModel.mondayEnabled = false;
               viewModel.saturdayEnabled = false;
               viewModel.fridayEnabled = false;
               viewModel.tuesdayEnabled = false;
               viewModel.thursdayEnabled = false;
               // Ids 8, 12, 13, 11, 7 and 10 are the sunday, monday, saturday, friday, tuesday and
               // thursday flags just cleared, in that order.
               viewModel.notifyPropertyChanged(8);
               viewModel.notifyPropertyChanged(12);
               viewModel.notifyPropertyChanged(13);
               viewModel.notifyPropertyChanged(11);
               viewModel.notifyPropertyChanged(7);
               viewModel.notifyPropertyChanged(10);
            }
         }

         viewModel.notifyPropertyChanged(9);
      }

   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      QuestionSelectionViewModel viewModel = this.viewModel;
      boolean mondayChecked;
      int cardVisibility;
      boolean saturdayChecked;
      boolean everydayChecked;
      boolean tuesdayChecked;
      boolean sundayChecked;
      boolean fridayChecked;
      boolean wednesdayChecked;
      boolean thursdayChecked;
      if ((0x7ffL & flags) != 0L) {
         // Each mask is 0x400 plus bit 0x1 (the whole model) plus the bit for one field. For
         // example 0x405 = 0x400 | 0x4 | 0x1, where 0x4 is field id 5 (noneSelected).
         mondayChecked = (flags & 0x405L) != 0L && viewModel != null ? viewModel.noneSelected : false;
         // Bits 0x1, 0x2 (field 6) and 0x400 decide the card.
         long cardFlags = flags & 0x403L;
         if (cardFlags != 0L) {
            boolean notCustom;
            if (viewModel != null) {
               notCustom = !viewModel.isSelectedCustom();
            } else {
               notCustom = false;
            }

            if (cardFlags != 0L) {
               flags |= notCustom ? 4096L : 2048L;
            }

            // the recurring card is hidden while a custom (one-day weekly) selection is active
            if (!notCustom) {
               // 8 is View.GONE and 0 is View.VISIBLE. Example: with no model notCustom stays
               // false, so the card is hidden; with a model whose isSelectedCustom() is false it
               // is shown.
               cardVisibility = 8;
            } else {
               cardVisibility = 0;
            }
         } else {
            cardVisibility = 0;
         }

         // Each mask adds one field bit to 0x401: 0x20 (field 13) saturdayEnabled, 0x10 (field 12)
         // mondayEnabled, 0x80 (field 7) tuesdayEnabled, 0x8 (field 8) sundayEnabled, 0x40 (field
         // 11) fridayEnabled, 0x100 (field 9) wednesdayEnabled, 0x200 (field 10) thursdayEnabled;
         // a missing model yields false.
         saturdayChecked = (flags & 0x421L) != 0L && viewModel != null ? viewModel.saturdayEnabled : false;
         everydayChecked = (flags & 0x411L) != 0L && viewModel != null ? viewModel.mondayEnabled : false;
         tuesdayChecked = (flags & 0x481L) != 0L && viewModel != null ? viewModel.tuesdayEnabled : false;
         sundayChecked = (flags & 0x409L) != 0L && viewModel != null ? viewModel.sundayEnabled : false;
         fridayChecked = (flags & 0x441L) != 0L && viewModel != null ? viewModel.fridayEnabled : false;
         wednesdayChecked = (flags & 0x501L) != 0L && viewModel != null ? viewModel.wednesdayEnabled : false;
         thursdayChecked = (flags & 0x601L) != 0L && viewModel != null ? viewModel.thursdayEnabled : false;
      } else {
         thursdayChecked = false;
         mondayChecked = false;
         cardVisibility = 0;
         saturdayChecked = false;
         everydayChecked = false;
         tuesdayChecked = false;
         sundayChecked = false;
         fridayChecked = false;
         wednesdayChecked = false;
      }

      // mondayBox reflects noneSelected, and everydayBox further down reflects mondayEnabled, as
      // read above.
      if ((flags & 0x405L) != 0L) {
         AppUtils.setCheckedIfChanged(this.mondayBox, mondayChecked);
      }

      // listeners are attached only on the initial full bind
      if ((0x400L & flags) != 0L) {
         AppUtils.setCheckedChangeListener(this.mondayBox, this.everyDayCheckedListener);
         AppUtils.setCheckedChangeListener(this.tuesdayBox, this.monCheckedListener);
         this.wednesdayBox.setOnCheckedChangeListener(this.recurringCheckListener);
         AppUtils.setCheckedChangeListener(this.thursdayBox, this.tueCheckedListener);
         AppUtils.setCheckedChangeListener(this.fridayBox, this.wedCheckedListener);
         AppUtils.setCheckedChangeListener(this.saturdayBox, this.thuCheckedListener);
         AppUtils.setCheckedChangeListener(this.sundayBox, this.friCheckedListener);
         AppUtils.setCheckedChangeListener(this.everydayBox, this.satCheckedListener);
      }

      if ((flags & 0x481L) != 0L) {
         AppUtils.setCheckedIfChanged(this.tuesdayBox, tuesdayChecked);
      }

      if ((0x501L & flags) != 0L) {
         AppUtils.setCheckedIfChanged(this.wednesdayBox, wednesdayChecked);
      }

      if ((0x601L & flags) != 0L) {
         AppUtils.setCheckedIfChanged(this.thursdayBox, thursdayChecked);
      }

      if ((0x441L & flags) != 0L) {
         AppUtils.setCheckedIfChanged(this.fridayBox, fridayChecked);
      }

      if ((flags & 0x421L) != 0L) {
         AppUtils.setCheckedIfChanged(this.saturdayBox, saturdayChecked);
      }

      if ((0x409L & flags) != 0L) {
         AppUtils.setCheckedIfChanged(this.sundayBox, sundayChecked);
      }

      if ((flags & 0x411L) != 0L) {
         AppUtils.setCheckedIfChanged(this.everydayBox, everydayChecked);
      }

      // The card is written only for bits 0x1, 0x2 or 0x400, so a change to a single day never
      // alters its visibility.
      if ((flags & 0x403L) != 0L) {
         this.recurringCard.setVisibility(cardVisibility);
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
      QuestionSelectionViewModel viewModel = (QuestionSelectionViewModel)observable;
      boolean handled = true;
      // Id 0 sets 0x1, which every mask includes, so it refreshes all eight boxes and the card.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else if (fieldId == 6) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      } else if (fieldId == 5) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
      } else if (fieldId == 8) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
      } else if (fieldId == 12) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }
      } else if (fieldId == 13) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }
      } else if (fieldId == 11) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }
      } else if (fieldId == 7) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }
      } else if (fieldId == 9) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }
      } else if (fieldId == 10) {
         synchronized(this) {
            this.dirtyFlags |= 512L;
         }
      } else {
         // Any other id leaves the flags unchanged and returns false.
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(QuestionSelectionViewModel viewModel) {
      // Observes the new model at local slot 0, dropping the registration on any previous one, so
      // its notifications reach onFieldChange.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(70);
      this.requestRebind();
   }

   /**
    * Replaces all pending bits with 0x400, which every mask includes, so the next pass rewrites
    * every view and attaches the listeners again.
    */
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1024L;
      }

      this.requestRebind();
   }

   // 70 is the id of the viewModel variable.
   public final boolean setVariable(int variableId, Object value) {
      if (variableId == 70) {
         this.setViewModel((QuestionSelectionViewModel)value);
         return true;
      }

      return false;
   }
}
