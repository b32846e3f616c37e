/*
 * Serves as the Hilt retained-activity component, built from the root component and used to create
 * activity-level components. It holds one cached ActivityRetainedLifecycle. Its builder's build
 * step returns a new ViewModelFactoryComponent tied to both the root and this instance.
 */
package app.resources;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Retained-activity component. Its single provider is wrapped in DoubleCheck.provider, and the no-argument
 * SingletonProvider always selects index 0.
 */
public final class ActivityRetainedComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent {
    public final ApplicationComponent applicationComponent;
    /**
     * Reference used by the anonymous builder below as the parent passed to each new activity
     * component.
     */
    public final ActivityRetainedComponent self = this;
    public final Provider switchingProvider;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.switchingProvider = DoubleCheck.provider(new SingletonProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Cached by DoubleCheck, so every call on the same retained component returns one
        // RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) switchingProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity argument is ignored; what build() returns does not depend on it.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build() creates a fresh activity-level component, while the retained
                // lifecycle above stays shared across all of them.
                return new ViewModelFactoryComponent(applicationComponent, self);
            }
        };
    }
}
