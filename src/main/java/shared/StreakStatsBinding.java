/*
 * Looks every view up once, from whatever root it is given, so a caller can reuse the fields
 * instead of searching the tree again. Nothing is inflated here: the caller inflates the sheet and
 * passes its root in.
 */
package shared;

import android.view.View;

import app.resources.ResourceIds;

/**
 * Views of my_streaks_bottom_sheet (StreakCalendarFragment): the streak figures, the calendar of
 * the days with entries, and the progress bar shown until they are filled. Callers cast each view
 * to its widget type.
 */
public final class StreakStatsBinding {
    public final View root;
    public final View progressBar;
    public final View contentLayout;
    public final View currentStreakText;
    public final View longestStreakText;
    public final View totalEntriesText;
    public final View totalDaysText;
    public final View calendarView;

    /**
     * An id missing under the root leaves its field null. Field names differ from the ids
     * (bestStreakDays feeds longestStreakText, mainLayout feeds contentLayout), so search by id
     * when changing the layout.
     */
    public StreakStatsBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(ResourceIds.progressBar);
        this.contentLayout = root.findViewById(ResourceIds.mainLayout);
        this.currentStreakText = root.findViewById(ResourceIds.currentStreakDays);
        this.longestStreakText = root.findViewById(ResourceIds.bestStreakDays);
        this.totalEntriesText = root.findViewById(ResourceIds.totalEntriesCount);
        this.totalDaysText = root.findViewById(ResourceIds.totalDaysCount);
        this.calendarView = root.findViewById(ResourceIds.calendarView);
    }
}
