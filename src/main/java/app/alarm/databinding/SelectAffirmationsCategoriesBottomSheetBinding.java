/*
 * Immutable holder of the category bottom sheet's views. The caller finds each view and passes it
 * in, and the fields then keep those exact references. The class does no lookups and sets no
 * listeners, so any logic for each category sits with the caller.
 */
package app.alarm.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of select_affirmations_categories_bottom_sheet that AffirmationCategoriesFragment
 * uses, found by its onCreateView in the order of the constructor's parameters.
 */
public final class SelectAffirmationsCategoriesBottomSheetBinding {
    public final LinearLayout root;
    public final MaterialButton buttonNext;
    /**
     * There are fourteen category boxes, one per category. checkYouHaveLiked sits among the named
     * topics as one more box.
     */
    public final MaterialCheckBox checkAchievingGoals;
    public final MaterialCheckBox checkBeHappy;
    public final MaterialCheckBox checkHelth;
    public final MaterialCheckBox checkInnerPeace;
    public final MaterialCheckBox checkMoney;
    public final MaterialCheckBox checkPlanYourFuture;
    public final MaterialCheckBox checkPositiveThinking;
    public final MaterialCheckBox checkRelationship;
    public final MaterialCheckBox checkSelfLove;
    public final MaterialCheckBox checkSmile;
    public final MaterialCheckBox checkStopProcrastination;
    public final MaterialCheckBox checkThinkBig;
    public final MaterialCheckBox checkWeightLoss;
    public final MaterialCheckBox checkYouHaveLiked;
    public final View divider;
    /**
     * goPremiumText and youHaventLike are text views kept beside the boxes; this class never sets
     * their visibility.
     */
    public final MaterialTextView goPremiumText;
    public final ImageButton sheetClose;
    public final MaterialTextView youHaventLike;

    /**
     * Parameters run in this order: root, the next button, the fourteen boxes in alphabetical
     * order of their field names, then divider, goPremiumText, sheetClose and youHaventLike.
     * Swapping two arguments of the same type still compiles but wires the wrong view to a field.
     */
    public SelectAffirmationsCategoriesBottomSheetBinding(LinearLayout root, MaterialButton buttonNext,
            MaterialCheckBox checkAchievingGoals, MaterialCheckBox checkBeHappy, MaterialCheckBox checkHelth,
            MaterialCheckBox checkInnerPeace, MaterialCheckBox checkMoney, MaterialCheckBox checkPlanYourFuture,
            MaterialCheckBox checkPositiveThinking, MaterialCheckBox checkRelationship, MaterialCheckBox checkSelfLove,
            MaterialCheckBox checkSmile, MaterialCheckBox checkStopProcrastination, MaterialCheckBox checkThinkBig,
            MaterialCheckBox checkWeightLoss, MaterialCheckBox checkYouHaveLiked, View divider,
            MaterialTextView goPremiumText, ImageButton sheetClose, MaterialTextView youHaventLike) {
        // The assignments mirror the parameter list one to one, and no view is checked for null.
        this.root = root;
        this.buttonNext = buttonNext;
        this.checkAchievingGoals = checkAchievingGoals;
        this.checkBeHappy = checkBeHappy;
        this.checkHelth = checkHelth;
        this.checkInnerPeace = checkInnerPeace;
        this.checkMoney = checkMoney;
        this.checkPlanYourFuture = checkPlanYourFuture;
        this.checkPositiveThinking = checkPositiveThinking;
        this.checkRelationship = checkRelationship;
        this.checkSelfLove = checkSelfLove;
        this.checkSmile = checkSmile;
        this.checkStopProcrastination = checkStopProcrastination;
        this.checkThinkBig = checkThinkBig;
        this.checkWeightLoss = checkWeightLoss;
        this.checkYouHaveLiked = checkYouHaveLiked;
        this.divider = divider;
        this.goPremiumText = goPremiumText;
        this.sheetClose = sheetClose;
        this.youHaventLike = youHaventLike;
    }
}
