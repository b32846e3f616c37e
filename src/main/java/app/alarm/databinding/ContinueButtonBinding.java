/*
 * Holds the three views of a continue-button layout, a root ConstraintLayout, a Button and a
 * RelativeLayout, as final fields set once by the constructor.
 */
package app.alarm.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContinueButtonBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final RelativeLayout layout;

    public ContinueButtonBinding(ConstraintLayout root, Button button, RelativeLayout layout) {
        this.root = root;
        this.button = button;
        this.layout = layout;
    }
}
