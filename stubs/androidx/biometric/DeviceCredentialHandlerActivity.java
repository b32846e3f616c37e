package androidx.biometric;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: androidx.biometric.DeviceCredentialHandlerActivity of biometric 1.0.x (gone in the
 * biometric 1.1.0 on the class path). Only handleDeviceCredentialResult (y), which app.alarm.ResultKt
 * calls when the credential screen cannot be shown: it clears the bridge's flag and finishes.
 */
public class DeviceCredentialHandlerActivity extends AppCompatActivity {
    public void y(int resultCode) {
        j_2 bridge = j_2.j;
        if (bridge != null) {
            bridge.g = false;
        }
        setResult(resultCode);
        finish();
    }
}
