package app.listener.someday;

import app.ui.base.ViewFinder;

/**
 * Pairs a reminder's alarm time in epoch milliseconds with the alarm id that sets its repeat
 * interval.
 */
public final class SomedayReminderData {
    public final int alarmId;
    public final long alarmTime;

    public SomedayReminderData(long alarmTime, int alarmId) {
        this.alarmId = alarmId;
        this.alarmTime = alarmTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SomedayReminderData) || this.alarmId != ((SomedayReminderData) obj).alarmId || this.alarmTime != ((SomedayReminderData) obj).alarmTime) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines both fields so that reminders equal under equals always share a hash.
        int i = this.alarmId * 31;
        long time = this.alarmTime;
        return i + ((int) (time ^ (time >>> 32)));
    }

    public final String toString() {
        String s = ViewFinder.formatDateTime(this.alarmTime);
        return "SomedayReminderData[alarmId=" + this.alarmId + ", alarmTime= " + s + "]\n";
    }
}
