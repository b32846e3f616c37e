/*
 * Lets the permission flow reach a fragment's activity result launcher without knowing the
 * fragment's concrete class.
 */
package fragments;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A fragment that holds a launcher for the exact-alarm settings screen. The notification
 * permission flow (e_2.w) launches it when notifications are granted but exact alarms are not.
 */
public interface PermissionFragment {
    ActivityResultLauncher<Intent> getPermissionLauncher();
}
