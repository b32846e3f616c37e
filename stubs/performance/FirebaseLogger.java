package performance;

import android.util.Log;

/**
 * Stand-in: firebase-perf's AndroidLogger, the one logging call c_2.isPerformanceLogcatEnabled makes. Firebase Performance
 * is not available here, so it writes to logcat under the same tag.
 */
public final class FirebaseLogger {
    private static final FirebaseLogger INSTANCE = new FirebaseLogger();

    public static FirebaseLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("FirebasePerformance", message);
    }
}
