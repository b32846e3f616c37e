package app.resources;

import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.MainActivity;

/**
 * Lazy supplier over MainActivity; kind 0 calls e(), kind 1 returns the ViewModelStore, and any
 * other kind calls f().
 */
public final class ActivityStoreProvider extends N5.h_2 implements M5.a_2 {
	
    public final int kind;
    public final MainActivity activity;

    public ActivityStoreProvider(MainActivity mainActivity, int i) {
    	super(0);
        this.kind = i;
        this.activity = mainActivity;
     
    }

    @Override
    public final Object b() {
    	switch (kind) {
        case 0:
            return activity.e();
        case 1:
            ViewModelStore viewModelStore = activity.h();
            // Rejects a null store before it is handed back.
            checks.Intrinsics.e("viewModelStore", viewModelStore);
            return viewModelStore;
        default:
            return activity.f();
    	}
    }
}
