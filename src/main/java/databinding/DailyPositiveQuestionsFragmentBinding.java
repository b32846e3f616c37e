/*
 * Holds five view references, set once by the constructor and never changed; nothing is looked up
 * or null-checked here, so the caller finds each view in the inflated layout.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of layout daily_positive_questions_fragment that the question-reminder list uses; it only
 * keeps the references given to the constructor.
 */
public final class DailyPositiveQuestionsFragmentBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton addQuestionFab;
    public final MaterialTextView emptyView;
    public final MaterialCardView permissionLayout;
    public final RecyclerView questionList;

    /**
     * Every parameter has a different view type, so arguments given in the wrong order fail to
     * compile; a null argument is stored as it is.
     */
    public DailyPositiveQuestionsFragmentBinding(ConstraintLayout root, FloatingActionButton addQuestionFab, MaterialTextView emptyView, MaterialCardView permissionLayout, RecyclerView questionList) {
        this.root = root;
        this.addQuestionFab = addQuestionFab;
        this.emptyView = emptyView;
        this.permissionLayout = permissionLayout;
        this.questionList = questionList;
    }
}
