package com.google.firebase.perf.config;

/**
 * Stand-in: Firebase Performance is not served here. The app's component provider hands out this
 * process singleton; it records nothing.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
