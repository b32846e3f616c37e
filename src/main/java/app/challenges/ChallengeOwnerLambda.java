/*
 * Supplies the inputs for a ViewModel lookup, chosen by selector. 0 returns the host activity's
 * ViewModelStore, 1 its default creation extras, and any other value its default factory. All
 * three come from the hosting activity, so a view model created with them is shared with that
 * activity. requireActivity throws if the fragment is detached, so invoke must run while it is
 * attached.
 */
package app.challenges;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment;

public final class ChallengeOwnerLambda extends Lambda implements Function0 {

    public final int it;
    public final ChallengeInfoFragment fragment;

    public ChallengeOwnerLambda(ChallengeInfoFragment fragment, int it) {

        super(0);
        this.it = it;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (it) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();

            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
        }
    }
}
