package com.google.firebase.perf.config;

/**
 * Stand-in: Firebase Performance is not served here. The app's component provider hands out this
 * process singleton; it records nothing.
 */
public final class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
