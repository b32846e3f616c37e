package panel;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in: the fields of appcompat's ToolbarActionBar (restricted) that com.bumptech.glide.g
 * reads (decorToolbar with its Toolbar, callback = the window callback).
 */
public class PanelHolder {
    public DecorToolbar decorToolbar;
    public WindowCallback callback;

    /** Stand-in: appcompat's ToolbarWidgetWrapper, holding the Toolbar. */
    public static final class DecorToolbar {
        public Toolbar toolbar;
    }
}
