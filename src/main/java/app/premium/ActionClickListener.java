package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.v_2;

import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

import coroutines.DispatcherPool;
import coroutines.Launcher;

import dispatch.MainDispatcherHolder;

import app.logging.ErrorLogger;

import checks.Intrinsics;

import scheduling.DefaultScheduler;

/**
 * One class serves three buttons, chosen by action: 0 starts a purchase, 1 opens the terms page,
 * and any other value opens the privacy page.
 */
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
                    Intrinsics.checkParameter("this$0", goPremiumActivity);
                    v_2 lifecycle = goPremiumActivity.r;
                    Intrinsics.checkExpression("<get-lifecycle>(...)", lifecycle);
                    // The scope is tied to the activity's lifecycle, so the purchase coroutine is
                    // cancelled if the activity is destroyed.
                    LifecycleCoroutineScopeImpl scope = L_2.e(lifecycle);
                    DefaultScheduler defaultScheduler = DispatcherPool.DEFAULT;
                    // StartPurchaseAction runs on the main dispatcher because it reads view state
                    // and may show a Toast.
                    Launcher.launch(scope, MainDispatcherHolder.MAIN, new StartPurchaseAction(goPremiumActivity, null), 2);
                    return;
                }
            case 1:
                {
                    int initialValue = GoPremiumActivity.INITIAL_VALUE;
                    Intrinsics.checkParameter("this$0", goPremiumActivity);
                    // startActivity throws when no installed app handles a VIEW intent. The error
                    // is only logged and the click has no other effect.
                    try {
                        goPremiumActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.publisher.example/index.php/terms-and-conditions/")));
                    } catch (Exception e) {
                        ErrorLogger.logError();
                    }
                    return;
                }
            // Every action value other than 0 and 1 lands here.
            default:
                {
                    int initialValue = GoPremiumActivity.INITIAL_VALUE;
                    Intrinsics.checkParameter("this$0", goPremiumActivity);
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
