/*
 * Holds seven weekday checkboxes and the ObservableDateState they are bound to; the constructor
 * only stores them, and the subclass supplies the binding logic.
 */
package app.alarm.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.fenmetor.prompt.ObservableDateState;

public abstract class RepeatDaysBinding extends ViewDataBinding {
    public RepeatDaysBinding(View root, MaterialCheckBox monCheckBox, MaterialCheckBox tueCheckBox, MaterialCheckBox wedCheckBox, MaterialCheckBox thuCheckBox, MaterialCheckBox friCheckBox, MaterialCheckBox satCheckBox, MaterialCheckBox sunCheckBox) {
        // One observable slot, used for the model.
        super(null, root, 1);
        this.monCheckBox = monCheckBox;
        this.tueCheckBox = tueCheckBox;
        this.wedCheckBox = wedCheckBox;
        this.thuCheckBox = thuCheckBox;
        this.friCheckBox = friCheckBox;
        this.satCheckBox = satCheckBox;
        this.sunCheckBox = sunCheckBox;
    }
    /**
     * Read by the listener classes on every box change; while it is null they write nothing.
     */
    public ObservableDateState model;
    public final MaterialCheckBox monCheckBox;
    public final MaterialCheckBox tueCheckBox;
    public final MaterialCheckBox wedCheckBox;
    public final MaterialCheckBox thuCheckBox;
    public final MaterialCheckBox friCheckBox;
    public final MaterialCheckBox satCheckBox;
    public final MaterialCheckBox sunCheckBox;

    public static final int DEFAULT_INDEX = 0;
}
