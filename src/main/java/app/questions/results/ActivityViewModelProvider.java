package app.questions.results;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import checks.Intrinsics;
import runtime.NullChecks;

/**
 * Supplies values from the hosting activity: 0 its view model store, 1 its creation extras, any
 * other value its default view model factory.
 */
public final class ActivityViewModelProvider extends Lambda implements Function0 {

    public final int kind;

    public final DailyPositiveQuestionsFragment fragment;

    public ActivityViewModelProvider(DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = dailyPositiveQuestionsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This requires an attached activity; requireActivity() is used for that on every branch.
                ViewModelStore h = this.fragment.requireActivity().getViewModelStore();
                NullChecks.checkExpression("requireActivity().viewModelStore", h);
                return h;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory e = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                NullChecks.checkExpression("requireActivity().defaultViewModelProviderFactory", e);
                return e;
        }
    }
}
