/*
 * An AlertDialog that, on each touch-down, stores the current time in the
 * PREFERENCES_USER_ACTIVITY preference when biometric login is enabled, then passes the touch on
 * unchanged. The owning DialogFragment supplies the context for the preference reads and writes.
 * kind only decides which type the owner is cast to before requireContext is called.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;
import app.info.InfoDialogFragment;
import app.logging.ErrorLogger;
import app.util.AppUtils;

/**
 * kind picks the owner: 0 WatchAdOrPremiumDialogFragment and 1 InfoDialogFragment (a mismatched
 * owner throws ClassCastException on touch), 2 a settings, 3 an export, any other a background dialog.
 */
public final class TouchTrackingDialog extends AlertDialog {

    /**
     * Chosen by whoever creates the dialog; WatchAdOrPremiumDialogFragment passes 0.
     */
    public final int kind;
    public final DialogFragment owner;

    /**
     * i is the theme resource handed to AlertDialog. The owner has to stay attached while the
     * dialog receives touches, because requireContext throws IllegalStateException otherwise.
     */
    public TouchTrackingDialog(DialogFragment dialogFragmentBase, Context context, int i, int kind) {
        super(context, i);
        this.kind = kind;
        this.owner = dialogFragmentBase;
    }

    // Records the time of the last touch while biometric login is enabled
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                N5.g.f("event", motionEvent);
                // Action 0 is MotionEvent.ACTION_DOWN, so the time is written once per gesture
                // rather than on every move or lift.
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = ((WatchAdOrPremiumDialogFragment) owner).requireContext();
                    // The preference defaults to false, so a user who never set it causes no
                    // timestamp writes.
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        // Overwrites the previous value, so the preference holds the latest
                        // touch-down time in epoch milliseconds.
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                // The event is passed on in every case, so the tracking never consumes a touch.
                return super.dispatchTouchEvent(motionEvent);
            }
            case 1: {
                N5.g.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = ((InfoDialogFragment) owner).requireContext();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
            case 2: {
                N5.g.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    // Cases 2, 3 and default need no cast, because requireContext is available on
                    // any DialogFragment.
                    Context context = owner.requireContext();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
            case 3: {
                N5.g.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = owner.requireContext();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
            default: {
                N5.g.f("event", motionEvent);
                if (motionEvent.getAction() == 0) {
                    ErrorLogger.logInfo();
                    Context context = owner.requireContext();
                    if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                        AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
        }
    }
}
