package app.questions.results;

import app.resources.ResourceIds;
import app.resources.StringResources;

import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;
import checks.Intrinsics;
import runtime.NullChecks;

/**
 * Holder for a question row; it provides the context menu for editable rows.
 */
public final class QuestionViewHolder extends FlexibleViewHolder implements View.OnCreateContextMenuListener {

    public final TextView titleView;

    public final TextView repeatingTextView;

    public final ImageView iconView;

    public final ImageView continueView;

    public final ImageView moreButton;

    public final ImageButton infoButton;

    public QuestionViewHolder(View view, FlexibleAdapter adapterCallback) {
        // Passing true to super is what sets this holder apart from the add row.
        super(view, adapterCallback, true);
        NullChecks.checkParameter("view", view);
        View findViewById = view.findViewById(ResourceIds.title);
        NullChecks.checkExpression("findViewById(...)", findViewById);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(ResourceIds.repeatingText);
        NullChecks.checkExpression("findViewById(...)", findViewById2);
        this.repeatingTextView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(ResourceIds.questionsImageView);
        NullChecks.checkExpression("findViewById(...)", findViewById3);
        this.iconView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(ResourceIds.continueImageView);
        NullChecks.checkExpression("findViewById(...)", findViewById4);
        this.continueView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(ResourceIds.moreButton);
        NullChecks.checkExpression("findViewById(...)", findViewById5);
        this.moreButton = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(ResourceIds.infoButton);
        NullChecks.checkExpression("findViewById(...)", findViewById6);
        this.infoButton = (ImageButton) findViewById6;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // The menu group id is the item position, which lets a selection handler know which row
        // was used.
        if (contextMenu != null) {
            contextMenu.add(getFlexibleAdapterPosition(), ResourceIds.action_read_more, 0, StringResources.action_read_more);
            contextMenu.add(getFlexibleAdapterPosition(), ResourceIds.action_edit, 0, StringResources.label_edit);
            contextMenu.add(getFlexibleAdapterPosition(), ResourceIds.action_delete, 0, StringResources.label_remove);
        }
    }
}
