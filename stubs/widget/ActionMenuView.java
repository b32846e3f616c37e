package widget;

import com.bumptech.glide.g;

/**
 * Stand-in: the private fields of appcompat's ActionMenuView that the R8-merged
 * com.bumptech.glide.g reads (O = mOnMenuItemClickListener, J = mMenuBuilderCallback).
 */
public class ActionMenuView {
    public MenuItemClickListener O;
    public g J;
}
