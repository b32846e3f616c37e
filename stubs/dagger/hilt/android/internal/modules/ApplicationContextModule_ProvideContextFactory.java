package dagger.hilt.android.internal.modules;

import android.content.Context;

/**
 * Stand-in for the factory that Dagger's annotation processor generates beside
 * ApplicationContextModule (no annotation processing runs in this build): hands out the module's
 * context to the app's hand-written components.
 */
public final class ApplicationContextModule_ProvideContextFactory {
    private ApplicationContextModule_ProvideContextFactory() {
    }

    /**
     * A null context passes here; Dagger's factory throws.
     */
    public static Context provideContext(ApplicationContextModule module) {
        return module.provideContext();
    }
}
