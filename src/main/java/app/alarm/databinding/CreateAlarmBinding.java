package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.callback.AllDaysListener;
import app.callback.RepeatCheckChangeListener;
import app.fenmetor.prompt.QuestionSelectionViewModel;
import app.resources.ResourceIds;
import app.util.AppUtils;

/**
 * Binds the weekday check boxes and the recurring card of the create-alarm screen to a
 * QuestionSelectionViewModel held in isGood. Each dirty bit stands for one observed field; bit
 * 0x400 stands for the initial full bind.
 */
public final class CreateAlarmBinding extends WeekdayCheckBinding implements AllDaysListener {
   public static final SparseIntArray sViewIds;

   public final RecurrenceTimeSelectionBottomSheet everyDayCheckedListener;
   public final FrequencySelectionBottomSheet monCheckedListener;
   public final RecurrenceTimeSelectionBottomSheet tueCheckedListener;
   public final FrequencySelectionBottomSheet wedCheckedListener;
   public final RecurrenceTimeSelectionBottomSheet thuCheckedListener;
   public final FrequencySelectionBottomSheet friCheckedListener;
   public final RecurrenceTimeSelectionBottomSheet satCheckedListener;

   public long dirtyFlags;

   public final MaterialCardView recurringCard;
   public final RepeatCheckChangeListener recurringCheckListener;

   static {
      sViewIds = new SparseIntArray();
      // Keys are view ids and values are slots in the views array; slots 0 to 9 are tagged views
      // found without an id.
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
      // 19 is the total slot count, so the highest index read below must stay under 19.
      Object[] views = ViewDataBinding.i(view, 19, sViewIds);
      MaterialCheckBox mondayBox = (MaterialCheckBox)views[2];
      LinearLayout everyDayLayout = (LinearLayout)views[11];
      MaterialCheckBox tuesdayBox = (MaterialCheckBox)views[7];
      LinearLayout everyFriLayout = (LinearLayout)views[16];
      MaterialCheckBox wednesdayBox = (MaterialCheckBox)views[8];
      MaterialCheckBox thursdayBox = (MaterialCheckBox)views[9];
      LinearLayout everySunLayout = (LinearLayout)views[18];
      MaterialCheckBox fridayBox = (MaterialCheckBox)views[6];
      MaterialCheckBox saturdayBox = (MaterialCheckBox)views[5];
      LinearLayout everyWedLayout = (LinearLayout)views[14];
      MaterialCheckBox sundayBox = (MaterialCheckBox)views[3];
      LinearLayout monLayout = (LinearLayout)views[12];
      LinearLayout satLayout = (LinearLayout)views[17];
      MaterialCheckBox everydayBox = (MaterialCheckBox)views[4];
      LinearLayout thuLayout = (LinearLayout)views[15];
      LinearLayout tueLayout = (LinearLayout)views[13];
      LinearLayout recurringOptionsLayout = (LinearLayout)views[10];
      super(view, mondayBox, tuesdayBox, wednesdayBox, thursdayBox, fridayBox, saturdayBox, sundayBox, everydayBox);
      this.everyDayCheckedListener = new RecurrenceTimeSelectionBottomSheet(this, 0);
      this.monCheckedListener = new FrequencySelectionBottomSheet(this, 0);
      this.tueCheckedListener = new RecurrenceTimeSelectionBottomSheet(this, 1);
      this.wedCheckedListener = new FrequencySelectionBottomSheet(this, 1);
      this.thuCheckedListener = new RecurrenceTimeSelectionBottomSheet(this, 2);
      this.friCheckedListener = new FrequencySelectionBottomSheet(this, 2);
      this.satCheckedListener = new RecurrenceTimeSelectionBottomSheet(this, 3);
      // All bits set until construction finishes, so no partial bind can count as clean.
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
      this.l(view);
      this.recurringCheckListener = new RepeatCheckChangeListener(this);
      synchronized(this) {
         // Only the initial bind bit 0x400 stays set, and it forces every branch of e() to run
         // once.
         this.dirtyFlags = 1024L;
      }

      this.k();
   }

   @Override
   public final void setRecurringEnabled(boolean enabled) {
      QuestionSelectionViewModel viewModel = this.isGood;
      // Returns without any notification when there is no model or the value is unchanged, which
      // keeps a checked-change callback from looping back through the bind.
      if (viewModel != null && viewModel.showCategory7 != enabled) {
         viewModel.showCategory7 = enabled;
         // Enabling this option clears isAllMode, and in custom mode it clears the other
         // showCategory flags, so at most one of them stays set there.
         if (enabled) {
            viewModel.isAllMode = false;
            viewModel.notifyChanged(5);
            if (viewModel.isSelectedCustom()) {
               viewModel.showCategory2 = false;
               viewModel.showCategory3 = false;
               viewModel.showCategory4 = false;
               viewModel.showCategory5 = false;
               viewModel.showCategory6 = false;
               viewModel.showCategory8 = false;
               // Field ids 8, 12, 13, 11, 7 and 10 are the ones j() maps to the bits for the
               // cleared flags, so every affected box is rebound.
               viewModel.notifyChanged(8);
               viewModel.notifyChanged(12);
               viewModel.notifyChanged(13);
               viewModel.notifyChanged(11);
               viewModel.notifyChanged(7);
               viewModel.notifyChanged(10);
            }
         }

         // Fires whether the value went on or off, so listeners hear about both changes.
         viewModel.notifyChanged(9);
      }

   }

   @Override
   public final void e() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      QuestionSelectionViewModel viewModel = this.isGood;
      boolean mondayChecked;
      int cardVisibility;
      boolean saturdayChecked;
      boolean everydayChecked;
      boolean tuesdayChecked;
      boolean sundayChecked;
      boolean fridayChecked;
      boolean wednesdayChecked;
      boolean thursdayChecked;
      // 0x7ff is every model bit plus the initial bit; if none is set, the views are left alone.
      if ((0x7ffL & flags) != 0L) {
         // Each mask is 0x400 plus bit 0x1 (the whole model) plus the bit for one field. For
         // example 0x405 = 0x400 | 0x4 | 0x1, where 0x4 is field id 5 (isAllMode).
         mondayChecked = (flags & 0x405L) != 0L && viewModel != null ? viewModel.isAllMode : false;
         long cardFlags = flags & 0x403L;
         if (cardFlags != 0L) {
            boolean notCustom;
            if (viewModel != null) {
               notCustom = !viewModel.isSelectedCustom();
            } else {
               notCustom = false;
            }

            if (cardFlags != 0L) {
               // Bits 4096 and 2048 lie outside the 0x7ff mask and are never tested later. They
               // record which branch was taken.
               flags |= notCustom ? 4096L : 2048L;
            }

            // the recurring card is only shown when a custom selection is active
            if (!notCustom) {
               // 8 and 0 are View.GONE and View.VISIBLE; with no model the card is hidden.
               cardVisibility = 8;
            } else {
               cardVisibility = 0;
            }
         } else {
            cardVisibility = 0;
         }

         saturdayChecked = (flags & 0x421L) != 0L && viewModel != null ? viewModel.showCategory4 : false;
         everydayChecked = (flags & 0x411L) != 0L && viewModel != null ? viewModel.showCategory3 : false;
         tuesdayChecked = (flags & 0x481L) != 0L && viewModel != null ? viewModel.showCategory6 : false;
         sundayChecked = (flags & 0x409L) != 0L && viewModel != null ? viewModel.showCategory2 : false;
         fridayChecked = (flags & 0x441L) != 0L && viewModel != null ? viewModel.showCategory5 : false;
         wednesdayChecked = (flags & 0x501L) != 0L && viewModel != null ? viewModel.showCategory7 : false;
         thursdayChecked = (flags & 0x601L) != 0L && viewModel != null ? viewModel.showCategory8 : false;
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

      if ((flags & 0x405L) != 0L) {
         // The box is set only when its own bit, the model bit or the initial bit is dirty, so
         // unrelated changes do not touch it.
         AppUtils.setChecked(this.mondayBox, mondayChecked);
      }

      // listeners are attached only on the initial full bind
      if ((0x400L & flags) != 0L) {
         AppUtils.setCheckedListener(this.mondayBox, this.everyDayCheckedListener);
         AppUtils.setCheckedListener(this.tuesdayBox, this.monCheckedListener);
         // The wednesday box gets the plain checked-change listener, which feeds
         // setRecurringEnabled, while the others get inverse-binding listeners.
         this.wednesdayBox.setOnCheckedChangeListener(this.recurringCheckListener);
         AppUtils.setCheckedListener(this.thursdayBox, this.tueCheckedListener);
         AppUtils.setCheckedListener(this.fridayBox, this.wedCheckedListener);
         AppUtils.setCheckedListener(this.saturdayBox, this.thuCheckedListener);
         AppUtils.setCheckedListener(this.sundayBox, this.friCheckedListener);
         AppUtils.setCheckedListener(this.everydayBox, this.satCheckedListener);
      }

      if ((flags & 0x481L) != 0L) {
         AppUtils.setChecked(this.tuesdayBox, tuesdayChecked);
      }

      if ((0x501L & flags) != 0L) {
         AppUtils.setChecked(this.wednesdayBox, wednesdayChecked);
      }

      if ((0x601L & flags) != 0L) {
         AppUtils.setChecked(this.thursdayBox, thursdayChecked);
      }

      if ((0x441L & flags) != 0L) {
         AppUtils.setChecked(this.fridayBox, fridayChecked);
      }

      if ((flags & 0x421L) != 0L) {
         AppUtils.setChecked(this.saturdayBox, saturdayChecked);
      }

      if ((0x409L & flags) != 0L) {
         AppUtils.setChecked(this.sundayBox, sundayChecked);
      }

      if ((flags & 0x411L) != 0L) {
         AppUtils.setChecked(this.everydayBox, everydayChecked);
      }

      if ((flags & 0x403L) != 0L) {
         this.recurringCard.setVisibility(cardVisibility);
      }

   }

   @Override
   public final boolean f() {
      synchronized(this) {
         boolean pending;
         // Any set bit, including the initial one, means a rebind is still owed.
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final boolean j(e_2 observable, int fieldId) {
      QuestionSelectionViewModel viewModel = (QuestionSelectionViewModel)observable;
      boolean handled = true;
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
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(QuestionSelectionViewModel viewModel) {
      // The model is registered for change callbacks before it is stored, and marking bit 0x1
      // makes every model-driven view refresh.
      this.m(viewModel);
      this.isGood = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // 70 is passed as the field id for the view-model property.
      this.d(70);
      this.k();
   }
}
