package components;

import java.util.Set;

import providers.Result;

/**
 * Stand-in: firebase-components' ComponentContainer as the R8-merged com.bumptech.glide.c_2 sees it
 * (get = getService, setOf = getServices, getProvider = getResult, setOfProvider = getProvider).
 * Firebase is not available here.
 */
public interface ServiceProvider {
    Object getService(Class cls);

    Set getServices(Class cls);

    Result getResult(Class cls);

    Result getProvider(Class cls);
}
