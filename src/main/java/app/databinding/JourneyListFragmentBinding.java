/*
 * Wraps the inflated journey list layout and keeps direct references to its three child views, so
 * callers skip repeated lookups. inflate builds the view tree without a parent and hands it to
 * bind. bind looks up the list, the empty-state text and the add button in that order. It returns
 * either a complete binding or an exception that names the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Views of journey_list_fragment (JourneyListFragment): the entry list, the text shown while it is
 * empty and the fragment's own add button.
 */
public final class JourneyListFragmentBinding {
    public final CoordinatorLayout root;
    public final RecyclerView journeyList;
    public final MaterialTextView emptyView;
    public final FloatingActionButton addEntryFab;

    private JourneyListFragmentBinding(CoordinatorLayout root, RecyclerView journeyList, MaterialTextView emptyView, FloatingActionButton addEntryFab) {
        this.root = root;
        this.journeyList = journeyList;
        this.emptyView = emptyView;
        this.addEntryFab = addEntryFab;
    }

    public static JourneyListFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is passed and attaching is off, so the caller must add root to a container
        // itself.
        return bind(inflater.inflate(LayoutIds.journey_list_fragment, null, false));
    }

    /**
     * Throws a NullPointerException naming the first required view the layout lacks.
     */
    public static JourneyListFragmentBinding bind(View view) {
        // id always holds the last id looked up, so the single throw at the end names whichever
        // view was missing; with the list present but the empty text absent, id is empty_view
        // there.
        int id = ResourceIds.journeyList;
        RecyclerView journeyList = view.findViewById(id);
        if (journeyList != null) {
            id = ResourceIds.empty_view;
            MaterialTextView emptyView = view.findViewById(id);
            if (emptyView != null) {
                id = ResourceIds.addEntryFab;
                FloatingActionButton addEntryFab = view.findViewById(id);
                if (addEntryFab != null) {
                    // The root itself must be a CoordinatorLayout, otherwise this cast throws a
                    // ClassCastException.
                    return new JourneyListFragmentBinding((CoordinatorLayout) view, journeyList, emptyView, addEntryFab);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RecyclerView getRecyclerView() {
        return journeyList;
    }
}
