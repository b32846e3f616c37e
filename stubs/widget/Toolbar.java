package widget;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the private fields of appcompat's Toolbar that the R8-merged com.bumptech.glide.g
 * reads (U = mMenuHostHelper with its providers, W = the window callback holder).
 */
public class Toolbar {
    public final MenuHostState U = new MenuHostState();
    public WindowCallbackHolder W;

    /** Stand-in: androidx.core MenuHostHelper's provider list. */
    public static final class MenuHostState {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    }
}
