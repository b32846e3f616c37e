/*
 * Keeps three repeat boxes, two rows and two labels in step with an ObservableDateState through
 * one dirty-flag word guarded by synchronized(this). The constructor maps nine views, marks a
 * first bind and requests a rebind. setSettings and onFieldChange mark the model as changed and
 * leave the work to the next pass. executeBindings takes and clears the flags, pushes the model
 * into the views, and on the first pass alone attaches the box listeners that write the user's
 * changes back into the model.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import app.fenmetor.prompt.ObservableDateState;
import app.resources.ResourceIds;
import app.ui.base.ViewFinder;
import app.util.AppUtils;

/**
 * Data binding of someday_task_reminder_fragment to the reminder being set (settings): the three
 * repeat boxes are bound both ways and exclude each other (daily and weekly through
 * AlarmTimeListener, monthly through monthlyListener); the weekday row shows only for a weekly
 * reminder and names its weekday, the date row shows only for a monthly one and names its date.
 * Any change the model reports binds everything again.
 */
public final class AlarmTimeBindingImpl extends AlarmTimeBinding {
    /**
     * Maps the layout's id-only views to slots 4 to 8 of the bindings array; slots 0 to 3 hold the
     * tagged root and the three check boxes.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.repeatText, 4);
        VIEW_IDS.put(ResourceIds.repeatWeeklyLayout, 5);
        VIEW_IDS.put(ResourceIds.dateView, 6);
        VIEW_IDS.put(ResourceIds.calendarCardLayout, 7);
        VIEW_IDS.put(ResourceIds.timePicker, 8);
    }

    public final AlarmTimeListener enabledListener;
    public final AlarmTimeListener vibrateListener;
    public final InverseBindingListener monthlyListener;
    /** 1: the model changed; 2: first bind (listeners not attached yet). */
    public long dirtyFlags;

    public AlarmTimeBindingImpl(View root) {
        // 9 is the slot count, one slot for each index from 0 to 8 that the other constructor
        // reads.
        this(root, mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private AlarmTimeBindingImpl(View root, Object[] bindings) {
        super(root, (MaterialCheckBox) bindings[1], (MaterialCheckBox) bindings[2], (MaterialCheckBox) bindings[3],
                (MaterialTextView) bindings[4], (MaterialCardView) bindings[5], (MaterialTextView) bindings[6],
                (MaterialCardView) bindings[7], (TimePicker) bindings[8]);
        ((View) bindings[0]).setTag(null);
        this.enabledCheckBox.setTag(null);
        this.reminderCheckBox.setTag(null);
        this.vibrateCheckBox.setTag(null);
        setRootTag(root);
        this.enabledListener = new AlarmTimeListener(this, 0);
        this.vibrateListener = new AlarmTimeListener(this, 1);
        // Example: with daily set, checking the monthly box writes isLoaded true, clears isEnabled
        // and isFirstOpen, calls e(5) and e(25), then e(23). Unchecking it writes only isLoaded
        // false and calls e(23).
        this.monthlyListener = () -> {
            boolean checked = this.reminderCheckBox.isChecked();
            ObservableDateState settings = this.settings;
            // As for the other two boxes: only a real change is written, and checking it clears
            // the other repeat kinds.
            if (settings != null && settings.isLoaded != checked) {
                settings.isLoaded = checked;
                if (checked) {
                    settings.isEnabled = false;
                    settings.isFirstOpen = false;
                    settings.e(5);
                    settings.e(25);
                }
                settings.e(23);
            }
        };
        synchronized (this) {
            // Flag 2 tells the first executeBindings pass to attach the box listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /** Binds the views to settings and observes it. */
    public final void setSettings(ObservableDateState settings) {
        // Slot 0 observes settings, so its property changes reach onFieldChange and mark the
        // binding dirty.
        updateRegistration(0, settings);
        this.settings = settings;
        synchronized (this) {
            // OR rather than assign, so a pending first-bind flag 2 survives until the pass that
            // attaches the listeners.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every field id is treated alike, so any change rebinds all views. Returning true
            // reports that a rebind is needed.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // The flags are taken and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh flag and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableDateState settings = this.settings;
        // A null model reads as all false: boxes unchecked, both rows gone, and the labels left as
        // they were.
        boolean daily = settings != null && settings.isEnabled;
        boolean weekly = settings != null && settings.isFirstOpen;
        boolean monthly = settings != null && settings.isLoaded;
        AppUtils.setCheckedIfChanged(this.enabledCheckBox, daily);
        AppUtils.setCheckedIfChanged(this.vibrateCheckBox, weekly);
        AppUtils.setCheckedIfChanged(this.reminderCheckBox, monthly);
        // On the first pass the boxes are set before their listeners exist, so the initial values
        // are never written back to the model.
        if ((flags & 2) != 0) {
            AppUtils.setCheckedChangeListener(this.enabledCheckBox, this.enabledListener);
            AppUtils.setCheckedChangeListener(this.vibrateCheckBox, this.vibrateListener);
            AppUtils.setCheckedChangeListener(this.reminderCheckBox, this.monthlyListener);
        }
        this.startTimeCard.setVisibility(weekly ? View.VISIBLE : View.GONE);
        this.endTimeCard.setVisibility(monthly ? View.VISIBLE : View.GONE);
        if (settings != null) {
            // getWeekdays is indexed by the Calendar day constants 1 to 7, which weekday returns.
            // Monday gives index 2 and its name in the default locale.
            this.startTimeLabel.setText(new DateFormatSymbols().getWeekdays()[weekday(settings)]);
            this.endTimeLabel.setText(ViewFinder.formatDate(settings.today.getTimeInMillis()));
        }
    }

    /** The weekday chosen for a weekly reminder (Calendar.SUNDAY ... SATURDAY); today's if none. */
    public static int weekday(ObservableDateState settings) {
        // The first set day in Monday-to-Sunday order wins: with Wednesday and Friday both set,
        // this returns Calendar.WEDNESDAY (4).
        if (settings.getMonday()) {
            return Calendar.MONDAY;
        } else if (settings.getTuesday()) {
            return Calendar.TUESDAY;
        } else if (settings.getWednesday()) {
            return Calendar.WEDNESDAY;
        } else if (settings.getThursday()) {
            return Calendar.THURSDAY;
        } else if (settings.getFriday()) {
            return Calendar.FRIDAY;
        } else if (settings.getSaturday()) {
            return Calendar.SATURDAY;
        } else if (settings.getSunday()) {
            return Calendar.SUNDAY;
        }
        // With no day set it falls back to today's weekday, which Calendar keeps within 1 to 7.
        return settings.today.get(Calendar.DAY_OF_WEEK);
    }
}
