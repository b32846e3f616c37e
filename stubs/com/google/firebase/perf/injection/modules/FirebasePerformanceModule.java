package com.google.firebase.perf.injection.modules;

/** Stand-in: Firebase Performance is not served here; the module is only passed to the app's provider. */
public final class FirebasePerformanceModule {
}
