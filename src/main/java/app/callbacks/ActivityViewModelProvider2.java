/*
 * Lazily supplies one of three activity-level objects for a BackgroundDialogFragment, chosen by
 * type: 0 returns the activity's ViewModelStore, 1 its default CreationExtras, and any other value
 * its default ViewModelProvider.Factory. The lookup runs only when invoke is called, so the
 * fragment needs to be attached by then; requireActivity throws IllegalStateException otherwise.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import N5.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider2 extends Lambda implements Function0 {
    public final int type;
    public final BackgroundDialogFragment fragment;

    public ActivityViewModelProvider2(BackgroundDialogFragment backgroundDialogFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = backgroundDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.e("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.e("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
        }
    }
}
