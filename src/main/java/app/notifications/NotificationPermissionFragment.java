/*
 * Holds the two result launchers the permission sheet uses; both report to
 * AlarmPermissionResultCallback, told apart by its second argument.
 */
package app.notifications;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.permission.AlarmPermissionResultCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet that asks for the notification permission and then, where exact alarms are not allowed,
 * sends the user to that setting; it closes when the user comes back.
 */
public class NotificationPermissionFragment extends BottomSheetDialogFragment {
    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * fragment is created, as registerForActivityResult requires; kind 0 handles the return from
     * the exact-alarm setting.
     */
    public final ActivityResultLauncher<Intent> exactAlarmPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new AlarmPermissionResultCallback(this, 0));
    /**
     * Kind 1 receives whether the notification permission was granted; launch takes the permission
     * name.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new AlarmPermissionResultCallback(this, 1));
}
