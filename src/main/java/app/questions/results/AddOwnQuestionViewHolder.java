/*
 * Holder for the add-own row that looks up its title TextView once at construction, so binding
 * only has to set text.
 */
package app.questions.results;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;
import checks.Intrinsics;
import runtime.NullChecks;

public final class AddOwnQuestionViewHolder extends FlexibleViewHolder {

    public final TextView titleView;

    public AddOwnQuestionViewHolder(View view, FlexibleAdapter adapterCallback) {
        super(view, adapterCallback, false);
        NullChecks.checkParameter("view", view);
        // The null check makes a layout without the title id fail here, when the holder is
        // created, rather than later at bind time.
        View findViewById = view.findViewById(ResourceIds.title);
        NullChecks.checkExpression("findViewById(...)", findViewById);
        this.titleView = (TextView) findViewById;
    }
}
