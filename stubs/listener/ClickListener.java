package listener;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import bottomnav.ItemSelectedListener;

/**
 * Stand-in: the selected-item listener that NavigationUI.setupWithNavController puts on a bottom
 * bar (component = its NavController), as the R8-merged com.bumptech.glide.g reads it.
 */
public class ClickListener implements ItemSelectedListener {
    public final Object component;

    public ClickListener(NavController component) {
        this.component = component;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, (NavController) component);
    }
}
