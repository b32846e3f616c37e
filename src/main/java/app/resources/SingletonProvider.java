/*
 * Switching provider whose index picks what get returns: a new RetainedLifecycleImpl for 0. Index
 * 1 returns the Firebase Performance ConfigResolver, 2 returns RemoteConfigManager, and every
 * other value returns SessionManager.
 */
package app.resources;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Preconditions;

public final class SingletonProvider implements javax.inject.Provider {
    public final int switchingProvider;

    public SingletonProvider() {
        switchingProvider = 0;
    }

    @Override
    public final Object get() {
        switch (switchingProvider) {
            case 0:
                // A new object on every get; ActivityRetainedComponent wraps this provider in
                // DoubleCheck to share one instance.
                return new RetainedLifecycleImpl();
            case 1:
                {
                    ConfigResolver configResolver = ConfigResolver.getInstance();
                    // A null from getInstance fails here with an error instead of reaching the
                    // caller.
                    Preconditions.checkNotNullFromProvides(configResolver);
                    return configResolver;
                }
            case 2:
                {
                    RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                    Preconditions.checkNotNullFromProvides(remoteConfigManager);
                    return remoteConfigManager;
                }
            // Default covers 3 and every other unlisted index, all returning the SessionManager
            // singleton.
            default:
                {
                    SessionManager sessionManager = SessionManager.getInstance();
                    Preconditions.checkNotNullFromProvides(sessionManager);
                    return sessionManager;
                }
        }
    }

    /**
     * The module argument is not stored or used; only the index is kept.
     */
    public SingletonProvider(FirebasePerformanceModule module, int i) {
        switchingProvider = i;
    }
}
