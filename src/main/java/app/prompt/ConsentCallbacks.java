/*
 * Handles the User Messaging Platform consent flow for NotificationActivity. An info-update
 * success or failure decides whether a consent form is loaded or the form is simply recorded as
 * shown, and a loaded form is shown at once. One class serves all three listener roles, and the
 * activity's consentForm field supplies the ConsentInformation that the update callbacks read.
 */
package app.prompt;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import app.logging.ErrorLogger;
import app.util.AppUtils;

public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final NotificationActivity activity;

    public ConsentCallbacks(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        int i = NotificationActivity.UNSET_VALUE;
        NotificationActivity activity = this.activity;
        N5.g.f("this$0", activity);
        // The form is recorded as shown when the dismissal callback runs, whether or not it
        // reports a FormError.
        consentForm.show(activity, formError -> AppUtils.setConsentFormShown(activity));
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        int i = NotificationActivity.UNSET_VALUE;
        NotificationActivity activity = this.activity;
        N5.g.f("this$0", activity);
        ConsentInformation consentInfo = activity.consentForm;
        Integer num = null;
        if (consentInfo != null) {
            num = consentInfo.getConsentStatus();
        }
        ErrorLogger.debug();
        // Only when consentInfo.getConsentStatus() returns 1 or 3 is the form recorded as shown. A null
        // consentForm or any other value leaves it unrecorded.
        if ((num != null && num.intValue() == 1) || (num != null && num.intValue() == 3)) {
            AppUtils.setConsentFormShown(activity);
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int i = NotificationActivity.UNSET_VALUE;
        NotificationActivity activity = this.activity;
        N5.g.f("this$0", activity);
        ConsentInformation consentInfo = activity.consentForm;
        // A form load failure only goes to ErrorLogger.logError, so in that case the form is not
        // recorded as shown.
        if (consentInfo != null && consentInfo.isConsentFormAvailable()) {
            // When a form is available, a fresh ConsentCallbacks is passed on, so later results come back
            // into this class.
            UserMessagingPlatform.loadConsentForm(activity, new ConsentCallbacks(activity), formError -> ErrorLogger.logError(formError));
        } else {
            // Having no form to show, or no ConsentInformation at all, also counts as shown.
            AppUtils.setConsentFormShown(activity);
        }
    }
}
