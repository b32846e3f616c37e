/*
 * A calendar decorator: the library asks shouldDecorate for each day and applies decorate to every
 * day that returns true.
 */
package calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * Puts a dot of color under every day of the streak calendar that has a journal entry.
 */
public final class StreakDayDecorator implements DayViewDecorator {
    public final int color;
    public final HashSet<CalendarDay> days;

    public StreakDayDecorator(int color, Collection<CalendarDay> days) {
        this.color = color;
        // Copied into a HashSet for constant-time lookups, and so that later changes to the
        // caller's collection do not alter the dots.
        this.days = new HashSet<>(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return this.days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // 5 is the dot's radius.
        view.addSpan(new DotSpan(5.0F, this.color));
    }
}
