/*
 * Starts the Mobile Ads SDK and loads the banner ad into the activity's banner view. The coroutine
 * machinery calls invoke, which builds a fresh instance through create and runs invokeSuspend
 * straight through, because the body never suspends. The handledIntent flag on
 * NotificationActivity is the shared state that stops a later run from initializing and loading
 * again once a load has been issued.
 */
package app.prompt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import app.callbacks.BindingCallback;
import app.alarm.databinding.ActivityBinding;
import app.logging.ErrorLogger;

public final class AdInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NotificationActivity activity;
    public final Context context;

    public AdInitCoroutine(NotificationActivity notificationActivity, Context context, Continuation continuation) {
        super(2, continuation);
        this.activity = notificationActivity;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdInitCoroutine(this.activity, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        AdInitCoroutine coroutine = (AdInitCoroutine) create(scope, (Continuation) continuationObject);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, so invoke always hands back Unit whatever
        // happened inside.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NotificationActivity notificationActivity = this.activity;
        // A failed resume result is rethrown here, before the try block, so the catch below never
        // sees it.
        ResultKt.throwOnFailure(result);
        try {
            // handledIntent is set only as the last step of the try block. If anything inside
            // throws an Exception or NoClassDefFoundError, it stays false and a later run tries
            // the whole sequence again.
            if (!notificationActivity.handledIntent) {
                MobileAds.initialize(this.context, new InitCompleteListener());
                // The banner view is reached through the binding's bannerLayout holder. An
                // AdListenerAdapter of kind 0 is attached before loadAd, so the fade-in in its
                // onAdLoaded applies to this request.
                ActivityBinding activityBinding = notificationActivity.binding;
                if (activityBinding == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((AdManagerAdView) ((BindingCallback) activityBinding.bannerLayout).owner).setAdListener(new AdListenerAdapter(notificationActivity, 0));
                AdRequest request = new AdRequest.Builder().build();
                N5.g.e("build(...)", request);
                ActivityBinding activityBinding2 = notificationActivity.binding;
                if (activityBinding2 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((AdManagerAdView) ((BindingCallback) activityBinding2.bannerLayout).owner).loadAd(request);
                notificationActivity.handledIntent = true;
            }
        } catch (Exception | NoClassDefFoundError e) {
            // Catching NoClassDefFoundError as well means a missing ads class is logged instead of
            // crashing the activity.
            ErrorLogger.error();
        }
        return Unit.INSTANCE;
    }
}
