/*
 * Inflates the streak layout and switches its calendar to multiple selection. On each resume it
 * clears the old dots and selection and posts ReminderStep kind 14, which recomputes the figures.
 * A tap on a calendar day starts StreakJourneyInfoActivity with that day in milliseconds. binding
 * lives only from onCreateView to onDestroyView.
 */
package calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;
import com.syvonix.dailypositivefocus.ui.streaks.StreakJourneyInfoActivity;
import com.syvonix.dailypositivefocus.ui.streaks.StreaksFragment;

import java.util.Calendar;

import app.resources.LayoutIds;
import app.task.ReminderStep;
import shared.StreakStatsBinding;

/**
 * The streaks screen (nav_streaks_fragment, layout my_streaks_bottom_sheet): the current and the
 * longest streak, the number of entries and of days written, and a calendar of the days with
 * journal entries. ReminderStep kind 14 reads ownJourney and fills them. Picking a day opens that
 * day's journal (StreakJourneyInfoActivity).
 */
public final class StreakCalendarFragment extends StreaksFragment implements OnDateSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; it is null whenever the fragment has no
     * view.
     */
    public StreakStatsBinding binding;

    /**
     * Midnight at the start of the day of timeInMillis.
     */
    public static Calendar truncateToDay(long timeInMillis) {
        // Delegates to JourneyInfoFragment.startOfDay, so both screens round days the same way.
        return JourneyInfoFragment.startOfDay(timeInMillis);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; container only supplies layout parameters, and the fragment
        // attaches the returned root itself.
        this.binding = new StreakStatsBinding(inflater.inflate(LayoutIds.my_streaks_bottom_sheet, container, false));
        // Every day with an entry is shown selected, so a tap must not clear the others.
        ((MaterialCalendarView) this.binding.calendarView).setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        return this.binding.root;
    }

    /**
     * The figures are worked out again each time the screen shows, so entries written in the
     * streak journal count at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        MaterialCalendarView calendarView = (MaterialCalendarView) this.binding.calendarView;
        // Dots and selections from the previous showing are removed first, so a day whose entry
        // was deleted does not keep its mark.
        calendarView.removeDecorators();
        calendarView.clearSelection();
        // Posted to the calendar's message queue, so the refill runs after the current resume pass
        // rather than inside it.
        calendarView.post(new ReminderStep(this, 14));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views so the detached layout is not held while the fragment object lives on.
        this.binding = null;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // selected is not checked, so a tap that deselects a day in multiple mode still opens that
        // day.
        Intent intent = new Intent(requireContext(), StreakJourneyInfoActivity.class);
        intent.putExtra("EXTRA_DATE", date.getCalendar().getTimeInMillis());
        startActivity(intent);
    }

    /** requireContext() under the name ReminderStep's streak task calls it by. */
    public final android.content.Context c0() {
        return requireContext();
    }
}
