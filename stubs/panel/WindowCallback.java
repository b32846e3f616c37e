package panel;

import android.view.Window;

/**
 * Stand-in: appcompat's AppCompatWindowCallback, a Window.Callback that wraps the window's own
 * callback (wrapped).
 */
public abstract class WindowCallback implements Window.Callback {
    public Window.Callback wrapped;
}
