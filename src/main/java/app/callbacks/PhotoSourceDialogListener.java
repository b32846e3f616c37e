/*
 * Handles the two choice buttons of BackgroundPickerActivity's photo source dialog. Kind 0 creates
 * a MediaStore entry, stores its Uri in the activity's photoUri and starts the camera with request
 * code 1. Any other kind starts an image picker with request code 2. Both lock the orientation
 * first, and onActivityResult() releases the lock.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.MediaStore;

import app.logging.ErrorLogger;

public final class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BackgroundPickerActivity activity;

    public PhotoSourceDialogListener(BackgroundPickerActivity backgroundPickerActivity, int kind) {
        this.kind = kind;
        this.activity = backgroundPickerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final BackgroundPickerActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                try {
                    // An empty ContentValues gives a new row in external images, and the camera
                    // writes its photo to that Uri. A null result leaves photoUri null, so the
                    // result handler ends early.
                    activity.photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    // lock the current orientation while the camera is open
                    int orientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 6 : 7;
                    activity.setRequestedOrientation(orientation);
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // "output" is the MediaStore.EXTRA_OUTPUT key the camera reads its target Uri
                    // from.
                    captureIntent.putExtra("output", activity.photoUri);
                    activity.startActivityForResult(captureIntent, 1);
                } catch (Exception e) {
                    ErrorLogger.logError();
                    // If the launch fails no result will arrive, so the lock is released here.
                    activity.setRequestedOrientation(-1);
                }
                return;
            default:
                try {
                    // 6 and 7 are the sensor landscape and sensor portrait constants, keeping the
                    // current orientation family while the picker is open.
                    int orientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 6 : 7;
                    activity.setRequestedOrientation(orientation);
                    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickIntent.setType("image/*");
                    activity.startActivityForResult(pickIntent, 2);
                } catch (Exception e) {
                    ErrorLogger.logError();
                    activity.setRequestedOrientation(-1);
                }
                return;
        }
    }
}
