/*
 * Supplies, on demand, the hosting activity's ViewModelStore, default creation extras or default
 * factory for a fragment's activity-scoped view models. Each call queries requireActivity afresh,
 * so it must run while the fragment is attached.
 */
package app.challenges;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kinds 0-2 supply the activity's store, extras and factory for a fragment's first shared view model, 3-5 for its second.
public final class OwnerLambda extends Lambda implements Function0 {
    /**
     * Any value other than 0 to 4 falls to the default branch and yields the factory.
     */
    public final int kind;
    public final Fragment fragment;

    public OwnerLambda(Fragment fragment, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 3 to 5 repeat 0 to 2 exactly, so both view models resolve through the same
        // fragment.requireActivity() calls.
        switch (this.kind) {
            case 0:
                androidx.lifecycle.ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // Only a non-null store makes sense as a return value here, the same as for the
                // factory in case 2.
                N5.g.e("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                N5.g.e("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            case 3:
                androidx.lifecycle.ViewModelStore viewModelStore2 = this.fragment.requireActivity().getViewModelStore();
                N5.g.e("requireActivity().viewModelStore", viewModelStore2);
                return viewModelStore2;
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                N5.g.e("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory2);
                return defaultViewModelProviderFactory2;
        }
    }
}
