/*
 * Shows the system splash screen, records the current time as the last user activity, and opens
 * MainActivity with a flag saying whether to show the biometric login view. The activity then
 * finishes itself, so it is shown only during launch.
 */
package com.syvonix.dailypositivefocus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import app.util.AppUtils;

import app.logging.ErrorLogger;

public final class SplashScreenActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // show splash screen
        SplashScreen.installSplashScreen(this);
        // installSplashScreen is called before super.onCreate, as the androidx splash-screen
        // library requires.
        super.onCreate(bundle);
        Context applicationContext = getApplicationContext();
        if (applicationContext instanceof DailyPositiveFocusApplication) {
            ErrorLogger.logStartup();
            ((DailyPositiveFocusApplication) applicationContext).splashPending = false;
        }
        AppUtils.setLongPref(this, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
        Intent intent = new Intent(this, MainActivity.class);
        // The flag copies the biometric-login preference, which is false when the preference has
        // never been set.
        intent.putExtra("SHOW_LOGIN_VIEW", AppUtils.getPreferences(this).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false));
        startActivity(intent);
        // Finishing here means Back from MainActivity does not return to this screen.
        finish();
    }

}
