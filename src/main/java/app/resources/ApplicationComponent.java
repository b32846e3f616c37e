package app.resources;

/**
 * Root component. The providers are wrapped in u5.a_2.a, and the coroutine-scope provider is built
 * first because get on both managers reads it.
 */
public final class ApplicationComponent implements ApplicationInjector, p5.a_2, dagger.hilt.android.internal.managers.d, t5.a_2 {
    public final K.d appModule;
    public final ApplicationComponent self = this;
    public final C5.a_2 dispatcherProvider;
    public final C5.a_2 purchaseManagerProvider;
    public final C5.a_2 adManagerProvider;

    public ApplicationComponent(K.d appModule) {
        this.appModule = appModule;
        this.dispatcherProvider = u5.a_2.a(new ApplicationProvider(this, 1));
        this.purchaseManagerProvider = u5.a_2.a(new ApplicationProvider(this, 0));
        this.adManagerProvider = u5.a_2.a(new ApplicationProvider(this, 2));
    }
}
