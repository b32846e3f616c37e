package app.ui.gallery;

import androidx.lifecycle.A_2;
import androidx.lifecycle.S_2;

/**
 * Holds no fields. The constructor only calls h on a new A_2 with a fixed string.
 */
public final class GalleryViewModel extends S_2 {

    public GalleryViewModel() {
        new A_2().h("This is gallery Fragment");
    }
}
