package menu;

/**
 * Stand-in: appcompat's CascadingMenuPopup.CascadingMenuInfo, the menu field that
 * com.bumptech.glide.g reads.
 */
public class ItemHolder {
    public MenuModel menu;
}
