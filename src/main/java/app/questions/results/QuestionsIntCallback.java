/*
 * Kotlin one-argument function that forwards an int to the fragment's openInfo. QuestionItem's
 * info button is one caller, and it passes the row's type.
 */
package app.questions.results;

import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuestionsIntCallback extends Lambda implements Function1 {

    /**
     * Kinds 0 to 5 and every other value behave the same, so kind only tells instances apart.
     */
    public final int kind;

    public final DailyPositiveQuestionsFragment fragment;

    public QuestionsIntCallback(DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment, int i) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = i;
        this.fragment = dailyPositiveQuestionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DailyPositiveQuestionsFragment dailyPositiveQuestionsFragment;
        switch (this.kind) {
            case 0:
                // The argument must be a Number such as a boxed Integer, or the cast throws
                // ClassCastException. Every branch returns Unit, because callers use this as a
                // Kotlin function returning Unit.
                int intValue = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openInfo(intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openInfo(intValue2);
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openInfo(intValue3);
                return Unit.INSTANCE;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openInfo(intValue4);
                return Unit.INSTANCE;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openInfo(intValue5);
                return Unit.INSTANCE;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openInfo(intValue6);
                return Unit.INSTANCE;
            default:
                int intValue7 = ((Number) obj).intValue();
                dailyPositiveQuestionsFragment = this.fragment;
                dailyPositiveQuestionsFragment.openInfo(intValue7);
                return Unit.INSTANCE;
        }
    }
}
