package com.google.firebase;

import android.content.Context;

/**
 * Stand-in: Firebase's FirebaseApp (Firebase is not served here). There is one default app per
 * process; initializeApp and getInstance both return it, making it on first use (as Firebase's
 * start-up provider would), and nothing else is initialized.
 */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /**
     * This never throws, unlike Firebase, which throws IllegalStateException when the default app
     * is not yet initialized.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
