package app.resources;

import M3.Z_2;

import V5.g0_2;

import android.app.Application;

import app.ads.AdManager;
import app.billing.BillingManager;

/**
 * Application-scoped provider selected by index. 0 gives BillingManager, 1 gives the coroutine
 * scope, and 2 gives AdManager. Any other index throws AssertionError.
 */
public final class ApplicationProvider implements C5.a_2 {
    public final ApplicationComponent applicationComponent;
    public final int switchingProvider;

    public ApplicationProvider(ApplicationComponent applicationComponent, int i) {
        this.applicationComponent = applicationComponent;
        this.switchingProvider = i;
    }

    @Override
    public final Object get() {
        ApplicationComponent applicationComponent = this.applicationComponent;
        int switchingProvider = this.switchingProvider;

        if (switchingProvider != 0) {
            if (switchingProvider != 1) {
                if (switchingProvider != 2) {
                    throw new AssertionError(switchingProvider);
                }
                // A null application breaks the non-null contract of the provider, so it fails
                // fast with NullPointerException.
                Application application = Z_2.m(applicationComponent.appModule.p);
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // Both managers receive the shared scope from dispatcherProvider, so they run in
                // the same application-wide scope.
                V5.s_2 coroutineScope = (V5.s_2) applicationComponent.dispatcherProvider.get();
                checks.Intrinsics.f("coroutineScope", coroutineScope);
                return new AdManager(application, coroutineScope);
            }
            b6.d dispatcher = V5.B_2.a;
            if (dispatcher == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // The scope is a new job combined with the default dispatcher. Because a parent job is
            // passed as null, the scope has no parent.
            return V5.u_2.a(e6.c_2.f0(new g0_2(null), dispatcher));
        }

        Application application = Z_2.m(applicationComponent.appModule.p);
        if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        V5.s_2 coroutineScope = (V5.s_2) applicationComponent.dispatcherProvider.get();
        checks.Intrinsics.f("coroutineScope", coroutineScope);
        return new BillingManager(application, coroutineScope);
    }
}
