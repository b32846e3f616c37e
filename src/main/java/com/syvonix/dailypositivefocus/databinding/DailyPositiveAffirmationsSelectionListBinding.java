/*
 * Wraps the selection list layout: inflate builds the view tree detached, and the constructor
 * finds the RecyclerView in it.
 */
package com.syvonix.dailypositivefocus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** View binding of daily_positive_affirmations_selection_list: the list of choices. */
public final class DailyPositiveAffirmationsSelectionListBinding {
    public final View root;
    public final RecyclerView selectionList;

    public DailyPositiveAffirmationsSelectionListBinding(View root) {
        this.root = root;
        this.selectionList = root.findViewById(ResourceIds.selectionList);
    }

    public static DailyPositiveAffirmationsSelectionListBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params from the layout are not resolved against any
        // container; the caller adds the view where it is shown.
        return new DailyPositiveAffirmationsSelectionListBinding(
                inflater.inflate(LayoutIds.daily_positive_affirmations_selection_list, null, false));
    }
}
