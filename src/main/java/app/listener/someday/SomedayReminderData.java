/*
 * An immutable value whose equality and hash depend on both fields, so two reminders match only
 * when their type and time both agree. Its text form shows the time through
 * ViewFinder.formatDateTime rather than as raw milliseconds.
 */
package app.listener.someday;

import app.ui.base.ViewFinder;

/**
 * Pairs a reminder's alarm time in epoch milliseconds with the reminder type that sets its repeat
 * interval.
 */
public final class SomedayReminderData {
    public final int reminderType;
    public final long alarmTime;

    public SomedayReminderData(long alarmTime, int reminderType) {
        this.reminderType = reminderType;
        this.alarmTime = alarmTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SomedayReminderData) || this.reminderType != ((SomedayReminderData) obj).reminderType || this.alarmTime != ((SomedayReminderData) obj).alarmTime) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination; the long is folded into an int by XORing its
        // high and low halves, as Long.hashCode does.
        int i = this.reminderType * 31;
        long time = this.alarmTime;
        return i + ((int) (time ^ (time >>> 32)));
    }

    public final String toString() {
        String s = ViewFinder.formatDateTime(this.alarmTime);
        return "SomedayReminderData[reminderType=" + this.reminderType + ", alarmTime= " + s + "]\n";
    }
}
