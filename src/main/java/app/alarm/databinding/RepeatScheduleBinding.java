/*
 * Binds seven checkboxes to day flags of ReminderSettingsViewModel in both directions. Model
 * changes arrive through onFieldChange, which maps each property id to one bit of dirtyFlags.
 * executeBindings takes and clears those bits under the lock and sets only the boxes whose mask
 * intersects them. Box changes go back through the RepeatOptionToggle and RepeatOptionCheck
 * listeners and the RepeatCheckChangeListener on tuesdayBox, while setRecurringEnabled writes
 * saturday the same way. All of these notify ids that feed onFieldChange again. Bit 256 marks the
 * first full pass, which is also the only pass that attaches the listeners.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.callback.AllDaysListener;
import app.callback.RepeatCheckChangeListener;
import app.fenmetor.prompt.ReminderSettingsViewModel;
import app.resources.ResourceIds;
import app.util.AppUtils;

public final class RepeatScheduleBinding extends RepeatScheduleBindingBase implements AllDaysListener {
    /**
     * Maps view ids to slots 8 to 20 of the 21-slot array from mapBindings; of these the
     * constructor reads slots 9, 11 and 20, and it reads slots 0 to 7 as the scroll root and the
     * seven boxes.
     */
    public static final SparseIntArray sViewIdToIndex;

    static {
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ResourceIds.titleBackground, 8);
        sViewIdToIndex.put(ResourceIds.sheetClose, 9);
        sViewIdToIndex.put(ResourceIds.infoTitle, 10);
        sViewIdToIndex.put(ResourceIds.divider, 11);
        sViewIdToIndex.put(ResourceIds.repeatMonthlyLayout, 12);
        sViewIdToIndex.put(ResourceIds.checkMonLayout, 13);
        sViewIdToIndex.put(ResourceIds.checkTueLayout, 14);
        sViewIdToIndex.put(ResourceIds.checkEveryWedLayout, 15);
        sViewIdToIndex.put(ResourceIds.checkThuLayout, 16);
        sViewIdToIndex.put(ResourceIds.checkEveryFriLayout, 17);
        sViewIdToIndex.put(ResourceIds.checkSatLayout, 18);
        sViewIdToIndex.put(ResourceIds.checkEverySunLayout, 19);
        sViewIdToIndex.put(ResourceIds.nextChallenge, 20);
    }

    /**
     * Bit 1 stands for property id 0, bits 2 to 128 for ids 8, 12, 13, 11, 7, 9 and 10, and bit
     * 256 for the initial bind; together they make 511. Every read and write happens under
     * synchronized (this).
     */
    public long dirtyFlags;
    /**
     * executeBindings decides which box each listener serves: mondayCheckListener goes on
     * mondayBox, mondayFlagListener on wednesdayBox, and so on down that list.
     */
    public final RepeatOptionToggle mondayCheckListener;
    public final RepeatOptionCheck mondayFlagListener;
    public final RepeatOptionToggle tuesdayCheckListener;
    public final RepeatOptionCheck tuesdayFlagListener;
    public final RepeatOptionToggle wednesdayCheckListener;
    public final RepeatOptionCheck wednesdayFlagListener;
    public final RepeatCheckChangeListener checkChangeListener;

    public RepeatScheduleBinding(View root) {
        this(root, mapBindings(null, root, 21, null, sViewIdToIndex));
    }

    private RepeatScheduleBinding(View root, Object[] bindings) {
        super(root, (MaterialCheckBox) bindings[5], (MaterialCheckBox) bindings[6],
                (MaterialCheckBox) bindings[7], (MaterialCheckBox) bindings[4], (MaterialCheckBox) bindings[3],
                (MaterialCheckBox) bindings[1], (MaterialCheckBox) bindings[2],
                (View) bindings[11], (MaterialButton) bindings[20], (ImageButton) bindings[9]);
        this.dirtyFlags = -1L;
        this.mondayCheckListener = new RepeatOptionToggle(this, 0);
        this.mondayFlagListener = new RepeatOptionCheck(this, 0);
        this.tuesdayCheckListener = new RepeatOptionToggle(this, 1);
        this.tuesdayFlagListener = new RepeatOptionCheck(this, 1);
        this.wednesdayCheckListener = new RepeatOptionToggle(this, 2);
        this.wednesdayFlagListener = new RepeatOptionCheck(this, 2);
        this.mondayBox.setTag(null);
        this.tuesdayBox.setTag(null);
        this.wednesdayBox.setTag(null);
        this.thursdayBox.setTag(null);
        this.fridayBox.setTag(null);
        this.saturdayBox.setTag(null);
        this.sundayBox.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Receives this binding, which implements AllDaysListener.
        this.checkChangeListener = new RepeatCheckChangeListener(this);
        synchronized (this) {
            // Only bit 256 is set, so the first executeBindings is a full pass: every box mask
            // contains 256, so all seven boxes are set from the model and the listeners are
            // attached.
            this.dirtyFlags = 256L;
        }
        // Requested only after the listener fields and dirtyFlags are in place, so executeBindings
        // finds them ready.
        requestRebind();
    }

    @Override
    public final void setRecurringEnabled(boolean checked) {
        ReminderSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null && viewModel.saturday != checked) {
            viewModel.saturday = checked;
            if (checked) {
                viewModel.anyDay = false;
                viewModel.notifyPropertyChanged(5);
                // In single-selection mode a checked day clears all other days
                if (viewModel.isSingleSelection()) {
                    viewModel.monday = false;
                    viewModel.tuesday = false;
                    viewModel.wednesday = false;
                    viewModel.thursday = false;
                    viewModel.friday = false;
                    viewModel.daily = false;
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
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a change reported during this pass sets a
        // fresh bit instead of being wiped by it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReminderSettingsViewModel viewModel = this.viewModel;
        boolean fridayChecked;
        boolean sundayChecked;
        boolean mondayChecked;
        boolean saturdayChecked;
        boolean thursdayChecked;
        boolean tuesdayChecked;
        boolean wednesdayChecked;
        // 511 is the union of all bits, and each box mask is 256 plus 1 plus one field bit, e.g.
        // 265 = 256 + 8 + 1 for fridayBox from wednesday. A null model reads as false for every
        // box.
        if ((dirtyFlags & 511L) != 0L) {
            fridayChecked = (dirtyFlags & 265L) != 0L && viewModel != null && viewModel.wednesday;
            sundayChecked = (dirtyFlags & 261L) != 0L && viewModel != null && viewModel.tuesday;
            mondayChecked = (dirtyFlags & 289L) != 0L && viewModel != null && viewModel.friday;
            saturdayChecked = (dirtyFlags & 259L) != 0L && viewModel != null && viewModel.monday;
            thursdayChecked = (dirtyFlags & 273L) != 0L && viewModel != null && viewModel.thursday;
            tuesdayChecked = (dirtyFlags & 321L) != 0L && viewModel != null && viewModel.saturday;
            wednesdayChecked = (dirtyFlags & 385L) != 0L && viewModel != null && viewModel.daily;
        } else {
            wednesdayChecked = false;
            fridayChecked = false;
            sundayChecked = false;
            mondayChecked = false;
            saturdayChecked = false;
            thursdayChecked = false;
            tuesdayChecked = false;
        }
        // mondayBox shows friday (id 7, bit 32); setCheckedIfChanged is called only when one of
        // the mask's bits is dirty.
        if ((dirtyFlags & 289L) != 0L) {
            AppUtils.setCheckedIfChanged(this.mondayBox, mondayChecked);
        }
        // Listeners are attached only on the bit-256 pass. The pairs are mondayBox–Toggle 0,
        // tuesdayBox–checkChangeListener, wednesdayBox–Check 0, thursdayBox–Toggle 1,
        // fridayBox–Check 1, saturdayBox–Toggle 2 and sundayBox–Check 2.
        if ((dirtyFlags & 256) != 0) {
            AppUtils.setCheckedChangeListener(this.mondayBox, this.mondayCheckListener);
            this.tuesdayBox.setOnCheckedChangeListener(this.checkChangeListener);
            AppUtils.setCheckedChangeListener(this.wednesdayBox, this.mondayFlagListener);
            AppUtils.setCheckedChangeListener(this.thursdayBox, this.tuesdayCheckListener);
            AppUtils.setCheckedChangeListener(this.fridayBox, this.tuesdayFlagListener);
            AppUtils.setCheckedChangeListener(this.saturdayBox, this.wednesdayCheckListener);
            AppUtils.setCheckedChangeListener(this.sundayBox, this.wednesdayFlagListener);
        }
        // tuesdayBox shows saturday (id 9, bit 64).
        if ((dirtyFlags & 321L) != 0L) {
            AppUtils.setCheckedIfChanged(this.tuesdayBox, tuesdayChecked);
        }
        // wednesdayBox shows daily (id 10, bit 128).
        if ((dirtyFlags & 385L) != 0L) {
            AppUtils.setCheckedIfChanged(this.wednesdayBox, wednesdayChecked);
        }
        // thursdayBox shows thursday (id 11, bit 16).
        if ((dirtyFlags & 273L) != 0L) {
            AppUtils.setCheckedIfChanged(this.thursdayBox, thursdayChecked);
        }
        // fridayBox shows wednesday (id 13, bit 8).
        if ((dirtyFlags & 265L) != 0L) {
            AppUtils.setCheckedIfChanged(this.fridayBox, fridayChecked);
        }
        // saturdayBox shows monday (id 8, bit 2).
        if ((dirtyFlags & 259L) != 0L) {
            AppUtils.setCheckedIfChanged(this.saturdayBox, saturdayChecked);
        }
        // sundayBox shows tuesday (id 12, bit 4).
        if ((dirtyFlags & 261L) != 0L) {
            AppUtils.setCheckedIfChanged(this.sundayBox, sundayChecked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports work pending while any bit remains, including bit 256 before the first pass.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        // Only fieldId matters; localFieldId and the object are ignored. An id with no case, such
        // as 5, returns false and sets nothing. Bit 1 from id 0 is in every box mask, so it
        // refreshes all seven boxes.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            }
        }
        return false;
    }
}
