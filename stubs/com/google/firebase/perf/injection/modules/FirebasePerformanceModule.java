package com.google.firebase.perf.injection.modules;

/**
 * Stand-in: Firebase Performance's Dagger module type, only passed to app/resources/SingletonProvider's
 * constructor, which ignores it.
 */
public final class FirebasePerformanceModule {
    private FirebasePerformanceModule() {
    }
}
