/*
 * Wraps the single call that initialises the default Firebase app from a context, in a class that
 * cannot be instantiated.
 */
package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Set-up of the push SDK for code that may run in a fresh process (the delayed push worker).
 */
public final class AppSetup {
    private AppSetup() {
    }

    public static void initializeSdk(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
