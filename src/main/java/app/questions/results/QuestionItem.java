/*
 * List row for one question, placed in a section under an AffirmationHeaderItem. bindViewHolder
 * sets the title and optional repeat text, then shows exactly one action. Editable rows show a
 * More button that long-clicks the row to raise the context menu built by QuestionViewHolder.
 * Types 10, 11 and 120 show a continue arrow, and every other type shows an info button that hands
 * the type to the callback. The type icon is loaded with Glide. equals and hashCode compare type,
 * editable, checked and repeatingText, but not title.
 */
package app.questions.results;

import app.resources.LayoutIds;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.affirmations.AffirmationHeaderItem;
import kotlin.jvm.functions.Function1;
import app.logging.ErrorLogger;
import kotlin.jvm.internal.Lambda;
import checks.Intrinsics;
import runtime.NullChecks;
import app.util.AppUtils;

public final class QuestionItem extends AbstractSectionableItem<QuestionViewHolder, AffirmationHeaderItem> {

    public final Context context;

    /**
     * The callback must be a kotlin Lambda, for example QuestionsIntCallback, or the cast in the
     * constructor throws. It is invoked as a Function1 with the boxed type.
     */
    public final Lambda callback;

    public final int type;

    public final boolean checked;

    public final String title;

    public final String repeatingText;

    public final boolean editable;

    public QuestionItem(AffirmationHeaderItem affirmationHeaderItem, Context context, Function1 callback, int i, boolean z, String str, String str2, boolean z2) {
        super(affirmationHeaderItem);
        this.context = context;
        this.callback = (Lambda) callback;
        this.type = i;
        this.checked = z;
        this.title = str;
        this.repeatingText = str2;
        this.editable = z2;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, QuestionViewHolder adapterViewHolder, int position, List list) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) adapterViewHolder;
        Context context = this.context;
        NullChecks.checkParameter("holder", questionViewHolder);
        NullChecks.checkParameter("payloads", list);
        questionViewHolder.titleView.setText(this.title);
        String str = this.repeatingText;
        // repeatingText must not be null. Empty hides the line with GONE (8), which frees its
        // space in the row.
        if (str.length() == 0) {
            questionViewHolder.repeatingTextView.setVisibility(8);
        } else {
            questionViewHolder.repeatingTextView.setVisibility(0);
            questionViewHolder.repeatingTextView.setText(str);
        }
        boolean z = this.editable;
        int i3 = this.type;
        ImageView continueView = questionViewHolder.continueView;
        ImageView moreButton = questionViewHolder.moreButton;
        View infoButton = questionViewHolder.infoButton;
        if (z) {
            infoButton.setVisibility(8);
            continueView.setVisibility(8);
            moreButton.setVisibility(0);
            // The type is appended to the description, for example "More 42", so rows differ for
            // accessibility tools.
            moreButton.setContentDescription("More " + i3);
            // A tap on More simulates a long click on the row, which opens the context menu
            // registered on the next line.
            moreButton.setOnClickListener(v -> questionViewHolder.getContentView().performLongClick());
            questionViewHolder.getContentView().setOnCreateContextMenuListener(questionViewHolder);
        } else {
            // The listener is cleared because holders are recycled; otherwise a reused view that
            // last showed an editable row would still open the edit menu.
            questionViewHolder.getContentView().setOnCreateContextMenuListener(null);
            // For types 10, 120 and 11 the row shows a continue arrow and no info button.
            if (i3 == 10 || i3 == 120 || i3 == 11) {
                continueView.setVisibility(0);
                infoButton.setVisibility(8);
            } else {
                continueView.setVisibility(8);
                infoButton.setVisibility(0);
                infoButton.setContentDescription("Info " + i3);
                infoButton.setOnClickListener(v -> ((Function1) this.callback).invoke(this.type));
            }
            moreButton.setVisibility(8);
        }
        try {
            com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(context);
            AppUtils.getThemeName(context);
            // getTypeIconRes turns the type into a drawable id that Glide loads into the icon. If
            // loading fails it is only logged, and the rest of the row stays bound.
            requests.load(Integer.valueOf(app.util.ThemeHelper.getTypeIconRes(i3))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(questionViewHolder.iconView);
        } catch (Exception unused) {
            ErrorLogger.log();
        }
    }

    @Override
    public final QuestionViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        NullChecks.checkParameter("view", view);
        return new QuestionViewHolder(view, adapterCallback);
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.daily_positive_question_list_item;
    }

    /**
     * Title is left out, so two rows that differ only in title compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QuestionItem) {
            QuestionItem questionItem = (QuestionItem) obj;
            return this.type == questionItem.type && this.editable == questionItem.editable && this.checked == questionItem.checked && this.repeatingText.equals(questionItem.repeatingText);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, editable true, type 5 and checked false give 1001 + 5 + 3 = 1009, plus
        // repeatingText's hash. This uses the same fields as equals.
        int i = this.editable ? 1001 : 1;
        int i2 = this.type + i + (this.checked ? 2031 : 3);
        return this.repeatingText.hashCode() + i2;
    }
}
