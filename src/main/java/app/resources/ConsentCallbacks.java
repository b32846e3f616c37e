/*
 * Drives MainActivity's consent flow after an info update: success with an available form loads
 * it, a loaded form is shown only when consent is required, and otherwise the flow ends. Every
 * path that ends the flow records the form as shown through AppUtils, and all of them except the
 * form-load failure also restore the activity's orientation. The two success callbacks read
 * activity.consentForm, which must already hold the ConsentInformation.
 */
package app.resources;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.syvonix.dailypositivefocus.MainActivity;

import app.util.AppUtils;

public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

	public final MainActivity activity;

    public ConsentCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
    	// A form-load failure records the form as shown but, unlike the info-update failure, does
    	// not call restoreOrientation.
    	MainActivity this$0 = activity;
    	N5.g.f("this$0", this$0);
        AppUtils.setConsentFormShown(this$0);

    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm callback) {
    	 MainActivity this$0 = activity;
         N5.g.f("this$0", this$0);

    	ConsentInformation zzlVar = this$0.consentForm;
        N5.g.c(zzlVar);
        // Status 2 is ConsentInformation.ConsentStatus.REQUIRED; only then is the form displayed,
        // with a ConsentInfoRequester over the same activity receiving the dismissal.
        if (zzlVar.getConsentStatus() == 2) {
    	        	 callback.show(this$0,
    	   	                new ConsentInfoRequester(this$0));
        } else {
        		if(!AppUtils.isConsentFormShown(this$0)) {
      	           	this$0.restoreOrientation();
        		}

            AppUtils.setConsentFormShown(this$0);
            this$0.restoreOrientation();
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
    	MainActivity this$0 = activity;
    	N5.g.f("this$0", this$0);
        ConsentInformation zzlVar = this$0.consentForm;
        // Loads the form only when one exists and isConsentFormAvailable() reports it available; otherwise the flow
        // ends immediately.
        if (zzlVar != null && zzlVar.isConsentFormAvailable()) {

 	            // Two separate ConsentCallbacks over the same activity are registered, one as the
 	            // load-success listener and one as the load-failure listener.
 	            UserMessagingPlatform.loadConsentForm(this$0, new ConsentCallbacks(this$0), new ConsentCallbacks(this$0));

        } else {
            AppUtils.setConsentFormShown(this$0);
            this$0.restoreOrientation();

        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError consent) {
    	MainActivity this$0 = activity;
            N5.g.f("this$0", this$0);

            AppUtils.setConsentFormShown(this$0);

           this$0.restoreOrientation();

    }
}
