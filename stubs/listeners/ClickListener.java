package listeners;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Stand-in: the R8-merged listener (payload, kind) app.task.ReminderStep builds. Kind 16 is the
 * streak calendar's date listener: it hands each selection to its fragment (payload, an
 * OnDateSelectedListener). Kind 13 is a library holder's settings task, which has nothing to run
 * here.
 */
public final class ClickListener implements Runnable, OnDateSelectedListener {
    public final Object payload;
    public final int kind;

    public ClickListener(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        if (kind == 16) {
            ((OnDateSelectedListener) payload).onDateSelected(widget, date, selected);
        }
    }
}
