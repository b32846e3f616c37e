package design;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in: the fields of Material's NavigationMenuPresenter (internal) that the R8-merged
 * com.bumptech.glide.g reads and writes.
 */
public class NavigationMenuHost {
    public int paddingTopDefault;
    public LinearLayout headerLayout;
    public boolean behindStatusBar;
    public View menuView;
}
