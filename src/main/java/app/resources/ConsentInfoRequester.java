package app.resources;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.syvonix.dailypositivefocus.MainActivity;

/**
 * Runs once consent info has been requested. It asks for the consent form with one
 * ConsentCallbacks for success and a separate one for failure.
 */
public final class ConsentInfoRequester implements r3.b_2 {
    public final MainActivity activity;

    public ConsentInfoRequester(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void a() {
        int i = MainActivity.PURPLE_THEME_INDEX;
        MainActivity mainActivity = activity;
        checks.Intrinsics.f("this$0", mainActivity);
        ConsentCallbacks consentCallbacks = new ConsentCallbacks(mainActivity);
        ConsentCallbacks consentCallbacks2 = new ConsentCallbacks(mainActivity);
        // Both callbacks are separate instances tied to the same activity.
        zzc.a(mainActivity).c().b(consentCallbacks, consentCallbacks2);
    }
}
