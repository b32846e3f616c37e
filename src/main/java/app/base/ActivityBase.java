/*
 * Shared base of activities that gate themselves behind a login screen started for a result.
 */
package app.base;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's main activities: holds the launcher of the app-lock login screen, which closes
 * the activity when the login does not succeed, and the status-update hook that subclasses override.
 */
public abstract class ActivityBase extends AppCompatActivity {
    /**
     * Registering in a field initializer runs during construction, before the activity is created,
     * as the result API requires. Any result other than RESULT_OK, a cancelled login included,
     * finishes the activity.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != RESULT_OK) {
            finish();
        }
    });

    public void onStatusUpdate() {
    }
}
