/*
 * Holds the three views of the themes screen, already looked up by whoever builds it; it does no
 * lookup itself and the fields never change.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of themes_activity: the root, the container of the themes and font screens, the toolbar.
 */
public final class ActivityThemesBinding {
    public final LinearLayout root;
    public final FrameLayout rootContainer;
    public final MaterialToolbar toolbar;

    public ActivityThemesBinding(LinearLayout root, FrameLayout rootContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
    }
}
