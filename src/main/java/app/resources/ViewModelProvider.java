/*
 * Creates a new view model on every get, choosing the class by a fixed id: 0 the premium purchase
 * view model, 1 the main one, 2 the themes one.
 */
package app.resources;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivityViewModel;
import com.syvonix.dailypositivefocus.ui.viewmodel.MainActivityViewModel;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

public final class ViewModelProvider implements javax.inject.Provider {
    public final int viewModelId;

    public ViewModelProvider(int viewModelId) {
        this.viewModelId = viewModelId;
    }

    @Override
    public final Object get() {
        switch (viewModelId) {
            case 0:
                return new GoPremiumActivityViewModel();
            case 1:
                return new MainActivityViewModel();
            case 2:
                return new ThemesViewModel();
            default:
                // Any other id, for example 3, fails with an AssertionError carrying the id.
                throw new AssertionError(viewModelId);
        }
    }
}
