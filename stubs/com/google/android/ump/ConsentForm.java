package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in: UMP's ConsentForm. The stand-in never has a form to load, so no instance is handed out.
 */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
