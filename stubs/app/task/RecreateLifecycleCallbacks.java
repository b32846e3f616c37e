package app.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in: androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks (private), the callbacks
 * the recreate branch of ReminderStep registers; only the members that branch touches.
 */
final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final Activity activity;
    Object currentlyRecreatingToken;

    RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every callback here is empty; the library's versions track when this activity starts and is
     * destroyed.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
