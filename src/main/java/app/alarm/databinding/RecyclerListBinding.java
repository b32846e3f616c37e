/*
 * Holds four views of one list screen, handed in ready-made by whoever inflates the layout. It
 * looks nothing up itself, and because every field is final it always keeps the views it was
 * given.
 */
package app.alarm.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of daily_positive_affirmations_list_fragment that DailyPositiveAffirmationsFragment,
 * its permission callback and RemoveItemListener use.
 */
public final class RecyclerListBinding {
    public final ConstraintLayout root;
    public final MaterialTextView emptyView;
    public final MaterialCardView notificationPermissionView;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(ConstraintLayout root, MaterialTextView emptyView, MaterialCardView notificationPermissionView,
            RecyclerView recyclerView) {
        // Each view is stored exactly as passed, and nothing is checked for null, so a missing
        // view reads back as null from its field.
        this.root = root;
        this.emptyView = emptyView;
        this.notificationPermissionView = notificationPermissionView;
        this.recyclerView = recyclerView;
    }
}
