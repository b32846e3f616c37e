/*
 * Supplies one of the three inputs an AndroidX view-model lazy needs for a TimePickerFragment.
 * Each input is read from the fragment's activity rather than from the fragment itself, so the
 * resulting view model lives in the activity's store and is shared with anything else using that
 * store.
 */
package app.challenges;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import checks.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerSupplier extends Lambda implements Function0 {
    public final int kind;
    public final TimePickerFragment owner;

    public ActivityOwnerSupplier(TimePickerFragment timePickerFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = timePickerFragment;
    }

    @Override
    public final Object invoke() {
        // kind 0 gives the store, 1 the creation extras, and any other value the factory;
        // requireActivity throws if the fragment is detached.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
                Intrinsics.e("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.e("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
        }
    }
}
