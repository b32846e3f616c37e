package app.task;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in: the reflective hooks of androidx.core.app.ActivityRecreator (private), which the
 * recreate branch of ReminderStep reads. None is looked up, so that branch falls back to
 * Activity.recreate(), as ActivityCompat.recreate does on current platforms.
 */
final class RecreateReflection {
    static final Method requestRelaunchMethod = null;
    static final Method performStopMethod = null;
    static final Method performStopLegacyMethod = null;
    static final Field tokenField = null;
    static final Field mainThreadField = null;
    static final Handler mainHandler = null;

    private RecreateReflection() {
    }
}
