package menu;

import android.view.MenuItem;

/**
 * Stand-in: appcompat's MenuBuilder.Callback under the R8-renamed method names that
 * com.bumptech.glide.g implements (e = onMenuItemSelected, o = onMenuModeChange).
 */
public interface MenuCallback {
    boolean e(MenuModel menu, MenuItem item);

    void o(MenuModel menu);
}
