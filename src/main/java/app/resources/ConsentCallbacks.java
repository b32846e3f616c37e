package app.resources;

import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.syvonix.dailypositivefocus.MainActivity;

import app.util.AppUtils;
import r3.d;
import r3.c_2;
import r3.h_2;
import r3.g;

/**
 * One object serves as several consent-flow callbacks for MainActivity; every path ends by marking
 * the form shown and restoring orientation.
 */
public final class ConsentCallbacks implements d, c_2, h_2, g {

	public final MainActivity activity;

    public ConsentCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    	MainActivity this$0 = activity;
    	checks.Intrinsics.f("this$0", this$0);
        AppUtils.setConsentFormShown(this$0);

    }

    @Override
    public void b(zzbe callback) {
    	 MainActivity this$0 = activity;
         checks.Intrinsics.f("this$0", this$0);

    	zzl zzlVar = this$0.consentForm;
        checks.Intrinsics.c(zzlVar);
        // Status 2 means the form must be shown, so it is displayed and a fresh requester handles
        // its result; any other status skips the form.
        if (zzlVar.a() == 2) {
    	        	 callback.a(this$0,
    	   	                new ConsentInfoRequester(this$0));
        } else {
        		// restoreOrientation may run twice on the first pass; the call after
        		// setConsentFormShown always runs.
        		if(!AppUtils.isConsentFormShown(this$0)) {
      	           	this$0.restoreOrientation();
        		}

            AppUtils.setConsentFormShown(this$0);
            this$0.restoreOrientation();
        }
    }

    @Override
    public void c() {
    	MainActivity this$0 = activity;
    	checks.Intrinsics.f("this$0", this$0);
        zzl zzlVar = this$0.consentForm;
        // Loads the form only when one exists and b() reports it available; otherwise the flow
        // ends immediately.
        if (zzlVar != null && zzlVar.b()) {

 	            zzc.a(this$0)
        .c()
        .b(new ConsentCallbacks(this$0), new ConsentCallbacks(this$0));

        } else {
            AppUtils.setConsentFormShown(this$0);
            this$0.restoreOrientation();

        }
    }

    @Override
    public void h(i1.a_2 consent) {
    	MainActivity this$0 = activity;
            checks.Intrinsics.f("this$0", this$0);

            AppUtils.setConsentFormShown(this$0);

           this$0.restoreOrientation();

    }
}
