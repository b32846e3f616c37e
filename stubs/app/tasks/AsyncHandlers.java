package app.tasks;

import android.os.Handler;
import android.os.Looper;

/** Stand-in: profileinstaller's helper for an asynchronous main-thread handler (API 28+). */
final class AsyncHandlers {
    private AsyncHandlers() {
    }

    static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
