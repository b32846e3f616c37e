/*
 * Registered on a sheet's view tree observer, it waits for the first layout pass, unregisters
 * itself, then finds the BottomSheetBehavior around the view and forces it open. The constructor
 * only stores the view, the sheet object and the kind; onGlobalLayout reads only the view, so
 * every kind follows the same path.
 */
package app.prompt;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Opens a bottom sheet fully once its content has been laid out, so a tall sheet does not stop
 * half way. kind names the sheet: 0 StreakFragment, 1 AffirmationCategoriesFragment,
 * 2 ChallengeSheetFragment, 3 ChallengeInfoFragment, 4 ReviewBottomSheetFragment,
 * 5 MoreAppsBottomSheet, 6 NotificationBottomSheet; all are expanded the same way.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Object sheet;
    public final int kind;

    public GlobalLayoutListener(View view, Object sheet, int kind) {
        this.view = view;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs once: later layouts (for example text changes) keep the state the user left.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Null when the view sits in no bottom sheet; then the layout is left as it is.
        BottomSheetBehavior<?> behavior = app.alarm.ResultKt.findBottomSheetBehavior(view);
        if (behavior != null) {
            // With collapsed skipped, dragging the open sheet down hides it rather than parking it
            // at the peek height.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
