/*
 * Switching provider that builds one of three application-wide objects chosen by an index: 0 a
 * BillingManager, 1 a CoroutineScope, 2 an AdManager. Both managers resolve the Application from
 * the context module and read the scope from the component's dispatcherProvider. Creating either
 * manager therefore also creates the scope if it does not exist yet. No caching happens here;
 * ApplicationComponent wraps each instance in DoubleCheck.
 */
package app.resources;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import android.app.Application;

import app.ads.AdManager;
import app.billing.BillingManager;

public final class ApplicationProvider implements javax.inject.Provider {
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
                    // Any index other than 0, 1 or 2, for example 3, fails with an AssertionError
                    // carrying that index.
                    throw new AssertionError(switchingProvider);
                }
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule));
                // A null Application is rejected here instead of being passed into the manager's
                // constructor.
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // Cached through DoubleCheck, so the AdManager and the BillingManager share one
                // scope instance.
                CoroutineScope coroutineScope = (CoroutineScope) applicationComponent.dispatcherProvider.get();
                N5.g.f("coroutineScope", coroutineScope);
                return new AdManager(application, coroutineScope);
            }
            // Dispatchers.Default runs the scope's work on a shared background thread pool.
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            if (dispatcher == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // The scope's parent is a plain Job with no parent of its own, combined with the
            // Default dispatcher; with a plain Job, a failing child cancels the whole scope.
            return CoroutineScopeKt.CoroutineScope(((CoroutineContext) JobKt.Job(null)).plus(dispatcher));
        }

        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule));
        if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // Same scope lookup as the ad branch, so billing work runs in the one shared scope.
        CoroutineScope coroutineScope = (CoroutineScope) applicationComponent.dispatcherProvider.get();
        N5.g.f("coroutineScope", coroutineScope);
        return new BillingManager(application, coroutineScope);
    }
}
