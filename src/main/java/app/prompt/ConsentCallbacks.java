package app.prompt;

import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import callback.IntCallback;
import app.logging.ErrorLogger;
import app.util.AppUtils;

/**
 * One object serves three consent callbacks for the activity. Most paths end with the form
 * recorded as shown.
 */
public final class ConsentCallbacks implements r3.d, r3.c_2, r3.h_2 {

    public final NotificationActivity activity;

    public ConsentCallbacks(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void a() {
        int i = NotificationActivity.UNSET_VALUE;
        NotificationActivity activity = this.activity;
        checks.Intrinsics.f("this$0", activity);
        AppUtils.setConsentFormShown(activity);
    }

    @Override
    public void b(zzbe error) {
        int i = NotificationActivity.UNSET_VALUE;
        NotificationActivity activity = this.activity;
        checks.Intrinsics.f("this$0", activity);
        zzl consentInfo = activity.consentForm;
        Integer num = null;
        if (consentInfo != null) {
            num = consentInfo.a();
        }
        ErrorLogger.debug();
        // Only when consentInfo.a() returns 1 or 3 is the form recorded as shown. A null
        // consentForm or any other value leaves it unrecorded.
        if ((num != null && num.intValue() == 1) || (num != null && num.intValue() == 3)) {
            AppUtils.setConsentFormShown(activity);
        }
    }

    @Override
    public void c() {
        int i = NotificationActivity.UNSET_VALUE;
        NotificationActivity activity = this.activity;
        checks.Intrinsics.f("this$0", activity);
        zzl consentInfo = activity.consentForm;
        if (consentInfo != null && consentInfo.b()) {
            // When b() is true, a fresh ConsentCallbacks is passed on, so later results come back
            // into this class.
            zzc.a(activity).c().b(new ConsentCallbacks(activity), new IntCallback(6));
        } else {
            AppUtils.setConsentFormShown(activity);
        }
    }
}
