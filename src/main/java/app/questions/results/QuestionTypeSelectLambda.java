/*
 * One Function1 class, bound to a DailyPositiveSelectQuestionTypeFragment and keyed by an index.
 * Every branch, default included, does the same work: it reads the argument's int value, passes it
 * to launchPremiumForResult and returns Unit. The index therefore never changes behaviour; it only
 * tells instances apart.
 */
package app.questions.results;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveSelectQuestionTypeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuestionTypeSelectLambda extends Lambda implements Function1 {
    /**
     * Any value is accepted, and none selects different work.
     */
    public final int index;
    public final DailyPositiveSelectQuestionTypeFragment fragment;

    public QuestionTypeSelectLambda(DailyPositiveSelectQuestionTypeFragment dailyPositiveSelectQuestionTypeFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = dailyPositiveSelectQuestionTypeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument must be a Number: null gives NullPointerException, and any other
                // type gives ClassCastException. An Integer 7, for example, reaches
                // launchPremiumForResult as 7.
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 1:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 2:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 3:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 4:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 5:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 6:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 7:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 8:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                this.fragment.launchPremiumForResult(((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
