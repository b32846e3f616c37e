package slideshow;

import androidx.lifecycle.ViewModel;

/** View model of the widget how-to slides; the slides themselves come from resources. */
public final class SliderViewModel extends ViewModel {
}
