package menu;

import android.view.Menu;

/**
 * Stand-in: appcompat's MenuBuilder (restricted) as the type the R8-merged com.bumptech.glide.g
 * passes around.
 */
public abstract class MenuModel implements Menu {
}
