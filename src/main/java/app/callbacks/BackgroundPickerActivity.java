/*
 * Lets the user replace the app background with a new camera photo or an image from a content
 * picker, and hosts the Hilt component for its subclasses. checkStoragePermission() leads to
 * showPhotoSourceDialog(), whose buttons go to PhotoSourceDialogListener. That listener sets
 * photoUri and starts the camera with request code 1 or the picker with request code 2.
 * onActivityResult() hands the image to a listener waiting in ReminderListenerViewModel, or else
 * deletes the old background file and saves the new path in PREFERENCES_OWN_BACKGROUND.
 */
package app.callbacks;

import app.resources.ActivityInjectionCallback;
import app.resources.StringResources;
import app.resources.StyleIds;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.FileUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.ActivityBase;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.affirmations.ConfirmDialogListener;
import app.logging.ErrorLogger;
import app.util.AppUtils;
import app.fenmetor.prompt.OnEntryChangedListener;
import app.fenmetor.prompt.ReminderListenerViewModel;

public abstract class BackgroundPickerActivity extends ActivityBase implements GeneratedComponentManager {
    public final Object componentManagerLock = new Object();
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected;
    /**
     * Camera output Uri, set by PhotoSourceDialogListener before the camera starts and read when
     * request code 1 returns; it stays null if the MediaStore insert gave none.
     */
    public Uri photoUri;

    static {
        defaultFlag = 0;
    }

    public BackgroundPickerActivity() {
        this.injected = false;
        // Registered in the constructor so the callback runs when the activity's context becomes
        // available during creation.
        this.addOnContextAvailableListener(new ActivityInjectionCallback(this, 7));
    }

    /**
     * On API 30 and above the dialog opens without asking for WRITE_EXTERNAL_STORAGE. Below it,
     * the permission is requested with code 1 unless already granted (state 0), and
     * onRequestPermissionsResult() opens the dialog after a grant.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            this.showPhotoSourceDialog();
        } else {
            int permissionState = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if ((Build.VERSION.SDK_INT > 29 || permissionState == 0)) {
                this.showPhotoSourceDialog();
            } else {
                String[] strArr =
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this, strArr, 1);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only one manager is built even if threads
        // race, and later calls skip the lock.
        if (this.activityComponentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt can create view models marked for injection, falling back
        // to the base factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, releasing the lock set when the camera or picker
        // started; it runs for every result, cancels included.
        setRequestedOrientation(-1);
        String str = "";
        if (requestCode != 1) {
            // Request code 2 is the picker; resultCode -1 is RESULT_OK, so a cancelled pick
            // changes nothing.
            if (requestCode == 2) {
                if (resultCode == -1) {
                    try {
                        Uri data = intent.getData();
                        if (data == null) {
                            return;
                        }

                        // Activity-scoped, so a listener stored by any fragment of this activity
                        // is the one found here.
                        ReminderListenerViewModel reminderListeners = (ReminderListenerViewModel) new ViewModelProvider(this).get(ReminderListenerViewModel.class);
                        LiveData entryChanged = reminderListeners.entryLiveDataView;
                        // a waiting listener takes the image instead of the saved background
                        if (((OnEntryChangedListener) entryChanged.getValue()) != null) {
                            OnEntryChangedListener listener = (OnEntryChangedListener) entryChanged.getValue();
                            if (listener != null) {
                                listener.onEntryChanged(com.bumptech.glide.c_2.getJournalItemFromUri(this, data, false));
                            }
                            return;
                        }
                        // The old background file goes first; failures here are ignored so the new
                        // path is still saved.
                        try {
                            String path = AppUtils.getOwnBackground(this);
                            if (FileUtils.fileExists(path)) {
                                ErrorLogger.deleteFileAsync(path);
                            }
                        } catch (Exception ignore) {
                        }

                        // The third argument is false for a waiting listener and true here. For
                        // example, a pick whose returned item has a null path stores the empty
                        // string held in str.
                        String path = com.bumptech.glide.c_2.getJournalItemFromUri(this, data, true).path;
                        AppUtils.setStringPref(this, "PREFERENCES_OWN_BACKGROUND", path != null ? path : str);

                        return;
                    } catch (Exception ignore) {
                        // On failure the preference is left as it was, though its file may already
                        // have been deleted.
                        ErrorLogger.logError();
                    }
                }
                return;
            }
            return;
        }

        try {
            // Request code 1 is the camera; a cancelled capture or a missing output Uri ends here
            // with the background unchanged.
            if (resultCode != -1 || this.photoUri == null) {
                return;
            }

            ReminderListenerViewModel reminderListeners = (ReminderListenerViewModel) new ViewModelProvider(this).get(ReminderListenerViewModel.class);
            LiveData entryChanged = reminderListeners.entryLiveDataView;
            if (((OnEntryChangedListener) entryChanged.getValue()) != null) {
                OnEntryChangedListener listener = (OnEntryChangedListener) entryChanged.getValue();
                if (listener != null) {
                    Uri uri = this.photoUri;
                    listener.onEntryChanged(com.bumptech.glide.c_2.getJournalItemFromUri(this, uri, false));
                }
                return;
            }
            try {
                String path = AppUtils.getOwnBackground(this);
                if (FileUtils.fileExists(path)) {
                    ErrorLogger.deleteFileAsync(path);
                }
            } catch (Exception ignore) {
            }

            Uri uri = this.photoUri;
            String path = com.bumptech.glide.c_2.getJournalItemFromUri(this, uri, true).path;
            AppUtils.setStringPref(this, "PREFERENCES_OWN_BACKGROUND", path != null ? path : str);

        } catch (Exception ignore) {
            ErrorLogger.logError();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted; that and a denial both
        // leave the dialog closed.
        if (requestCode == 1 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.showPhotoSourceDialog();
        }
    }

    /**
     * The flag keeps the component lookup to one run per instance.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((CallbackHolder) generatedComponent()).getClass();
        }
    }

    public final void showPhotoSourceDialog() {
        // The positive button opens the camera (listener kind 0) and the neutral button the picker
        // (kind 1). The negative, cancel-labelled button goes to ConfirmDialogListener.
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(this, StyleIds.Theme_DailyPositive_Dialog_Alert);

        String message = getString(StringResources.label_take_new_photo);
        alertBuilder.setMessage(message);
        alertBuilder.setNegativeButton(getString(StringResources.label_cancel), new ConfirmDialogListener(2));
        alertBuilder.setPositiveButton(getString(StringResources.label_take_new_photo_yes), new PhotoSourceDialogListener(this, 0));
        alertBuilder.setNeutralButton(getString(StringResources.label_take_new_photo_no), new PhotoSourceDialogListener(this, 1));
        alertBuilder.show();
    }

    public static final int defaultFlag;
}
