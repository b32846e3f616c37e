/*
 * Handles the taps on the premium screen, chosen by the action code fixed at construction. Code 0
 * starts a purchase by launching StartPurchaseAction in the activity's lifecycle coroutine scope.
 * Code 1 opens the terms page in a browser through an ACTION_VIEW intent, and any other code opens
 * the privacy page the same way.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleRegistry;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import app.logging.ErrorLogger;

import checks.Intrinsics;
import runtime.NullChecks;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final GoPremiumActivity activity;

    public ActionClickListener(GoPremiumActivity goPremiumActivity, int action) {
        this.action = action;
        this.activity = goPremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        GoPremiumActivity goPremiumActivity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int initialValue = GoPremiumActivity.INITIAL_VALUE;
                    NullChecks.checkParameter("this$0", goPremiumActivity);
                    LifecycleRegistry lifecycle = (LifecycleRegistry) goPremiumActivity.getLifecycle();
                    NullChecks.checkExpression("<get-lifecycle>(...)", lifecycle);
                    // The lifecycle scope cancels the launched coroutine when the activity is
                    // destroyed, so a purchase started by a tap does not run past the screen.
                    LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycle);
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    // The main dispatcher runs the body on the UI thread, where
                    // StartPurchaseAction reads the binding and may show a toast. The null
                    // continuation only makes a template; launch calls its create to build the
                    // instance that runs and receives the scope.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartPurchaseAction(goPremiumActivity, null));
                    return;
                }
            case 1:
                {
                    int initialValue = GoPremiumActivity.INITIAL_VALUE;
                    NullChecks.checkParameter("this$0", goPremiumActivity);
                    // Any exception from startActivity, such as having no app that can open the
                    // link, is logged and the tap then does nothing more.
                    try {
                        goPremiumActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.publisher.example/index.php/terms-and-conditions/")));
                    } catch (Exception e) {
                        ErrorLogger.logError();
                    }
                    return;
                }
            // Every code other than 0 and 1 lands here, so an unexpected code opens the privacy
            // page instead of failing.
            default:
                {
                    int initialValue = GoPremiumActivity.INITIAL_VALUE;
                    NullChecks.checkParameter("this$0", goPremiumActivity);
                    try {
                        goPremiumActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.publisher.example/index.php/privacy-policy/")));
                    } catch (Exception e) {
                        ErrorLogger.logError();
                    }
                    return;
                }
        }
    }
}
