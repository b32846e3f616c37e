/*
 * Listener that reacts to a consent form being dismissed by loading a new consent form for the
 * main activity.
 */
package app.resources;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.syvonix.dailypositivefocus.MainActivity;

public final class ConsentInfoRequester implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentInfoRequester(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        int i = MainActivity.PURPLE_THEME_INDEX;
        MainActivity mainActivity = activity;
        N5.g.f("this$0", mainActivity);
        // Two separate callback objects act as the success and failure listeners of
        // loadConsentForm, both bound to the same activity.
        ConsentCallbacks consentCallbacks = new ConsentCallbacks(mainActivity);
        ConsentCallbacks consentCallbacks2 = new ConsentCallbacks(mainActivity);
        // The FormError is not checked, so a new form load starts whether or not the dismissal
        // carried an error.
        UserMessagingPlatform.loadConsentForm(mainActivity, consentCallbacks, consentCallbacks2);
    }
}
