/*
 * Serves as the root Hilt component for the whole process. It owns the application context module
 * and three cached providers, all backed by ApplicationProvider, which build a shared coroutine
 * scope, a billing manager and an ad manager. It also supplies the builder for retained-activity
 * components, which receive this root so deeper components reach the same providers.
 */
package app.resources;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

/**
 * Root component. The providers are wrapped in DoubleCheck.provider, and the coroutine-scope provider is built
 * first because get on both managers reads it.
 */
public final class ApplicationComponent implements ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationContextModule appModule;
    public final ApplicationComponent self = this;
    /**
     * Yields the shared CoroutineScope from ApplicationProvider index 1; both managers read this
     * one scope.
     */
    public final Provider dispatcherProvider;
    public final Provider purchaseManagerProvider;
    public final Provider adManagerProvider;

    public ApplicationComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Indexes map to ApplicationProvider.get branches: 1 for the scope, 0 for billing, 2 for
        // ads.
        this.dispatcherProvider = DoubleCheck.provider(new ApplicationProvider(this, 1));
        this.purchaseManagerProvider = DoubleCheck.provider(new ApplicationProvider(this, 0));
        this.adManagerProvider = DoubleCheck.provider(new ApplicationProvider(this, 2));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set supplies no override value for this Hilt flag.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder argument is ignored; each built component depends only on this root.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Every build() returns a new retained component, but the providers above stay
                // shared because each one gets this same root.
                return new ActivityRetainedComponent(self);
            }
        };
    }
}
