package app.home;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model of the home screen; HomeFragment only needs it to exist while its
 * view does.
 */
public final class HomeViewModel extends ViewModel {
}
