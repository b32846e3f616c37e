package com.google.firebase.perf.session;

/**
 * Stand-in: Firebase Performance is not served here. The app's component provider hands out this
 * process singleton; it records nothing.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
