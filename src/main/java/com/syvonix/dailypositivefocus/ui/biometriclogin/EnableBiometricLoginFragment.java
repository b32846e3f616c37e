/*
 * Binds the lock switch and timeout row to stored preferences. The switch takes the stored flag
 * before its listener is attached, so showing it writes nothing. When switched on, the device is
 * checked for weak biometrics or a device credential; if neither is usable a toast appears and the
 * switch is turned back off, which runs the listener again with false and stores the lock as off.
 * updateTimeoutText reads the stored timeout index and returns early once the view is gone.
 */
package com.syvonix.dailypositivefocus.ui.biometriclogin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.affirmations.ViewClickHandler;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.util.AppUtils;

/**
 * Turns the app lock on or off (PREFERENCES_ENABLE_BIOMETRIC_LOGIN) and shows its timeout, chosen in
 * ViewClickHandler kind 4's 30/60/90 dialog (PREFERENCES_ENABLE_BIOMETRIC_LOGIN_TIMEOUT 0, 1, 2). The
 * lock is only turned on when the device has a fingerprint or screen lock to unlock with.
 */
public final class EnableBiometricLoginFragment extends Fragment {
    /**
     * Held only while the view exists; onDestroyView clears it.
     */
    public TextView timeoutText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_enable_biometric_login, container, false);
        Context context = requireContext();
        SwitchMaterial biometricSwitch = root.findViewById(ResourceIds.biometricSwitch);
        this.timeoutText = root.findViewById(ResourceIds.timeoutText);
        biometricSwitch.setChecked(AppUtils.getPreferences(context).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false));
        biometricSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // Same authenticator set LoginActivity checks, so the lock is only switched on when
            // that screen can prompt.
            int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
            if (isChecked && BiometricManager.from(context).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
                Toast.makeText(context, StringResources.label_login_not_enrolled, Toast.LENGTH_LONG).show();
                button.setChecked(false);
                return;
            }
            AppUtils.setBooleanPref(context, "PREFERENCES_ENABLE_BIOMETRIC_LOGIN", isChecked);
            // The idle time is counted from now, so turning the lock on does not lock at once.
            AppUtils.setLongPref(context, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
        });
        root.findViewById(ResourceIds.timeoutLayout).setOnClickListener(new ViewClickHandler(this, 4));
        updateTimeoutText();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.timeoutText = null;
    }

    /** Shows the stored timeout: 1 is 60, 2 is 90, anything else 30 (as the chooser reads it). */
    public void updateTimeoutText() {
        if (this.timeoutText == null) {
            return;
        }
        int timeout = AppUtils.getPreferences(requireContext()).getInt("PREFERENCES_ENABLE_BIOMETRIC_LOGIN_TIMEOUT", 0);
        // For example a stored 2 shows the 90 label, and an unknown value such as 5 shows the 30
        // label.
        this.timeoutText.setText(timeout == 1 ? StringResources.label_login_timeout_60 : timeout == 2 ? StringResources.label_login_timeout_90 : StringResources.label_login_timeout_30);
    }
}
