/*
 * Mutable holder for the options sheet with no constructor, so every field is null until
 * StreakFragment fills it. getStreakInfoText reads the field each time, so it follows any
 * reassignment.
 */
package app.alarm.databinding;

import android.view.View;

/**
 * View binding of the prompt screen's options sheet (layout more_options_bottom_sheet), filled by
 * StreakFragment; callers cast each view to its widget type.
 */
public final class FocusSheetBinding {
    public View root;
    public View currentStreakText;
    public View divider;
    public View firstOption;
    public View secondOption;
    public View settingsButton;
    public View sheetClose;
    public View streaksOption;
    public View thirdOption;

    /** The streak line under the name the streak task reads it by. */
    public View getStreakInfoText() {
        return currentStreakText;
    }
}
