package app.premium;

import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import checks.Intrinsics;
import runtime.NullChecks;

/**
 * Supplier chosen by kind. Kind 1 returns the activity's ViewModelStore, which must be non-null.
 * Kind 0 returns its default factory, and any other value its default creation extras.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final GoPremiumActivity activity;

    public ViewModelSupplier(GoPremiumActivity goPremiumActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = goPremiumActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                {
                    ViewModelStore viewModelStore = this.activity.getViewModelStore();
                    NullChecks.checkExpression("viewModelStore", viewModelStore);
                    return viewModelStore;
                }
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
