package shared;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Stand-in: firebase-messaging's SharedPreferencesQueue, the queue app.task.ReminderStep kind 16
 * writes under key, its entries each followed by separator.
 */
public final class PreferenceQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public SharedPreferences preferences;
    public String key;
    public String separator;
}
