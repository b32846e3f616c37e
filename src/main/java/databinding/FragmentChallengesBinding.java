/*
 * Wraps the inflated challenges screen and looks up its list, empty view and add button once, so
 * the fragment reaches them through fields instead of searching the tree again. Callers always go
 * through inflate, which inflates the layout and hands the root to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * View binding of challenges_fragment (ChallengesFragment): the list of started challenges, the
 * empty view that leads to all challenges and the screen's own add button.
 */
public final class FragmentChallengesBinding {
    public final CoordinatorLayout root;
    public final RecyclerView challengesList;
    public final View emptyView;
    public final FloatingActionButton addChallengesFab;

    /**
     * Each child is found by id under the root, so an id missing from the layout leaves its field
     * null.
     */
    private FragmentChallengesBinding(CoordinatorLayout root) {
        this.root = root;
        this.challengesList = root.findViewById(ResourceIds.challengesList);
        this.emptyView = root.findViewById(ResourceIds.emptyViewChallenges);
        this.addChallengesFab = root.findViewById(ResourceIds.addChallengesFab);
    }

    /**
     * The inflated view is cast to CoordinatorLayout, so the layout's root must be one or the cast
     * throws ClassCastException.
     */
    public static FragmentChallengesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.challenges_fragment, parent, attachToParent);
        return new FragmentChallengesBinding((CoordinatorLayout) view);
    }
}
