package app.alarm.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root, title and list views of one layout; it only keeps the references given to the
 * constructor.
 */
public final class RelativeTitleRecyclerBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final MaterialTextView titleView;

    public RelativeTitleRecyclerBinding(RelativeLayout rootLayout,
                                        MaterialTextView titleView,
                                        RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
