package com.syvonix.dailypositivefocus;

import app.callbacks.BindingCallback;

import app.resources.ApplicationComponent;
import app.resources.ApplicationStartupCoroutine;
import app.resources.AppContextRefreshCoroutine;
import app.resources.PurchaseRestoreCoroutine;
import app.resources.GeneratedApplicationComponent;
import app.resources.AdEnableCoroutine;

import app.billing.BillingManager;

import app.ads.AdManager;

import app.common.TopicListener;

import V5.s_2;
import V5.u_2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.bumptech.glide.e_2;

import dagger.hilt.android.internal.managers.g;

import app.util.AppUtils;

import app.data.OfflineUploadHelper;

import q0.a_2;

import t5.b_2;

import java.io.File;
import java.util.HashSet;

import app.logging.ErrorLogger;

/**
 * Holds the process-wide static instance, set in the constructor, before onCreate, so it exists as
 * soon as the framework builds the application.
 */
public final class DailyPositiveFocusApplication extends Application implements b_2 {
    public static DailyPositiveFocusApplication instance;
    public final g componentManager;
    public BillingManager billingManager;
    public AdManager adManager;
    public boolean injected;
    public s_2 coroutineScope;
    public boolean splashPending;

    public DailyPositiveFocusApplication() {
        this.injected = false;
        instance = this;
        componentManager = new g(new BindingCallback(this, 2));
    }

    @Override
    public final Object a() {
        return componentManager.a();
    }

    /**
     * Installs MultiDex before anything else loads classes; skipped when the VM already supports
     * multidex or no ApplicationInfo is available.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet hashSet = a_2.a;
        Log.i("MultiDex", "Installing application");
        if (a_2.b) {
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
            a_2.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e2) {
            Log.e("MultiDex", "MultiDex installation failure", e2);
            throw new RuntimeException("MultiDex installation failed (" + e2.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    /**
     * The injected flag makes the provider lookups happen at most once; super.onCreate() runs on
     * every call regardless, so call this only from onCreate.
     */
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) ((GeneratedApplicationComponent) componentManager.a());
            this.billingManager = (BillingManager) applicationComponent.purchaseManagerProvider.get();
            this.adManager = (AdManager) applicationComponent.adManagerProvider.get();
            this.coroutineScope = (s_2) applicationComponent.dispatcherProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        injectDependencies();
        // Applies the stored dark-theme choice before any activity is created; theme name 3
        // selects mode 2, any other value mode 1.
        if (AppUtils.isUseAppDarkTheme(com.bumptech.glide.MiscUtils.getAppContext())) {
            if (AppUtils.getThemeName(this) == 3) {
                f.j_2.k(2);
            } else {
                f.j_2.k(1);
            }
        }
        // Must be set before the coroutines below start, in case they use this database helper.
        e_2.a = new OfflineUploadHelper(this, "DailyPositiveDBName8.db", null, 32);
        try {
            s_2 coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                // coroutineScope is filled only by injectDependencies; if it is null, N5.g.i
                // reports it and throw null raises an exception that the catch logs.
                u_2.j(coroutineScope, null, new ApplicationStartupCoroutine(this, null), 3);
            } else {
                checks.Intrinsics.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
        try {
            s_2 coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                u_2.j(coroutineScope, null, new AppContextRefreshCoroutine(this, null), 3);
            } else {
                checks.Intrinsics.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
        try {
            s_2 coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                u_2.j(coroutineScope, null, new PurchaseRestoreCoroutine(this, null), 3);
            } else {
                checks.Intrinsics.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
        // Unlike the launches, these subscriptions are not in a try, so an exception here
        // propagates out of onCreate and AdEnableCoroutine is never started.
        com.bumptech.glide.c_2.r().f("timepush").b(new TopicListener(4));
        com.bumptech.glide.c_2.r().f("notifications").b(new TopicListener(4));
        com.bumptech.glide.c_2.r().f("sale").b(new TopicListener(4));
        try {
            s_2 coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                u_2.j(coroutineScope, null, new AdEnableCoroutine(this, null), 3);
            } else {
                checks.Intrinsics.i("coroutineScope");
                throw null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logError();
        }
    }
}
