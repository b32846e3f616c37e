/*
 * View holder for the empty-state row, holding the three message views that EmptyStateItem toggles
 * so that only one shows at a time. They are looked up once here and reused on each bind.
 */
package app.affirmations;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public final class EmptyStateViewHolder extends FlexibleViewHolder {
    public final TextView affirmationsText;
    public final TextView questionsText;
    public final TextView challengesText;

    public EmptyStateViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter, false);

        affirmationsText = view.findViewById(ResourceIds.emptyViewAffirmations);
        questionsText = view.findViewById(ResourceIds.emptyViewQuestions);
        challengesText = view.findViewById(ResourceIds.emptyViewChallenges);
    }
}
