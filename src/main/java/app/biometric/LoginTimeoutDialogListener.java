/*
 * Click handler of a single-choice dialog: it saves the chosen index and then refreshes the
 * fragment that opened the dialog.
 */
package app.biometric;

import android.content.DialogInterface;

import app.util.AppUtils;

import com.syvonix.dailypositivefocus.ui.biometriclogin.EnableBiometricLoginFragment;

/**
 * The app-lock timeout chooser (kind 0): the chosen item (0 = 30, 1 = 60, 2 = 90) is stored as
 * PREFERENCES_ENABLE_BIOMETRIC_LOGIN_TIMEOUT, shown on the screen, and the dialog closes.
 */
public final class LoginTimeoutDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public LoginTimeoutDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // target must be an EnableBiometricLoginFragment that is still attached, because
        // requireContext throws once the fragment is detached.
        EnableBiometricLoginFragment fragment = (EnableBiometricLoginFragment) this.target;
        // The item index is stored, not the seconds: choosing 60 writes 1, so readers must map the
        // index back to a length.
        AppUtils.setIntPref(which, fragment.requireContext(), "PREFERENCES_ENABLE_BIOMETRIC_LOGIN_TIMEOUT");
        fragment.updateTimeoutText();
        dialog.dismiss();
    }
}
