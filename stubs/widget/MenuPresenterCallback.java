package widget;

import menu.MenuEntry;
import menu.MenuModel;

/**
 * Stand-in: appcompat's MenuItemHoverListener under the R8-renamed method names that
 * com.bumptech.glide.g implements (f = onItemHoverExit, m = onItemHoverEnter).
 */
public interface MenuPresenterCallback {
    void f(MenuModel menu, MenuEntry item);

    void m(MenuModel menu, MenuEntry item);
}
