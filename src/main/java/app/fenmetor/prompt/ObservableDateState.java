/*
 * Carries the someday reminder's settings between the reminder fragments and their data bindings.
 * The bindings write the flags and then call e with a field id, which notifies every registered
 * property callback. The setters here change a value without notifying anyone. The callback
 * registry is created on the first registration, so notifications sent before that are dropped.
 */
package app.fenmetor.prompt;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

/**
 * The "review your someday tasks" reminder while it is being set (activity scope): its date and
 * time (today), how often it repeats (daily, weekly or once a month) and, for a weekly reminder,
 * its weekday. The data bindings of someday_task_reminder_fragment (AlarmTimeBinding) and
 * someday_reminder_select_week_day_fragment (RepeatDaysBinding) read and write the flags under the
 * field names they use and tell observers through e(fieldId); the task list presets them under
 * their plain names (daily, weekly, oneTime, monday ... sunday).
 */
public final class ObservableDateState extends ViewModel implements Observable {
    /** Date and time of the reminder. */
    public final Calendar today = Calendar.getInstance();

    /** Repeats every day. */
    public boolean isEnabled;
    /** Repeats every week, on the weekday chosen below. */
    public boolean isFirstOpen;
    /** Repeats every month, on the day of today. */
    public boolean isLoaded;

    /**
     * Weekday flags of a weekly reminder in declaration order: isPending is Monday, on through
     * hasLoggedShown as Sunday, matching the plain-named accessors below.
     */
    public boolean isPending;
    public boolean isDirty;
    public boolean isReset;
    public boolean isChanged;
    public boolean hasSelection;
    public boolean isVisible;
    public boolean hasLoggedShown;

    /**
     * Created lazily on the first registration and excluded from serialization by transient.
     */
    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The lock guards only the creation of the registry, so two first registrations cannot
        // each make their own.
        synchronized (this) {
            if (this.callbacks == null) {
                this.callbacks = new PropertyChangeRegistry();
            }
        }
        this.callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (this.callbacks == null) {
                // Removing before any registration does nothing.
                return;
            }
        }
        this.callbacks.remove(callback);
    }

    /** Tells the bindings that the field with this id changed. */
    public void e(int fieldId) {
        synchronized (this) {
            if (this.callbacks == null) {
                return;
            }
        }
        // The value argument is null; observers receive only this sender and the field id.
        this.callbacks.notifyCallbacks(this, fieldId, null);
    }

    public boolean getDaily() {
        return this.isEnabled;
    }

    /**
     * Like every setter here, this one does not notify; call e with the field id afterwards so the
     * bindings redraw.
     */
    public void setDaily(boolean daily) {
        this.isEnabled = daily;
    }

    public boolean getWeekly() {
        return this.isFirstOpen;
    }

    public void setWeekly(boolean weekly) {
        this.isFirstOpen = weekly;
    }

    public boolean getOneTime() {
        return this.isLoaded;
    }

    public void setOneTime(boolean oneTime) {
        this.isLoaded = oneTime;
    }

    public boolean getMonday() {
        return this.isPending;
    }

    public void setMonday(boolean monday) {
        this.isPending = monday;
    }

    public boolean getTuesday() {
        return this.isDirty;
    }

    public void setTuesday(boolean tuesday) {
        this.isDirty = tuesday;
    }

    public boolean getWednesday() {
        return this.isReset;
    }

    public void setWednesday(boolean wednesday) {
        this.isReset = wednesday;
    }

    public boolean getThursday() {
        return this.isChanged;
    }

    public void setThursday(boolean thursday) {
        this.isChanged = thursday;
    }

    public boolean getFriday() {
        return this.hasSelection;
    }

    public void setFriday(boolean friday) {
        this.hasSelection = friday;
    }

    public boolean getSaturday() {
        return this.isVisible;
    }

    public void setSaturday(boolean saturday) {
        this.isVisible = saturday;
    }

    public boolean getSunday() {
        return this.hasLoggedShown;
    }

    public void setSunday(boolean sunday) {
        this.hasLoggedShown = sunday;
    }
}
