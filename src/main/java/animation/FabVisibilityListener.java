/*
 * Animation callback that, unless the run was canceled, gives one view a stored final visibility
 * when the animation ends. A FloatingActionButton gets setVisibility directly. An
 * ActionBarContextView instead has its field t set to null and is passed with the visibility to
 * its static b, and at start it is passed to its static a. Cancel sets the canceled flag, start
 * clears it and end checks it, so the three callbacks share that one flag.
 */
package animation;

import compat.AnimatorCallback;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityListener implements AnimatorCallback {

    public boolean canceled;

    /**
     * Both constructors leave this at 0, which is View.VISIBLE; any other value has to be written
     * to this public field before the animation ends.
     */
    public int finalVisibility;

    public final View view;

    public FabVisibilityListener(ActionBarContextView actionBarContextView) {
        this.view = actionBarContextView;
        this.canceled = false;
    }
    /**
     * This constructor stores a FloatingActionButton, whose final visibility is applied directly
     * to the view.
     */
    public FabVisibilityListener(FloatingActionButton floatingActionButton) {
        this.finalVisibility = 0;
        this.canceled = false;
        this.view = floatingActionButton;
    }

    @Override
    public void onAnimationEnd() {
        if (this.canceled) {
            return;
        }
        if (!(this.view instanceof ActionBarContextView)) {
            this.view.setVisibility(this.finalVisibility);
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.view;
        actionBarContextView.t = null;
        ActionBarContextView.b(actionBarContextView, this.finalVisibility);
    }

    @Override
    public void onAnimationStart() {
        if (this.view instanceof ActionBarContextView) {
            ActionBarContextView.a((ActionBarContextView) this.view);
        }
        this.canceled = false;
    }

    @Override
    public void onAnimationCancel(View view) {
        this.canceled = true;
    }
}
