/*
 * Adapter from a checkbox's checked-change event to AllDaysListener that passes on only the new
 * state.
 */
package app.callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener of a repeat-days box that hands the new state to its binding.
 */
public final class RepeatCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AllDaysListener listener;

    public RepeatCheckChangeListener(AllDaysListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button argument is ignored, so the listener only ever learns true or false and never
        // which box sent it.
        this.listener.setRecurringEnabled(isChecked);
    }
}
