/*
 * Gives the app many named logging calls that all end in Log.d, Log.e, Log.w or Log.i under one
 * tag; the names pick only the level, and the arguments are always joined into one text by
 * Arrays.deepToString. Two helpers record image or file deletions, one of them deleting the file
 * itself.
 */
package app.logging;

import android.util.Log;

import java.io.File;
import java.util.Arrays;

/** The app's logging facade: every call writes its arguments to the debug log under one tag. */
public final class ErrorLogger {
    private static final String TAG = "DailyPositiveFocus";
    /**
     * The class has only static methods; this is the one instance the private constructor allows.
     */
    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public static void log(Object... args) {
        // deepToString also expands nested arrays, so log(new int[]{1, 2}, "x") writes "[[1, 2],
        // x]".
        Log.d(TAG, Arrays.deepToString(args));
    }

    public static void logError(Object... args) {
        Log.e(TAG, Arrays.deepToString(args));
    }

    public static void logException(Object... args) {
        // Each of these aliases passes its array on as is, so the text matches a direct logError
        // call.
        logError(args);
    }

    public static void error(Object... args) {
        logError(args);
    }

    public static void reportError(Object... args) {
        logError(args);
    }

    public static void report(Object... args) {
        logError(args);
    }

    public static void logWarning(Object... args) {
        Log.w(TAG, Arrays.deepToString(args));
    }

    public static void logInfo(Object... args) {
        Log.i(TAG, Arrays.deepToString(args));
    }

    public static void debug(Object... args) {
        log(args);
    }

    public static void b(Object... args) {
        log(args);
    }

    public static void mark(Object... args) {
        log(args);
    }

    public static void logAction(Object... args) {
        log(args);
    }

    public static void logStartup(Object... args) {
        log(args);
    }

    public static void logAdapterStatus(Object... args) {
        log(args);
    }

    public static void logCount(Object... args) {
        log(args);
    }

    public static void logItem(Object... args) {
        log(args);
    }

    public static void logRange(Object... args) {
        log(args);
    }

    public static void logSizeMismatch(Object... args) {
        log(args);
    }

    public static void logTimes(Object... args) {
        log(args);
    }

    public static void logValue(Object... args) {
        log(args);
    }

    public static void logWithCount(Object... args) {
        log(args);
    }

    /** Logs an image whose files were deleted. */
    public static void deleteImage(Object image) {
        // Only logs; no file is touched here.
        log("deleted", image);
    }

    /** Deletes the file at path off the calling thread. */
    public static void deleteFileAsync(String path) {
        // The thread logs the path with the boolean result of File.delete, which is false when the
        // file was missing or could not be removed; the caller is not told.
        new Thread(() -> log("deleted", path, new File(path).delete())).start();
    }
}
