/*
 * A calendar decorator that the library asks, day by day, whether to apply; only the day equal to
 * today qualifies, and for it the decoration depends on whether today is among the entry days.
 */
package app.streaks.ui;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;

/**
 * Marks today in the streak calendar: with selectedDrawable when today already has an entry (the
 * day is selected), with background otherwise.
 */
public final class TodayDecorator implements DayViewDecorator {
    public final Drawable background;
    public final Drawable selectedDrawable;
    public final CalendarDay today;
    public final Collection<CalendarDay> entryDays;

    public TodayDecorator(Drawable background, Drawable selectedDrawable, CalendarDay today, Collection<CalendarDay> entryDays) {
        this.background = background;
        this.selectedDrawable = selectedDrawable;
        this.today = today;
        this.entryDays = entryDays;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return this.today.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Reads the collection passed in at construction, so its current contents decide. Example:
        // today listed gives the selection drawable, otherwise the plain background.
        if (this.entryDays.contains(this.today)) {
            view.setSelectionDrawable(this.selectedDrawable);
        } else {
            view.setBackgroundDrawable(this.background);
        }
    }
}
