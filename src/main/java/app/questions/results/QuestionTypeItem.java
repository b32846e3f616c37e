/*
 * Sectioned list row for one question type. It shows a title, an optional info line, a type icon,
 * either an info button or a continue arrow, and a lock badge. The shorter constructors supply an
 * empty info text and an unlocked state, then delegate to the full constructor. Binding reads only
 * the item's fields, and the info button forwards the question type to the callback the creator
 * supplied.
 */
package app.questions.results;

import app.affirmations.AffirmationHeaderItem;

import app.resources.LayoutIds;

import app.util.AppUtils;

import app.logging.ErrorLogger;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionTypeItem extends AbstractSectionableItem<QuestionTypeViewHolder, AffirmationHeaderItem> {
    public final Context context;
    public final Lambda callback;
    public final int questionType;
    public final String questionTitle, info;
    public final boolean showLock;

    // Default-arguments constructor: bit 0x20 of the mask selects an empty info text.
    public QuestionTypeItem(AffirmationHeaderItem headerItem, Context context, Function1 callback, int questionType, String questionTitle, String info, int defaultsMask) {
        this(headerItem, context, callback, questionType, questionTitle, (defaultsMask & 32) != 0 ? "" : info, false);
    }

    // Kotlin callers leave out the trailing info text and lock flag: no info, unlocked.
    public QuestionTypeItem(AffirmationHeaderItem headerItem, Context context, Function1 callback, int questionType, String questionTitle) {
        this(headerItem, context, callback, questionType, questionTitle, "", false);
    }

    /**
     * Unlocked row with the given info text.
     */
    public QuestionTypeItem(AffirmationHeaderItem headerItem, Context context, Function1 callback, int questionType, String questionTitle, String info) {
        this(headerItem, context, callback, questionType, questionTitle, info, false);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares type and title only; info, lock and callback do not affect equality.
        if (!(obj instanceof QuestionTypeItem)) {
            return false;
        }
        QuestionTypeItem questionTypeItem = (QuestionTypeItem) obj;
        return this.questionType == questionTypeItem.questionType && Intrinsics.areEqual(this.questionTitle, questionTypeItem.questionTitle);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: title "ab" (hash 3105) with type 10 gives 3115. A null title
        // throws here.
        return this.questionTitle.hashCode() + this.questionType;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, QuestionTypeViewHolder adapterViewHolder, int position, List list) {
        QuestionTypeViewHolder viewHolder = (QuestionTypeViewHolder) adapterViewHolder;
        viewHolder.questionTypeText.setText(this.questionTitle);

        String info = this.info;
        int length = info.length();
        TextView textView = viewHolder.infoText;
        // Empty info hides the line entirely (8 is View.GONE), so it takes no space.
        if (length == 0) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
            textView.setText(info);
        }

        int i = this.questionType;
        View view = viewHolder.infoButton;
        ImageView imageView = viewHolder.continueImageView;
        // Types 120 and 10 show the continue arrow and no info button. Every other type shows the
        // button, labelled for accessibility as "Info " plus the type, e.g. "Info 7".
        if (i == 120 || i == 10) {
            view.setVisibility(8);
            imageView.setVisibility(0);
        } else {
            view.setVisibility(0);
            view.setContentDescription("Info " + i);
            imageView.setVisibility(8);
            // Set on every bind, replacing the listener from the view's previous item; it passes
            // the boxed type to the callback.
            view.setOnClickListener(v -> ((Function1) this.callback).invoke(this.questionType));
        }

        // Any exception from the theme or icon lookup is logged, and the image keeps whatever
        // drawable it had.
        try {
            AppUtils.getThemeName(this.context);
            viewHolder.imageView.setImageResource(app.util.ThemeHelper.getTypeIconRes(i));
        } catch (Exception e) {
            ErrorLogger.b();
        }

        if (this.showLock) {
            viewHolder.lockedImageView.setVisibility(0);
        } else {
            viewHolder.lockedImageView.setVisibility(8);
        }
    }

    @Override
    public final QuestionTypeViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        return new QuestionTypeViewHolder(view, adapterCallback);
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.daily_positive_select_quetion_type_list_item;
    }

    /**
     * Full constructor that every other constructor reaches; the callback must be a Kotlin Lambda,
     * or the cast throws ClassCastException.
     */
    public QuestionTypeItem(AffirmationHeaderItem headerItem, Context context, Function1 callback, int questionType, String questionTitle, String info, boolean showLock) {
        super(headerItem);
        this.context = context;
        this.callback = (Lambda) callback;
        this.questionType = questionType;
        this.questionTitle = questionTitle;
        this.info = info;
        this.showLock = showLock;
    }
}
