/*
 * Finds the row's three views once, when the holder is created, and wires the go-pro view's tap to
 * the action of the item that created the holder. Each lookup is checked non-null, so a layout
 * missing any of these ids fails here.
 */
package app.premium;

import eu.davidea.viewholders.FlexibleViewHolder;

import kotlin.jvm.functions.Function0;
import app.resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import checks.Intrinsics;
import runtime.NullChecks;

public final class GoProViewHolder extends FlexibleViewHolder {
    public final TextView itemText;
    public final TextView infoText;
    public final View goProText;

    public GoProViewHolder(GoProListItem goProListItem, View view, FlexibleAdapter adapterCallback) {
        super(view, adapterCallback, false);
        NullChecks.checkParameter("view", view);
        View findViewById = view.findViewById(ResourceIds.itemText);
        NullChecks.checkExpression("findViewById(...)", findViewById);
        this.itemText = (TextView) findViewById;
        View findViewById2 = view.findViewById(ResourceIds.infoText);
        NullChecks.checkExpression("findViewById(...)", findViewById2);
        this.infoText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(ResourceIds.goProText);
        NullChecks.checkExpression("findViewById(...)", findViewById3);
        this.goProText = findViewById3;
        // The listener is set only in the constructor and bindViewHolder does not reset it, so a
        // holder reused for another item still runs the creating item's action.
        this.goProText.setOnClickListener(v -> ((Function0) goProListItem.action).invoke());
    }
}
