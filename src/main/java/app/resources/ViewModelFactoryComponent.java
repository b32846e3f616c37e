/*
 * Serves as the activity-level Hilt component, created by ActivityRetainedComponent's activity
 * builder. Activities cast it to marker interfaces to reach the application providers for member
 * injection. It answers two requests. getHiltInternalFactoryFactory pairs a set of view-model
 * class names with a builder that produces a ViewModelProviders map. fragmentComponentBuilder
 * makes ActivityComponent instances parented on this one. The names in the key set equal the keys
 * of the map in ViewModelProviders, so adding a view model means updating both places.
 */
package app.resources;

import app.callbacks.CallbackHolder;
import app.callbacks.CallbackMarker;
import app.challenges.ChallengeStepMarker;
import app.challenges.ChallengesMarker;
import app.options.SettingsMarker;
import app.premium.PremiumMarker;
import app.prompt.PromptMarker;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Arrays;
import java.util.HashSet;

public final class ViewModelFactoryComponent implements MainActivityInjector, PromptMarker, ChallengesMarker, ChallengeStepMarker, PremiumMarker, SettingsMarker, CallbackMarker, CallbackHolder, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
    public final ApplicationComponent applicationComponent;
    /**
     * Self reference passed by the fragment builder as the parent of each new ActivityComponent.
     */
    public final ViewModelFactoryComponent self = this;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelFactoryComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The three class-name keys name the view models this component can create.
        HashSet<String> viewModelKeys = new HashSet<>(Arrays.asList("com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivityViewModel", "com.syvonix.dailypositivefocus.ui.viewmodel.MainActivityViewModel", "com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel"));
        // The saved-state handle and lifecycle passed in are ignored, since all three view models
        // are built with no constructor arguments.
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Each build() returns a fresh set of providers. Ids 0, 1 and 2 map to the
                // premium, main and themes view models in ViewModelProvider.get.
                ViewModelProviders providers = new ViewModelProviders();
                providers.goProViewModelProvider = new ViewModelProvider(0);
                providers.mainViewModelProvider = new ViewModelProvider(1);
                providers.themesViewModelProvider = new ViewModelProvider(2);
                return providers;
            }
        };
        // A new factory is made on every call. ActivityComponent forwards here, so the activity
        // and its fragments share these definitions but not the factory object.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, componentBuilder);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment argument is ignored; every fragment component is built from the
                // same root and this activity component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new ActivityComponent(applicationComponent, self);
            }
        };
    }
}
