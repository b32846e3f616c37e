package app.fenmetor.prompt;

import androidx.lifecycle.S_2;

/**
 * Holds no state of its own.
 */
public final class DefaultReminderViewModel extends S_2 {
}
