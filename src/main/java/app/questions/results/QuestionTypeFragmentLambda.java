/*
 * One Function0 class, bound to a DailyPositiveSelectQuestionTypeFragment, whose index picks its
 * job. Index 0 opens GoPremiumActivity and returns Unit. Index 1 returns the host activity's
 * ViewModelStore, index 2 its default creation extras, and every other value its default factory;
 * these are the three suppliers an activity-scoped view model lookup needs. Each branch calls
 * requireActivity, so invoking it while detached throws IllegalStateException.
 */
package app.questions.results;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveSelectQuestionTypeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionTypeFragmentLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction; 3 and -1 both fall to the factory branch.
     */
    public final int index;
    public final DailyPositiveSelectQuestionTypeFragment fragment;

    public QuestionTypeFragmentLambda(DailyPositiveSelectQuestionTypeFragment dailyPositiveSelectQuestionTypeFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = dailyPositiveSelectQuestionTypeFragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStore viewModelStore;
        CreationExtras defaultViewModelCreationExtras;
        switch (this.index) {
            case 0:
                Context context = this.fragment.requireActivity();
                int i = GoPremiumActivity.INITIAL_VALUE;
                FragmentActivity activity = this.fragment.requireActivity();
                // The host activity serves both as the intent's context and as the starter.
                context.startActivity(new Intent(activity, (Class<?>) GoPremiumActivity.class));
                return Unit.INSTANCE;
            case 1:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 2:
                defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
