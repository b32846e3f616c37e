package app.questions.results;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

import adapter.AdapterCallback;
import holders.BaseViewHolder;
import checks.Intrinsics;

/**
 * Holder for the add-own-question row; the third super argument is false here, while
 * QuestionViewHolder passes true.
 */
public final class AddOwnQuestionViewHolder extends BaseViewHolder {

    public final TextView titleView;

    public AddOwnQuestionViewHolder(View view, AdapterCallback adapterCallback) {
        super(view, adapterCallback, false);
        Intrinsics.checkParameter("view", view);
        View findViewById = view.findViewById(ResourceIds.title);
        Intrinsics.checkExpression("findViewById(...)", findViewById);
        this.titleView = (TextView) findViewById;
    }
}
