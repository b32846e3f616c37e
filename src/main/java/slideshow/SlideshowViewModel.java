package slideshow;

import androidx.lifecycle.ViewModel;

/** View model of the first-start slideshow; the slides themselves come from resources. */
public final class SlideshowViewModel extends ViewModel {
}
