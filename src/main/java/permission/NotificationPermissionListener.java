/*
 * One dialog button handler whose action depends on the mode chosen when the dialog is built;
 * every press ends by running the optional callback.
 */
package permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.logging.ErrorLogger;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Buttons of the notification permission dialog shown by e_2.w. Mode 0 ("OK" from Android 13)
 * asks for the notification permission, or opens the exact-alarm screen when notifications are
 * already granted; mode 1 ("do not show anymore") turns the battery prompt off; mode 2 opens the
 * vendor auto-start or battery-optimisation settings. The listener, which may be null, runs after
 * every mode so the caller can go on.
 */
public final class NotificationPermissionListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final Function0<Unit> listener;
    public final int mode;

    public NotificationPermissionListener(Fragment fragment, Function0<Unit> listener, int mode) {
        this.fragment = fragment;
        this.listener = listener;
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // requireContext throws if the fragment is no longer attached, so a press after detaching
        // fails before any mode runs.
        Context context = this.fragment.requireContext();
        switch (this.mode) {
            case 0:
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    // The runtime request goes through the fragment, so its answer comes back to
                    // that fragment's permission callback under this request code.
                    this.fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1230);
                } else if (Build.VERSION.SDK_INT >= 31) {
                    // The exact-alarm settings action exists only from API 31, so older systems do
                    // nothing more once notifications are granted; the package URI opens the
                    // screen for this app.
                    this.fragment.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.getPackageName())));
                }
                break;
            case 1:
                // Stored as false, so the battery prompt stays off until the preference is set
                // again.
                AppUtils.setBooleanPref(context, "PREFERENCES_SHOW_BATTERY_QUERY", false);
                break;
            default:
                try {
                    // Only ClassNotFoundException is caught here; any other exception from the
                    // call goes up to the click.
                    com.bumptech.glide.e_2.v(this.fragment);
                } catch (ClassNotFoundException e) {
                    // No settings screen could be opened; the caller still goes on.
                    ErrorLogger.log(e);
                }
                break;
        }
        // Runs after every mode, even right after a permission request whose answer has not come
        // back yet.
        if (this.listener != null) {
            this.listener.invoke();
        }
    }
}
