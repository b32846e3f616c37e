package listeners;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Stand-in: the OnCheckedChangeListener that data binding's
 * CompoundButtonBindingAdapter.setListeners builds (databinding-adapters is not served): every
 * check change tells the two-way binding to read the button back.
 */
public final class RepeatCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final InverseBindingListener listener;

    public RepeatCheckChangeListener(InverseBindingListener listener) {
        this.listener = listener;
    }

    /**
     * Only the binding is told here; data binding's adapter first calls any
     * OnCheckedChangeListener bound alongside.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.listener.onChange();
    }
}
