/*
 * Uses the same index switch as QuestionTypeFragmentLambda, for DailyPositiveSelectItemsFragment,
 * but with a different mapping. Index 0 returns the host activity's store, 1 its creation extras
 * and 2 its factory; any other index opens GoPremiumActivity and returns Unit. Indices are
 * therefore not interchangeable between the two classes.
 */
package app.questions.results;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveSelectItemsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectItemsFragmentLambda extends Lambda implements Function0 {
    public final int index;
    public final DailyPositiveSelectItemsFragment fragment;

    public SelectItemsFragmentLambda(DailyPositiveSelectItemsFragment fragment, int i) {
        super(0);
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            default:
                int i = GoPremiumActivity.INITIAL_VALUE;
                // The premium intent uses requireContext and is started by the fragment itself;
                // both throw IllegalStateException when it is detached.
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, (Class<?>) GoPremiumActivity.class));
                return Unit.INSTANCE;
        }
    }
}
