/*
 * Keeps the grid screen's views, already typed, in final fields set once at construction, so the
 * fragment can use the recycler, toolbar and header image without casts.
 */
package bindings;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of challenges_grid_fragment (ChallengesGridFragment).
 */
public final class ChallengesGridBinding {
    public final CoordinatorLayout root;
    public final RecyclerView challengesList;
    public final ImageView collapsingToolbarImage;
    public final MaterialToolbar toolbar;

    public ChallengesGridBinding(CoordinatorLayout root, RecyclerView challengesList, ImageView collapsingToolbarImage, MaterialToolbar toolbar) {
        this.root = root;
        this.challengesList = challengesList;
        this.collapsingToolbarImage = collapsingToolbarImage;
        this.toolbar = toolbar;
    }
}
