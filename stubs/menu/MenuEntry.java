package menu;

import android.view.MenuItem;

/**
 * Stand-in: appcompat's MenuItemImpl (restricted) as the type the R8-merged com.bumptech.glide.g
 * passes around.
 */
public abstract class MenuEntry implements MenuItem {
}
