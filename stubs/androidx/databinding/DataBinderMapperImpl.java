package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the mapper that the data-binding compiler generates into the app (here written by hand,
 * as that compiler does not run): it asks the app's own mapper, com.syvonix.dailypositivefocus.
 * DataBinderMapperImpl, and the mappers it depends on, for the binding of a layout. The app mapper
 * is looked up by name, as the runtime does for feature modules, so this class compiles while the
 * app mapper is still left out of the build (DataBindingUtil then finds no binding).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String APP_MAPPER = "com.syvonix.dailypositivefocus.DataBinderMapperImpl";

    private List<DataBinderMapper> mappers;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            try {
                // The library's generated class constructs the app mapper directly rather than
                // loading it by name.
                addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // the app mapper is not built yet: no layout has a binding
            }
        }
        return mappers;
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }
}
