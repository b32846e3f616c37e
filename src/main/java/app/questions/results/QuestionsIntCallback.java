package app.questions.results;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import core.KotlinUnit;
import functions.Callback1;
import runtime.LambdaBase;

/**
 * One-argument callback that opens the question whose id is passed in; every kind does the same
 * thing.
 */
public final class QuestionsIntCallback extends LambdaBase implements Callback1 {

    public final int kind;

    public final DailyPositiveQuestionsFragment fragment;

    public QuestionsIntCallback(DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = dailyPositiveQuestionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment;
        switch (this.kind) {
            case 0:
                // The argument must be a Number; any other type fails the cast.
                int intValue = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openQuestion(intValue);
                // Unit is returned so the callback fits the one-argument function shape.
                return KotlinUnit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openQuestion(intValue2);
                return KotlinUnit.INSTANCE;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openQuestion(intValue3);
                return KotlinUnit.INSTANCE;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openQuestion(intValue4);
                return KotlinUnit.INSTANCE;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openQuestion(intValue5);
                return KotlinUnit.INSTANCE;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openQuestion(intValue6);
                return KotlinUnit.INSTANCE;
            default:
                int intValue7 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openQuestion(intValue7);
                return KotlinUnit.INSTANCE;
        }
    }
}
