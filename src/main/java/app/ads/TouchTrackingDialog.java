package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;

import app.callbacks.BackgroundDialogFragment;
import app.dialogs.DialogFragmentBase;
import app.export.ExportDialogFragment;
import app.info.InfoDialogFragment;
import app.logging.ErrorLogger;
import app.settings.SettingsDialogFragment;
import app.util.AppUtils;

/**
 * kind picks which owner class the owner is cast to; a mismatched owner throws ClassCastException
 * on touch.
 */
public final class TouchTrackingDialog extends AlertDialog {

    public final int kind;
    public final DialogFragmentBase owner;

    public TouchTrackingDialog(DialogFragmentBase dialogFragmentBase, Context context, int i, int kind) {
        super(context, i);
        this.kind = kind;
        this.owner = dialogFragmentBase;
    }

    // Records the time of the last touch while biometric login is enabled
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                checks.Intrinsics.f("event", motionEvent);
                // Action 0 is ACTION_DOWN, so each gesture is stamped only once.
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = ((WatchAdOrPremiumDialogFragment) owner).c0();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                // The event is always passed on, whether or not it was recorded.
                return super.dispatchTouchEvent(motionEvent);
            }
            case 1: {
                checks.Intrinsics.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = ((InfoDialogFragment) owner).c0();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
            case 2: {
                checks.Intrinsics.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = ((SettingsDialogFragment) owner).c0();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
            case 3: {
                checks.Intrinsics.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = ((ExportDialogFragment) owner).c0();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
            default: {
                checks.Intrinsics.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = ((BackgroundDialogFragment) owner).c0();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
        }
    }
}
