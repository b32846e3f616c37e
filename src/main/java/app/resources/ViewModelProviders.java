/*
 * Serves as the view-model component that exposes its three providers to Hilt as a map keyed by
 * fully qualified class name.
 */
package app.resources;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ViewModelProviders implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
    /**
     * Filled by the builder in ViewModelFactoryComponent right after construction; read before
     * that, the map would hold null values.
     */
    public ViewModelProvider goProViewModelProvider;
    public ViewModelProvider mainViewModelProvider;
    public ViewModelProvider themesViewModelProvider;

    @Override
    public final Map getHiltViewModelMap() {
        // A new map on each call; its three keys match the key set built in
        // ViewModelFactoryComponent.
        HashMap map = new HashMap();
        map.put("com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivityViewModel", goProViewModelProvider);
        map.put("com.syvonix.dailypositivefocus.ui.viewmodel.MainActivityViewModel", mainViewModelProvider);
        map.put("com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel", themesViewModelProvider);
        return map;
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // None of these view models uses assisted injection, so the assisted map is empty.
        return Collections.emptyMap();
    }
}
