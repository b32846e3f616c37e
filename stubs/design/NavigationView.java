package design;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Stand-in: the private fields of Material's NavigationView (and its ScrimInsetsFrameLayout base)
 * that the R8-merged com.bumptech.glide.g reads (p = insets, u = presenter, o = inset
 * foreground).
 */
public class NavigationView extends FrameLayout {
    public Rect p;
    public NavigationMenuHost u;
    public Drawable o;

    public NavigationView(Context context) {
        super(context);
    }
}
