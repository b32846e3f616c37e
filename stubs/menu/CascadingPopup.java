package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in: the fields of appcompat's CascadingMenuPopup (restricted) that com.bumptech.glide.g
 * uses (handler = mSubMenuHoverHandler, items = mShowingMenus).
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList items = new ArrayList();
}
