/*
 * A click listener bound to one AffirmationCategoriesFragment, where kind picks the button's
 * behaviour. The check boxes are read from the fragment's binding at the moment of the click, not
 * when the listener is made.
 */
package app.widget.listener;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

import app.alarm.databinding.SelectAffirmationsCategoriesBottomSheetBinding;

/**
 * Buttons of the affirmation categories sheet: 0 Next hands the checked categories (those the user
 * can see) to the screen that opened the sheet, as the fragment result "AFFIRMATION_CATEGORIES"
 * with the int array "categories", and closes the sheet; 1 closes it.
 */
public final class ActivityLifecycleHook implements View.OnClickListener {
    public final AffirmationCategoriesFragment fragment;
    /**
     * Any value other than 0 behaves like 1 and only closes the sheet.
     */
    public final int kind;

    public ActivityLifecycleHook(AffirmationCategoriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            SelectAffirmationsCategoriesBottomSheetBinding binding = this.fragment.binding;
            // Category ids in the order of the check boxes: 106 is the liked affirmations.
            MaterialCheckBox[] checks = {binding.checkPositiveThinking, binding.checkBeHappy, binding.checkSelfLove,
                    binding.checkSmile, binding.checkInnerPeace, binding.checkPlanYourFuture, binding.checkAchievingGoals,
                    binding.checkStopProcrastination, binding.checkThinkBig, binding.checkMoney, binding.checkHelth,
                    binding.checkRelationship, binding.checkWeightLoss, binding.checkYouHaveLiked};
            // Parallel to checks: the box at index i reports ids[i]. For example, checkSelfLove
            // (index 2) gives 109, and the last box gives 106.
            int[] ids = {107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 106};
            ArrayList<Integer> chosen = new ArrayList<>();
            for (int i = 0; i < checks.length; i++) {
                // A hidden category (premium, or nothing liked yet) is never chosen.
                if (checks[i].getVisibility() == View.VISIBLE && checks[i].isChecked()) {
                    chosen.add(ids[i]);
                }
            }
            // Copied into a primitive array because the result Bundle stores an int[]; with
            // nothing checked the array is empty, but the key is still present.
            int[] categories = new int[chosen.size()];
            for (int i = 0; i < categories.length; i++) {
                categories[i] = chosen.get(i);
            }
            Bundle result = new Bundle();
            result.putIntArray("categories", categories);
            this.fragment.getParentFragmentManager().setFragmentResult("AFFIRMATION_CATEGORIES", result);
        }
        // Runs for every kind, and for kind 0 only after the result is posted, so the result is
        // set before the sheet closes.
        this.fragment.dismiss();
    }
}
