/*
 * Runs the unlock check once in onCreate and reports back through its result. When authentication
 * is possible a BiometricPrompt is shown; success goes through unlocked, and any error, including
 * the user cancelling, finishes with RESULT_CANCELED. unlocked records the current time as the
 * last user activity before finishing, so the idle timer restarts at the unlock.
 */
package com.syvonix.dailypositivefocus.ui.biometriclogin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.resources.LayoutIds;
import app.resources.StringResources;
import app.util.AppUtils;

/**
 * The app lock: asks for the fingerprint or the device credential and answers RESULT_OK once the
 * user is recognised. Without any enrolled credential there is nothing to unlock with, so the lock
 * lets the user in.
 */
public final class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login);
        // The same set the settings screen checks before switching the lock on.
        int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        if (BiometricManager.from(this).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
            unlocked();
            return;
        }
        // Callbacks run on the main thread, so setResult and finish are called there.
        BiometricPrompt prompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                unlocked();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // onAuthenticationFailed is not overridden, so one unrecognised finger leaves the
                // prompt open for another try.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(StringResources.label_fingerprint_login))
                .setSubtitle(getString(StringResources.label_fingerprint_login_info))
                .setAllowedAuthenticators(authenticators)
                .build());
    }

    private void unlocked() {
        // Stored before setResult and finish so the caller sees a fresh activity time when it gets
        // RESULT_OK.
        AppUtils.setLongPref(this, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
        setResult(RESULT_OK);
        finish();
    }
}
