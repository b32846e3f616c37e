package app.premium;

import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import functions.Function0;

import runtime.KotlinLambda;
import checks.Intrinsics;

/**
 * Supplier chosen by kind. Kind 1 returns the activity's ViewModelStore, which must be non-null.
 * Kind 0 returns activity.e(), and any other value returns activity.f().
 */
public final class ViewModelSupplier extends KotlinLambda implements Function0 {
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
                return this.activity.e();
            case 1:
                {
                    ViewModelStore viewModelStore = this.activity.getViewModelStore();
                    Intrinsics.checkExpression("viewModelStore", viewModelStore);
                    return viewModelStore;
                }
            default:
                return this.activity.f();
        }
    }
}
