/*
 * Holds a ConstraintLayout and a RecyclerView handed in by the caller; it inflates nothing and
 * looks nothing up, so both fields are exactly what the constructor received.
 */
package app.alarm.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBinding {
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(ConstraintLayout layout,
                                     RecyclerView recyclerView) {
        this.layout = layout;
        this.recyclerView = recyclerView;
    }
}
