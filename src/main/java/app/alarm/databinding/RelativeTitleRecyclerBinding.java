/*
 * Inflates a layout that has a title view and a list, finds both by id, and wraps them with the
 * root in an immutable holder. The one-argument inflate fixes the layout and list ids and passes
 * them to the three-argument form. That form does all the lookups and fails with a
 * NullPointerException naming the first view it could not find.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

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

    /** Inflates the category list of a new reminder, daily_positive_select_quetion_type_fragment. */
    public static RelativeTitleRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, LayoutIds.daily_positive_select_quetion_type_fragment, ResourceIds.typeList);
    }

    /** Inflates a layout of this shape: a RelativeLayout root with a title and the list listId. */
    public static RelativeTitleRecyclerBinding inflate(LayoutInflater inflater, int layoutId, int listId) {
        // Inflates with no parent and without attaching, so the returned root is the layout's own
        // top view and the caller must add it to a container.
        View root = inflater.inflate(layoutId, null, false);
        // id is reused to record the lookup being attempted, so the exception below names the
        // title id when the title is missing and listId when only the list is missing.
        int id = ResourceIds.title;
        MaterialTextView titleView = root.findViewById(id);
        if (titleView != null) {
            id = listId;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView != null) {
                // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
                return new RelativeTitleRecyclerBinding((RelativeLayout) root, titleView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
