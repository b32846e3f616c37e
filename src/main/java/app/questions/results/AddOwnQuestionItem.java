/*
 * List row that invites the user to add an own question or affirmation. bindViewHolder chooses one
 * of three label strings from the two flags and fetches it through the application context rather
 * than the adapter's. equals and hashCode ignore both flags, so every instance counts as the same
 * item to the adapter.
 */
package app.questions.results;

import app.resources.LayoutIds;
import app.resources.StringResources;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import android.view.View;
import android.widget.TextView;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import java.util.List;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import checks.Intrinsics;
import runtime.NullChecks;

public final class AddOwnQuestionItem extends AbstractFlexibleItem<AddOwnQuestionViewHolder> {

    /**
     * When false, the questions label is shown and useShortLabel has no effect.
     */
    public final boolean forAffirmations;

    /**
     * Only consulted for affirmations: true picks add_own_affirmation, false picks
     * label_add_own_affirmation.
     */
    public final boolean useShortLabel;

    public AddOwnQuestionItem(boolean z, boolean z2) {
        this.forAffirmations = z;
        this.useShortLabel = z2;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, AddOwnQuestionViewHolder adapterViewHolder, int position, List list) {
        AddOwnQuestionViewHolder addOwnQuestionViewHolder = (AddOwnQuestionViewHolder) adapterViewHolder;
        NullChecks.checkParameter("holder", addOwnQuestionViewHolder);
        NullChecks.checkParameter("payloads", list);
        TextView textView = addOwnQuestionViewHolder.titleView;
        if (this.forAffirmations) {
            if (!this.useShortLabel) {
                DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
                textView.setText(com.bumptech.glide.MiscUtils.getAppContext().getString(StringResources.label_add_own_affirmation));
            } else {
                DailyPositiveFocusApplication dailyPositiveFocusApplication2 = DailyPositiveFocusApplication.instance;
                textView.setText(com.bumptech.glide.MiscUtils.getAppContext().getString(StringResources.add_own_affirmation));
            }
        } else {
            DailyPositiveFocusApplication dailyPositiveFocusApplication3 = DailyPositiveFocusApplication.instance;
            textView.setText(com.bumptech.glide.MiscUtils.getAppContext().getString(StringResources.label_add_own_questions));
        }
    }

    @Override
    public final AddOwnQuestionViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        NullChecks.checkParameter("view", view);
        return new AddOwnQuestionViewHolder(view, adapterCallback);
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.add_own_question_list_item;
    }

    /**
     * Any AddOwnQuestionItem equals any other whatever its flags, and the constant hash code keeps
     * hashCode consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AddOwnQuestionItem;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
