/*
 * Static forwarder that passes the id to ResultKt.scheduleAlarmById with false and -1, -1, and
 * returns that call's long result unchanged.
 */
package alarm;

import android.content.Context;

import app.alarm.ResultKt;

/**
 * The one scheduling call app.alarm.ResultKt lacks: (re)schedule a reminder alarm at its stored
 * time, without an hour and minute override.
 */
public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    public static long schedule(Context context, int alarmId) {
        return ResultKt.scheduleAlarmById(context, alarmId, false, -1, -1);
    }
}
