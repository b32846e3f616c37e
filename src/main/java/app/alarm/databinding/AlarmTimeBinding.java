/*
 * Holds an alarm time screen's views and the ObservableDateState that AlarmTimeListener reads and
 * writes. The views are three checkboxes, a start and an end label with their cards, and a time
 * picker. The constructor only stores them.
 */
package app.alarm.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.fenmetor.prompt.ObservableDateState;

public abstract class AlarmTimeBinding extends ViewDataBinding {
    public AlarmTimeBinding(View root, MaterialCheckBox enabledCheckBox, MaterialCheckBox reminderCheckBox, MaterialCheckBox vibrateCheckBox, MaterialTextView startTimeLabel, MaterialCardView startTimeCard, MaterialTextView endTimeLabel, MaterialCardView endTimeCard, TimePicker timePicker) {
        // The 1 declares one observable slot, for the settings object.
        super(null, root, 1);
        this.enabledCheckBox = enabledCheckBox;
        this.reminderCheckBox = reminderCheckBox;
        this.vibrateCheckBox = vibrateCheckBox;
        this.startTimeLabel = startTimeLabel;
        this.startTimeCard = startTimeCard;
        this.endTimeLabel = endTimeLabel;
        this.endTimeCard = endTimeCard;
        this.timePicker = timePicker;
    }
    /**
     * AlarmTimeListener does nothing while this is null, so box changes made before it is assigned
     * are dropped.
     */
    public ObservableDateState settings;
    public final MaterialCheckBox enabledCheckBox;
    public final MaterialCheckBox reminderCheckBox;
    public final MaterialCheckBox vibrateCheckBox;
    public final MaterialTextView startTimeLabel;
    public final MaterialCardView startTimeCard;
    public final MaterialTextView endTimeLabel;
    public final MaterialCardView endTimeCard;
    public final TimePicker timePicker;

    public static final int DEFAULT_INDEX = 0;
}
