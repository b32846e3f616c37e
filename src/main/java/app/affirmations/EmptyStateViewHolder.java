package app.affirmations;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the three empty-state messages; the bound item decides which single one is visible. Passes
 * false to the base, unlike the header and affirmation holders.
 */
public final class EmptyStateViewHolder extends A5.a_2 {
    public final TextView affirmationsText;
    public final TextView questionsText;
    public final TextView challengesText;

    public EmptyStateViewHolder(View view, v5.o_2 adapter) {
        super(view, adapter, false);

        affirmationsText = view.findViewById(ResourceIds.emptyViewAffirmations);
        questionsText = view.findViewById(ResourceIds.emptyViewQuestions);
        challengesText = view.findViewById(ResourceIds.emptyViewChallenges);
    }
}
