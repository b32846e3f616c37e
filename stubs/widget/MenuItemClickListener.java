package widget;

import android.view.MenuItem;

/**
 * Stand-in: appcompat's ActionMenuView.OnMenuItemClickListener as the R8-merged
 * com.bumptech.glide.g holds it.
 */
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
