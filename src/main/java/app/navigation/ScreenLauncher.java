/*
 * Forwards info-page requests to ReminderScheduler; the private constructor keeps it from being
 * instantiated.
 */
package app.navigation;

import android.app.Activity;

import reminders.ReminderScheduler;

/** Opens the info page that belongs to a request code. */
public final class ScreenLauncher {
    private ScreenLauncher() {
    }

    public static void open(Activity activity, int requestCode) {
        // requestCode is passed on unchanged as the info type.
        ReminderScheduler.showInfo(activity, requestCode);
    }
}
