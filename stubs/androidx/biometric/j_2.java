package androidx.biometric;

/**
 * Stand-in: androidx.biometric.DeviceCredentialHandlerBridge of biometric 1.0.x (gone in the
 * biometric 1.1.0 on the class path). Only the members app.alarm.ResultKt touches: the instance
 * (j), getInstance (a), the confirming-credential flag (g) and the client theme id (i).
 */
public final class j_2 {
    public static j_2 j;
    public boolean g;
    public int i;

    public static j_2 a() {
        if (j == null) {
            j = new j_2();
        }
        return j;
    }
}
