/*
 * Mutable holder with no constructor and no lookups. Every field is null until MoreAppsBottomSheet
 * assigns it, so reads must come after that assignment.
 */
package app.alarm.databinding;

import android.view.View;

/**
 * Views of the more-apps sheet (more_apps_bottom_sheet) that MoreAppsBottomSheet keeps; callers cast
 * each view to its widget type.
 */
public final class MoreAppsBottomSheetBinding {
    public View appClickArea1;
    public View appClickArea2;
    public View appClickArea3;
    public View appClickArea4;
    public View divider;
    public View imageViewGetOtherApp2;
    public View sheetClose;
    public View titleApp2;
}
