package app.resources;

/**
 * Retained-activity component. Its single provider is wrapped in u5.a_2.a, and the no-argument
 * SingletonProvider always selects index 0.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, t5.a_2 {
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent self = this;
    public final C5.a_2 switchingProvider;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.switchingProvider = u5.a_2.a(new SingletonProvider());
    }
}
