package androidx.fragment.app;

import androidx.core.view.MenuProvider;

/**
 * Stand-in: the R8-renamed holder of one MenuProvider in MenuHostHelper's provider list, as the
 * R8-merged com.bumptech.glide.g reads it.
 */
public class G_2 {
    public final MenuProvider a;

    public G_2(MenuProvider a) {
        this.a = a;
    }
}
