/*
 * Describes one row of a FlexibleAdapter list on the premium screen: a title, an optional info
 * line, and an action that runs when the row's go-pro view is tapped. The adapter calls
 * getLayoutRes to pick the layout and createViewHolder to build a GoProViewHolder from it. It then
 * calls bindViewHolder to fill in the texts.
 */
package app.premium;

import app.resources.LayoutIds;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import kotlin.jvm.functions.Function0;

import java.util.List;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import kotlin.jvm.internal.Reflection;
import checks.Intrinsics;
import runtime.NullChecks;

public final class GoProListItem extends AbstractFlexibleItem<GoProViewHolder> {
    public final String title;
    public final Function0 action;
    public final String info;

    public GoProListItem(String title, Function0 action, String info) {
        this.title = title;
        // Any Function0 will do: Kotlin callers pass lambdas, Java callers their own Function0.
        this.action = action;
        this.info = info;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, GoProViewHolder adapterViewHolder, int position, List list) {
        GoProViewHolder goProViewHolder = (GoProViewHolder) adapterViewHolder;
        NullChecks.checkParameter("holder", goProViewHolder);
        NullChecks.checkParameter("payloads", list);
        goProViewHolder.itemText.setText(this.title);
        String str = this.info;
        TextView textView = goProViewHolder.infoText;
        // A null info hides the second line with GONE (8) so it takes no space. A non-null info,
        // even an empty one, is made VISIBLE (0) and set as the text.
        if (str != null) {
            textView.setVisibility(0);
            textView.setText(str);
            return;
        }
        textView.setVisibility(8);
    }

    @Override
    public final GoProViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        NullChecks.checkParameter("view", view);
        return new GoProViewHolder(this, view, adapterCallback);
    }

    @Override
    public final int getLayoutRes() {
        // The layout follows info, just as bindViewHolder does. Example: info "Save more" gives
        // go_pro_list_item, and info null gives go_pro_list_item_one_line.
        if (this.info != null) {
            return LayoutIds.go_pro_list_item;
        }
        return LayoutIds.go_pro_list_item_one_line;
    }

    /**
     * Any two GoProListItem objects compare equal whatever their fields. hashCode is taken from
     * the class alone, so it stays consistent with equals.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof GoProListItem) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(GoProListItem.class).hashCode();
    }

    /** The row's go-pro tap (ViewClickHandler kind 10): runs the item's action. */
    public final void onAction() {
        this.action.invoke();
    }
}
