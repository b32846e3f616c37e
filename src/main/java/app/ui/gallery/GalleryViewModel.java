/*
 * The constructor sets a fixed message on a MutableLiveData that it doesn't keep.
 */
package app.ui.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GalleryViewModel extends ViewModel {

    public GalleryViewModel() {
        new MutableLiveData<String>().setValue("This is gallery Fragment");
    }
}
