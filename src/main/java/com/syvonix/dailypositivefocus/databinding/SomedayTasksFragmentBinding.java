/*
 * Inflates one task page and keeps its add button, empty text and list. inflate always inflates
 * detached and adds the view to parent itself only when asked, so the returned root is the same
 * object either way; getRecyclerView and the field give the same list.
 */
package com.syvonix.dailypositivefocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of someday_tasks_fragment: one page of the someday task tabs, its list, the text
 * shown when the page has no tasks and the page's own add button.
 */
public final class SomedayTasksFragmentBinding {
    public final RelativeLayout root;
    public final FloatingActionButton addTaskFab;
    public final MaterialTextView emptyView;
    public final RecyclerView somedayTasksList;

    private SomedayTasksFragmentBinding(RelativeLayout root) {
        this.root = root;
        this.addTaskFab = root.findViewById(ResourceIds.addTaskFab);
        this.emptyView = root.findViewById(ResourceIds.empty_view);
        this.somedayTasksList = root.findViewById(ResourceIds.somedayTasksList);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    public static SomedayTasksFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false resolves the layout's own layout params against the parent
        // without attaching it yet.
        View root = inflater.inflate(LayoutIds.someday_tasks_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // The cast requires the layout's root to be a RelativeLayout.
        return new SomedayTasksFragmentBinding((RelativeLayout) root);
    }

    public RecyclerView getRecyclerView() {
        return somedayTasksList;
    }
}
