package com.google.firebase.perf.config;

/**
 * Stand-in: Firebase Performance's RemoteConfigManager singleton, which
 * app/resources/SingletonProvider hands out. It fetches nothing.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
