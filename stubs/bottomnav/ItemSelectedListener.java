package bottomnav;

import android.view.MenuItem;

/**
 * Stand-in: Material's NavigationBarView.OnItemSelectedListener as the R8-merged
 * com.bumptech.glide.g holds it.
 */
public interface ItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
