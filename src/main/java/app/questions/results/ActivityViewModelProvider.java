package app.questions.results;

import androidx.lifecycle.V_2;
import androidx.lifecycle.Y_2;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import functions.Callback0;
import runtime.LambdaBase;
import checks.Intrinsics;

/**
 * Supplies values from the hosting activity: 0 its view model store, 1 the value from f(), any
 * other value its default view model factory.
 */
public final class ActivityViewModelProvider extends LambdaBase implements Callback0 {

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
                // This requires an attached activity; b0() is used for that on every branch.
                Y_2 h = this.fragment.b0().h();
                Intrinsics.checkExpression("requireActivity().viewModelStore", h);
                return h;
            case 1:
                return this.fragment.b0().f();
            default:
                V_2 e = this.fragment.b0().e();
                Intrinsics.checkExpression("requireActivity().defaultViewModelProviderFactory", e);
                return e;
        }
    }
}
