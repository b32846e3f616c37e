/*
 * Holds the views of home_fragment in final fields so HomeFragment looks each one up only once.
 * The constructor only stores what it is given and does no lookup and no null check. Any check for
 * a missing view therefore rests with the caller that found the views. The parameter order is the
 * contract with that caller: views of one type, such as the four MaterialButtons, swap silently if
 * passed in the wrong order.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of home_fragment that HomeFragment uses, found by HomeFragment.onCreateView in the
 * order of the constructor's parameters.
 */
public final class HomeFragmentBinding {
    public final ScrollView root;
    /**
     * The four add buttons are told apart only by their number, which follows the order in which
     * HomeFragment passes them.
     */
    public final MaterialButton actionAddNew1;
    public final MaterialButton actionAddNew2;
    public final MaterialButton actionAddNew3;
    public final MaterialButton actionAddNew4;
    public final TextView affirmationsTitle;
    public final MaterialCardView cardAffirmations;
    public final MaterialCardView cardJournal;
    public final MaterialCardView cardNewerStopDreaming;
    public final MaterialCardView cardPositiveQuestions;
    /**
     * A MaterialCardView despite its name, like the other card fields.
     */
    public final MaterialCardView challengeListLayout;
    public final ShapeableImageView chooseHappiness;
    public final ImageButton closeButton;
    public final ShapeableImageView journalImage;
    public final ShapeableImageView neverStopDreaming;
    public final TextView positiveJourneyTitle;
    public final TextView positiveQuestionsTitle;
    public final TextView somedayTasksTitle;
    public final ShapeableImageView stayPositive;

    /**
     * Every argument is stored unchanged, so a null passed here stays null in the field.
     */
    public HomeFragmentBinding(ScrollView root, MaterialButton actionAddNew1, MaterialButton actionAddNew2,
            MaterialButton actionAddNew3, MaterialButton actionAddNew4, TextView affirmationsTitle,
            MaterialCardView cardAffirmations, MaterialCardView cardJournal, MaterialCardView cardNewerStopDreaming,
            MaterialCardView cardPositiveQuestions, MaterialCardView challengeListLayout, ShapeableImageView chooseHappiness,
            ImageButton closeButton, ShapeableImageView journalImage, ShapeableImageView neverStopDreaming,
            TextView positiveJourneyTitle, TextView positiveQuestionsTitle, TextView somedayTasksTitle,
            ShapeableImageView stayPositive) {
        this.root = root;
        this.actionAddNew1 = actionAddNew1;
        this.actionAddNew2 = actionAddNew2;
        this.actionAddNew3 = actionAddNew3;
        this.actionAddNew4 = actionAddNew4;
        this.affirmationsTitle = affirmationsTitle;
        this.cardAffirmations = cardAffirmations;
        this.cardJournal = cardJournal;
        this.cardNewerStopDreaming = cardNewerStopDreaming;
        this.cardPositiveQuestions = cardPositiveQuestions;
        this.challengeListLayout = challengeListLayout;
        this.chooseHappiness = chooseHappiness;
        this.closeButton = closeButton;
        this.journalImage = journalImage;
        this.neverStopDreaming = neverStopDreaming;
        this.positiveJourneyTitle = positiveJourneyTitle;
        this.positiveQuestionsTitle = positiveQuestionsTitle;
        this.somedayTasksTitle = somedayTasksTitle;
        this.stayPositive = stayPositive;
    }
}
