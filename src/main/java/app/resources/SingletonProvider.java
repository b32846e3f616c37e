package app.resources;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Provider that switches on the constructor index. 0 yields a new object on every get, and 1 to 3
 * return process singletons checked for null.
 */
public final class SingletonProvider implements C5.a_2 {
    public final int switchingProvider;

    public SingletonProvider() {
        switchingProvider = 0;
    }

    @Override
    public final Object get() {
        switch (switchingProvider) {
            case 0:
                return new r5.g();
            case 1:
                {
                    p4.a_2 configResolver = p4.a_2.e();
                    u2.a_2.f(configResolver);
                    return configResolver;
                }
            case 2:
                {
                    RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                    u2.a_2.f(remoteConfigManager);
                    return remoteConfigManager;
                }
            // Any index other than 0 to 2 falls through to the session manager and does not fail.
            default:
                {
                    SessionManager sessionManager = SessionManager.getInstance();
                    u2.a_2.f(sessionManager);
                    return sessionManager;
                }
        }
    }

    /**
     * The module argument is ignored; only the index selects what get returns.
     */
    public SingletonProvider(k4.m_2 module, int i) {
        switchingProvider = i;
    }
}
