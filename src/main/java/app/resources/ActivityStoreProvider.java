package app.resources;

import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.MainActivity;

/**
 * Lazy supplier over MainActivity; kind 0 gives its default view-model factory, kind 1 its
 * ViewModelStore, and any other kind its default creation extras.
 */
public final class ActivityStoreProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
	
    public final int kind;
    public final MainActivity activity;

    public ActivityStoreProvider(MainActivity mainActivity, int i) {
    	super(0);
        this.kind = i;
        this.activity = mainActivity;
     
    }

    @Override
    public final Object invoke() {
    	switch (kind) {
        case 0:
            return activity.getDefaultViewModelProviderFactory();
        case 1:
            ViewModelStore viewModelStore = activity.getViewModelStore();
            // Rejects a null store before it is handed back.
            N5.g.e("viewModelStore", viewModelStore);
            return viewModelStore;
        default:
            return activity.getDefaultViewModelCreationExtras();
    	}
    }
}
