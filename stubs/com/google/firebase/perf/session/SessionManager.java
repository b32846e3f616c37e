package com.google.firebase.perf.session;

/**
 * Stand-in: Firebase Performance's SessionManager singleton, which app/resources/SingletonProvider
 * hands out. It tracks no sessions.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
