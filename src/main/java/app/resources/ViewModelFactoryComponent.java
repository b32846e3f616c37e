package app.resources;

import app.callbacks.CallbackHolder;
import app.callbacks.CallbackMarker;
import app.challenges.ChallengeStepMarker;
import app.challenges.ChallengesMarker;
import app.options.SettingsMarker;
import app.premium.PremiumMarker;
import app.prompt.PromptMarker;

/**
 * View-model-level component. It holds both parent components so that bindings scoped to the
 * application and to the retained activity can be reached from here.
 */
public final class ViewModelFactoryComponent implements MainActivityInjector, PromptMarker, ChallengesMarker, ChallengeStepMarker, PremiumMarker, SettingsMarker, CallbackMarker, CallbackHolder, r5.a_2, dagger.hilt.android.internal.managers.h_2, t5.a_2 {
    public final ApplicationComponent applicationComponent;
    public final ViewModelFactoryComponent self = this;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelFactoryComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public final com.google.android.gms.internal.measurement.v_2 a() {
        // The three class-name keys name the view models this component can create. The 3 is the
        // count and must match the number of names passed.
        t3.f_2 viewModelKeys = t3.f_2.o(3, "com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivityViewModel", "com.syvonix.dailypositivefocus.ui.viewmodel.MainActivityViewModel", "com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel");
        r4.b_2 componentBuilder = new r4.b_2();
        // The 17 is passed through unchanged and is not interpreted here.
        return new com.google.android.gms.internal.measurement.v_2(viewModelKeys, 17, componentBuilder);
    }
}
