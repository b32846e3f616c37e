package com.google.firebase.perf.config;

/**
 * Stand-in: Firebase Performance's ConfigResolver singleton, which app/resources/SingletonProvider
 * hands out. It holds no configuration: performance monitoring does not run here.
 */
public final class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
