/*
 * Sets up the application process: Hilt-style dependency injection, MultiDex on old platforms, the
 * night-mode setting, a database helper, and the startup coroutines. onCreate first calls
 * injectDependencies, which fills the billing, ad and coroutine-scope fields and then runs the
 * base onCreate. Four coroutines are launched on the injected scope, and three messaging topics
 * are subscribed. The static instance and the splashPending flag are shared with other code, such
 * as SplashScreenActivity.
 */
package com.syvonix.dailypositivefocus;

import app.callbacks.BindingCallback;

import app.resources.ApplicationComponent;
import app.resources.ApplicationStartupCoroutine;
import app.resources.AppContextRefreshCoroutine;
import app.resources.PurchaseRestoreCoroutine;
import app.resources.ApplicationInjector;
import app.resources.AdEnableCoroutine;

import app.billing.BillingManager;

import app.ads.AdManager;

import app.common.TopicListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.e_2;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.util.AppUtils;

import app.data.OfflineUploadHelper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.coroutines.EmptyCoroutineContext;


import app.logging.ErrorLogger;

public final class DailyPositiveFocusApplication extends Application implements GeneratedComponentManager {
    /**
     * Set in the constructor, so it refers to this object as soon as the platform creates it.
     */
    public static DailyPositiveFocusApplication instance;
    public final ApplicationComponentManager componentManager;
    public BillingManager billingManager;
    public AdManager adManager;
    /**
     * Guards injectDependencies so the providers are read only once.
     */
    public boolean injected;
    public CoroutineScope coroutineScope;
    /**
     * SplashScreenActivity sets this to false when it starts.
     */
    public boolean splashPending;

    public DailyPositiveFocusApplication() {
        this.injected = false;
        instance = this;
        // The component manager builds the generated component through this callback when
        // generatedComponent() first needs it.
        componentManager = new ApplicationComponentManager(new BindingCallback(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // On API 21 and above MultiDex is skipped after a log line. Below that, a missing
        // ApplicationInfo (a test context) also skips it. An install failure is rethrown as a
        // RuntimeException, which stops application startup.
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        if (Build.VERSION.SDK_INT >= 21) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
            }
            if (applicationInfo == null) {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            MultiDex.install(this);
        } catch (Exception e2) {
            Log.e("MultiDex", "MultiDex installation failure", e2);
            throw new RuntimeException("MultiDex installation failed (" + e2.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    /**
     * Reads the three fields from the generated component, then calls the base
     * Application.onCreate. Calling this twice would skip the injection but run the base onCreate
     * again.
     */
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) ((ApplicationInjector) componentManager.generatedComponent());
            this.billingManager = (BillingManager) applicationComponent.purchaseManagerProvider.get();
            this.adManager = (AdManager) applicationComponent.adManagerProvider.get();
            this.coroutineScope = (CoroutineScope) applicationComponent.dispatcherProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        injectDependencies();
        // With the dark-theme preference on, theme 3 selects MODE_NIGHT_YES (2) and any other
        // theme selects MODE_NIGHT_NO (1). With it off, the default night mode is left unchanged.
        if (AppUtils.isUseAppDarkTheme(com.bumptech.glide.MiscUtils.getAppContext())) {
            if (AppUtils.getThemeName(this) == 3) {
                AppCompatDelegate.setDefaultNightMode(2);
            } else {
                AppCompatDelegate.setDefaultNightMode(1);
            }
        }
        // Assigned to the static field before any of the coroutines below are launched.
        e_2.a = new OfflineUploadHelper(this, "DailyPositiveDBName8.db", null, 32);
        try {
            // coroutineScope is null only if injection did not set it. Then `throw null` raises a
            // NullPointerException, which the catch logs, so the next launch still runs.
            CoroutineScope coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the injected
                // scope's own context.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplicationStartupCoroutine(this, null));
            } else {
                N5.g.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
        try {
            CoroutineScope coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppContextRefreshCoroutine(this, null));
            } else {
                N5.g.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
        try {
            CoroutineScope coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseRestoreCoroutine(this, null));
            } else {
                N5.g.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
        // Unlike the launches, these calls are not wrapped in a try, so an exception here ends
        // onCreate before AdEnableCoroutine is launched.
        com.bumptech.glide.c_2.getFirebaseMessaging().subscribeToTopic("timepush").addOnCompleteListener(new TopicListener(4));
        com.bumptech.glide.c_2.getFirebaseMessaging().subscribeToTopic("notifications").addOnCompleteListener(new TopicListener(4));
        com.bumptech.glide.c_2.getFirebaseMessaging().subscribeToTopic("sale").addOnCompleteListener(new TopicListener(4));
        try {
            CoroutineScope coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                // The ad coroutine is launched last, after the startup, context-refresh and
                // purchase-restore coroutines.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdEnableCoroutine(this, null));
            } else {
                N5.g.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
    }
}
