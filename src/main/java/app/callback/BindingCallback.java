/*
 * Reverse half of a two-way binding: when the user flips the shadow switch, its state is copied
 * into the bound model.
 */
package app.callback;

import androidx.databinding.InverseBindingListener;

import app.alarm.databinding.AlarmTextStyleBinding;
import app.fenmetor.prompt.TextShadowObservable;

/**
 * Inverse listener of a data-binding layout: writes a view that the user changed back to the bound
 * model. Kind 8 is the text-shadow switch of select_font_fragment, written to TextShadowObservable.
 */
public final class BindingCallback implements InverseBindingListener {
    public final AlarmTextStyleBinding binding;
    public final int kind;

    public BindingCallback(AlarmTextStyleBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onChange() {
        // The switch is read at call time, so the value written is its state after the user's
        // change.
        boolean checked = this.binding.shadowSwitch.isChecked();
        TextShadowObservable model = this.binding.model;
        // With no model bound yet, the change is dropped.
        if (model != null) {
            // The setter is called on every change, even when the value matches what the model
            // already holds.
            model.setUseTextShadow(checked);
        }
    }
}
