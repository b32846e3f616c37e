/*
 * On each invoke(), supplies one of the three things a ViewModelProvider needs to scope view
 * models to the fragment's host activity. The fragment then shares those view models with that
 * activity and its other fragments. The kind value picks which of the three is returned.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final DailyPositiveThemesFragment fragment;

    public ActivityViewModelProvider(DailyPositiveThemesFragment dailyPositiveThemesFragment, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.fragment = dailyPositiveThemesFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the activity's store, 1 its creation extras, and any other value its
        // default factory. requireActivity() throws if the fragment is not attached.
        switch (this.kind) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            }
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
    }
}
