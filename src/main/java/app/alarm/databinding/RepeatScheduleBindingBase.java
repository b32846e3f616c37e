/*
 * Abstract data-binding base for the weekday picker: it keeps the views that a concrete binding
 * hands over, plus a view model that the concrete class observes and rebinds to. The constructor
 * stores the views once; viewModel is set afterwards and can be replaced at any time. The boxes
 * carry positional names, so code that wants a given weekday must go by the mapping in the class
 * comment, not by the field name.
 */
package app.alarm.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.fenmetor.prompt.ReminderSettingsViewModel;

/**
 * Views of challenges_select_weekday_fragment: seven day boxes bound to the challenge wizard's
 * ReminderSettingsViewModel, the divider, the next button and the close button.
 * The box names are positional; each box binds the view-model day of its field id:
 * mondayBox friday (7), saturdayBox monday (8), tuesdayBox saturday (9), wednesdayBox daily, the
 * Sunday flag (10), thursdayBox thursday (11), sundayBox tuesday (12), fridayBox wednesday (13).
 */
public abstract class RepeatScheduleBindingBase extends ViewDataBinding {
    /**
     * Parameters come in the order RepeatScheduleBinding passes its slots 5,6,7,4,3,1,2.
     */
    public RepeatScheduleBindingBase(View root, MaterialCheckBox mondayBox, MaterialCheckBox tuesdayBox,
            MaterialCheckBox wednesdayBox, MaterialCheckBox thursdayBox, MaterialCheckBox fridayBox,
            MaterialCheckBox saturdayBox, MaterialCheckBox sundayBox, View divider,
            MaterialButton nextChallenge, ImageButton sheetClose) {
        // 1 is the number of observed objects, the view model alone.
        super(null, root, 1);
        // The view fields are assigned only after the super call returns, so the base constructor
        // runs before any of them is set.
        this.mondayBox = mondayBox;
        this.tuesdayBox = tuesdayBox;
        this.wednesdayBox = wednesdayBox;
        this.thursdayBox = thursdayBox;
        this.fridayBox = fridayBox;
        this.saturdayBox = saturdayBox;
        this.sundayBox = sundayBox;
        this.divider = divider;
        this.nextChallenge = nextChallenge;
        this.sheetClose = sheetClose;
    }

    /**
     * May be null; the listeners and the rebind then treat every box as unchecked.
     */
    public ReminderSettingsViewModel viewModel;
    /**
     * These view references are final and fixed for the binding's life; of the public fields, only
     * viewModel can be swapped.
     */
    public final MaterialCheckBox mondayBox;
    public final MaterialCheckBox tuesdayBox;
    public final MaterialCheckBox wednesdayBox;
    public final MaterialCheckBox thursdayBox;
    public final MaterialCheckBox fridayBox;
    public final MaterialCheckBox saturdayBox;
    public final MaterialCheckBox sundayBox;
    public final View divider;
    public final MaterialButton nextChallenge;
    public final ImageButton sheetClose;
}
