/*
 * Builds the premium upsell screen and keeps it in step with the user's status. onCreate applies
 * the saved color theme, inflates the layout and resolves every required view into a
 * GoPremiumBinding. It then shows or hides feature rows based on an intent extra and stored flags,
 * chooses the trial headline, preselects the annual plan, attaches click listeners and launches a
 * coroutine that loads prices. The injection component is created lazily behind a lock, and the
 * view model comes from a ViewModelLazy delegate built in the constructor. The binding field is
 * the shared state every step after inflation reads. onResume closes the screen as soon as the
 * user is premium.
 */
package com.syvonix.dailypositivefocus.ui.gopro;

import app.resources.ResourceIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringResources;
import app.resources.StyleIds;
import app.resources.ActivityInjectionCallback;

import app.alarm.databinding.GoPremiumBinding;
import androidx.lifecycle.ViewModelLazy;

import app.billing.BillingManager;

import checks.Intrinsics;
import runtime.NullChecks;
import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.ActionClickListener;
import app.premium.LoadPricesCoroutine;
import app.premium.SubscribeClickListener;
import app.premium.ToggleClickListener;
import app.premium.ViewModelSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

import dagger.hilt.internal.GeneratedComponentManager;

import app.util.AppUtils;

import app.ui.base.ViewFinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Implements GeneratedComponentManager, so injection code can get this activity's component
 * through generatedComponent(). The view model and the injection component are both created on
 * first use, not at construction, so no work happens here until the framework drives the
 * lifecycle.
 */
public final class GoPremiumActivity extends AppCompatActivity implements GeneratedComponentManager {
    public static final int INITIAL_VALUE;
    /**
     * Volatile, so a thread that reads it outside the lock in generatedComponent sees either null
     * or a fully built manager, never one that is half-constructed. It stays null until the first
     * call to generatedComponent and is never reset afterwards.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Read only through getPurchaseManager, which throws rather than returning null while the
     * field is unset. Nothing in this class assigns it, so it has to be set from outside before
     * the getter is first used.
     */
    public BillingManager purchaseManager;
    /**
     * Holds the views resolved in onCreate. It is null until every required view has been found.
     * Every later read checks it against null and goes to a throwing helper instead of passing
     * null on, so code added outside onCreate should keep that pattern.
     */
    public GoPremiumBinding binding;
    /**
     * Monitor that guards the one-time creation of componentManager. It is final, so every thread
     * locks the same object, and it is created with the instance, so it exists before any call to
     * generatedComponent.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Lazy handle on the screen's view model. Nothing is created when the activity is constructed;
     * the first getValue call, made through getViewModel, builds the instance and caches it for
     * every later call.
     */
    public final ViewModelLazy viewModelDelegate;

    static {
        INITIAL_VALUE = 0;
    }

    public GoPremiumActivity() {
        // Registered in the constructor because the listener fires when the activity's context
        // becomes available, which ComponentActivity does inside super.onCreate. The callback
        // therefore runs before any later line of onCreate, and it runs again if the activity
        // instance is ever given a context anew.
        addOnContextAvailableListener(new ActivityInjectionCallback(this, 4));
        // ViewModelLazy takes its arguments as class, store producer, factory producer, extras
        // producer. So the supplier with selector 0 fills the factory slot even though it is built
        // first, and selectors 1 and 2 fill the store and creation-extras slots. Reordering the
        // arguments below would silently pass the wrong supplier to each role.
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 0);
        // The Kotlin class reference identifies which view model the delegate asks the store for.
        // None of the three suppliers is called here. ViewModelLazy calls them on the first
        // getValue and keeps the resulting instance for later calls.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GoPremiumActivityViewModel.class),
                new ViewModelSupplier(this, 1),
                factoryProducer,
                new ViewModelSupplier(this, 2));
    }

    /**
     * Returns this activity's injection component and creates the manager on first use. Later
     * calls reuse the same manager, so every caller sees a single component for the lifetime of
     * this activity instance.
     */
    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily, once, under the lock.
        if (this.componentManager == null) {
            // Double-checked locking. The outer check skips the lock once the manager exists. The
            // inner check stops a second thread that was waiting on the lock from building another
            // manager after the first thread has already created one.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        // The field is non-null on every path that reaches this line. Building or reusing the
        // actual component is left to the manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with the Hilt activity factory and passes the
        // original factory in as the delegate. View models requested through the default factory
        // can then be built by the injection component, and other view models are built by the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Every view lookup has to succeed before the binding is built. On the first missing view, the
     * nested checks fall through to the end of the method, which throws with that view's resource
     * name. So on an incomplete layout nothing after setContentView runs: no listeners, no price
     * load and no content view.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // super.onCreate runs first because it dispatches the context-available listener
        // registered in the constructor and restores framework state. The theme and views set
        // afterwards depend on that having happened.
        super.onCreate(savedInstanceState);
        // getThemeName returns an int that the switch maps to a style. For example, 1 selects the
        // blue style and 2 the yellow style, while 0 and any unlisted value such as 5 or -1 both
        // fall back to the base no-action-bar style.
        int i = AppUtils.getThemeName(this);
        int iVal = switch (i) {
            case 0 -> StyleIds.Theme_DailyPositiveFocus_NoActionBar;
            case 1 -> StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar;
            case 2 -> StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar;
            default -> StyleIds.Theme_DailyPositiveFocus_NoActionBar;
        };
        // setTheme is called before the layout is inflated because inflation reads style
        // attributes from the current theme. Moving this call below the inflate call would leave
        // the views already created with the base theme's colors.
        setTheme(iVal);

        // Inflated with no parent and attachToRoot false, so the root is returned as a detached
        // view. Later it is cast to LinearLayout for the binding and passed to setContentView, so
        // the layout's root element has to stay a LinearLayout or that cast fails.
        final View inflate = getLayoutInflater().inflate(LayoutIds.go_premium_activity, null, false);
        // i2 always holds the ID being looked up, so a missing view can be reported by name.
        int i2 = ResourceIds.annual;
        // The same pattern repeats for every lookup below: store the next ID in i2, look up the
        // view, and go one level deeper only if the result is non-null. When several views are
        // missing, the first one in this sequence is the one reported, because i2 is not changed
        // after a failed lookup.
        final MaterialCardView annualBox = (MaterialCardView) ViewFinder.findRequiredView(inflate, i2);
        if (annualBox != null) {
            i2 = ResourceIds.annualAmount;
            final TextView annualAmount = (TextView) ViewFinder.findRequiredView(inflate, i2);
            if (annualAmount != null) {
                i2 = ResourceIds.annualLayout;
                final LinearLayout annualLayout = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                if (annualLayout != null) {
                    i2 = ResourceIds.annualOldAmount;
                    final TextView annualOldAmount = (TextView) ViewFinder.findRequiredView(inflate, i2);
                    if (annualOldAmount != null) {
                        i2 = ResourceIds.appBarLayout;
                        // The app bar layout is looked up as a required view even though the
                        // binding constructor does not take it. A layout without it still makes
                        // onCreate throw with the appBarLayout name.
                        final AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findRequiredView(inflate, i2);
                        if (appBarLayout != null) {
                            i2 = ResourceIds.endsSoon;
                            final MaterialTextView endsSoon = (MaterialTextView) ViewFinder.findRequiredView(inflate, i2);
                            if (endsSoon != null) {
                                i2 = ResourceIds.goPremiumButton;
                                final Button goPremiumButton = (Button) ViewFinder.findRequiredView(inflate, i2);
                                if (goPremiumButton != null) {
                                    i2 = ResourceIds.monthly;
                                    final MaterialCardView monthlyBox = (MaterialCardView) ViewFinder.findRequiredView(inflate, i2);
                                    if (monthlyBox != null) {
                                        i2 = ResourceIds.monthlyAmount;
                                        final TextView monthlyAmount = (TextView) ViewFinder.findRequiredView(inflate, i2);
                                        if (monthlyAmount != null) {
                                            i2 = ResourceIds.monthlyLayout;
                                            final LinearLayout monthlyLayout = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                            if (monthlyLayout != null) {
                                                i2 = ResourceIds.premiumAffirmationInfo1;
                                                // The ten info rows are looked up in a fixed order,
                                                // and each has to exist for the screen to open. A
                                                // layout missing any of them, premiumCancelInfo or
                                                // premiumSupportInfo included, makes onCreate throw
                                                // even though the binding below does not hold every
                                                // row.
                                                final LinearLayout ll1 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                if (ll1 != null) {
                                                    i2 = ResourceIds.premiumAffirmationInfo2;
                                                    final LinearLayout ll2 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                    if (ll2 != null) {
                                                        i2 = ResourceIds.premiumAffirmationInfo3;
                                                        final LinearLayout ll3 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                        if (ll3 != null) {
                                                            i2 = ResourceIds.premiumCancelInfo;
                                                            final LinearLayout ll4 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                            if (ll4 != null) {
                                                                i2 = ResourceIds.premiumChallengesInfo;
                                                                final LinearLayout ll5 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                                if (ll5 != null) {
                                                                    i2 = ResourceIds.premiumFullAccessToJournal;
                                                                    final LinearLayout ll6 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                                    if (ll6 != null) {
                                                                        i2 = ResourceIds.premiumQuestionsInfo1;
                                                                        final LinearLayout ll7 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                                        if (ll7 != null) {
                                                                            i2 = ResourceIds.premiumSupportInfo;
                                                                            final LinearLayout ll8 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                                            if (ll8 != null) {
                                                                                i2 = ResourceIds.premiumThemesInfo;
                                                                                final LinearLayout ll9 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                                                if (ll9 != null) {
                                                                                    i2 = ResourceIds.premiumThemesInfo10;
                                                                                    final LinearLayout ll10 = (LinearLayout) ViewFinder.findRequiredView(inflate, i2);
                                                                                    if (ll10 != null) {
                                                                                        i2 = ResourceIds.privacyPolicyText;
                                                                                        final MaterialTextView privacyPolicyText = (MaterialTextView) ViewFinder.findRequiredView(inflate, i2);
                                                                                        if (privacyPolicyText != null) {
                                                                                            i2 = ResourceIds.progressBarAnnual;
                                                                                            final ProgressBar progressBarAnnual = (ProgressBar) ViewFinder.findRequiredView(inflate, i2);
                                                                                            if (progressBarAnnual != null) {
                                                                                                i2 = ResourceIds.progressBarMonthly;
                                                                                                final ProgressBar progressBarMonthly = (ProgressBar) ViewFinder.findRequiredView(inflate, i2);
                                                                                                if (progressBarMonthly != null) {
                                                                                                    i2 = ResourceIds.termsAndConditions;
                                                                                                    final MaterialTextView termsAndConditions = (MaterialTextView) ViewFinder.findRequiredView(inflate, i2);
                                                                                                    if (termsAndConditions != null) {
                                                                                                        i2 = ResourceIds.titleUnlock;
                                                                                                        final MaterialTextView titleUnlock = (MaterialTextView) ViewFinder.findRequiredView(inflate, i2);
                                                                                                        if (titleUnlock != null) {
                                                                                                            i2 = ResourceIds.toolbar;
                                                                                                            final MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findRequiredView(inflate, i2);
                                                                                                            if (toolbar != null) {
                                                                                                                // The arguments must match GoPremiumBinding's
                                                                                                                // constructor position by position. Views of the
                                                                                                                // same type, such as the two amount TextViews or the
                                                                                                                // info LinearLayouts, can be swapped without a
                                                                                                                // compile error, which would silently route
                                                                                                                // visibility changes to the wrong row.
                                                                                                                this.binding = new GoPremiumBinding(
                                                                                                                        (LinearLayout) inflate,
                                                                                                                        annualBox,
                                                                                                                        annualAmount,
                                                                                                                        annualLayout,
                                                                                                                        annualOldAmount,
                                                                                                                        endsSoon,
                                                                                                                        goPremiumButton,
                                                                                                                        monthlyBox,
                                                                                                                        monthlyAmount,
                                                                                                                        monthlyLayout,
                                                                                                                        ll1,
                                                                                                                        ll2,
                                                                                                                        ll3,
                                                                                                                        ll6,
                                                                                                                        ll7,
                                                                                                                        ll10,
                                                                                                                        privacyPolicyText,
                                                                                                                        progressBarAnnual,
                                                                                                                        progressBarMonthly,
                                                                                                                        termsAndConditions,
                                                                                                                        titleUnlock,
                                                                                                                        toolbar
                                                                                                                );
                                                                                                                // The root becomes the content view only after every
                                                                                                                // view has resolved, so the toolbar passed to
                                                                                                                // setSupportActionBar is already part of the
                                                                                                                // window's hierarchy when it is installed.
                                                                                                                setContentView(inflate);
                                                                                                                // Any exception thrown while installing the toolbar
                                                                                                                // or setting its title is caught and discarded. The
                                                                                                                // rest of onCreate still runs, so the screen opens
                                                                                                                // but may have no up arrow and no title.
                                                                                                                try {
                                                                                                                    final GoPremiumBinding binding = this.binding;
                                                                                                                    if (binding == null) {
                                                                                                                        // The helper is expected to throw. The throw null
                                                                                                                        // that follows ends the branch, so Java's flow
                                                                                                                        // analysis treats binding as non-null afterwards.
                                                                                                                        // Because binding was assigned just above, this
                                                                                                                        // branch is not taken within onCreate. The same
                                                                                                                        // guard repeats before each binding access below.
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // The toolbar must be installed as the support
                                                                                                                    // action bar before getSupportActionBar can return
                                                                                                                    // it. Both later fetches re-read it and skip their
                                                                                                                    // step when the result is null, without failing.
                                                                                                                    this.setSupportActionBar(binding.toolbar);
                                                                                                                    ActionBar supportActionBar = this.getSupportActionBar();
                                                                                                                    if (supportActionBar != null) {
                                                                                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                    }
                                                                                                                    supportActionBar = this.getSupportActionBar();
                                                                                                                    if (supportActionBar != null) {
                                                                                                                        supportActionBar.setTitle(StringResources.premium_title);
                                                                                                                    }
                                                                                                                }
                                                                                                                catch (final Exception ex) {}
                                                                                                                // A null intent is handled like an intent without
                                                                                                                // the flag, so the default layout branch runs. For
                                                                                                                // example, a launch with no extras and a null intent
                                                                                                                // both show the second affirmation row.
                                                                                                                final Intent intent = this.getIntent();
                                                                                                                // The extra defaults to false, so a caller that does
                                                                                                                // not set it gets the full premium layout. When it
                                                                                                                // is true, the first question row is shown and all
                                                                                                                // three affirmation rows are hidden.
                                                                                                                // premiumFullAccessToJournal keeps its layout
                                                                                                                // default in this branch, because only the other
                                                                                                                // branch sets it.
                                                                                                                if (intent != null && intent.getBooleanExtra("SHOW_JUST_REMOVE_ADS", false)) {
                                                                                                                    final GoPremiumBinding binding2 = this.binding;
                                                                                                                    if (binding2 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                                                                                                                    // Hidden rows therefore take no space, and the rows
                                                                                                                    // that remain close up instead of leaving gaps.
                                                                                                                    binding2.premiumQuestionsInfo1.setVisibility(0);
                                                                                                                    final GoPremiumBinding binding3 = this.binding;
                                                                                                                    if (binding3 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding3.premiumAffirmationInfo1.setVisibility(8);
                                                                                                                    final GoPremiumBinding binding4 = this.binding;
                                                                                                                    if (binding4 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding4.premiumAffirmationInfo2.setVisibility(8);
                                                                                                                    final GoPremiumBinding binding5 = this.binding;
                                                                                                                    if (binding5 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding5.premiumAffirmationInfo3.setVisibility(8);
                                                                                                                    // The tenth themes row is hidden when the old locked
                                                                                                                    // background flag is set; otherwise it keeps its
                                                                                                                    // layout default. The same check appears in the
                                                                                                                    // other branch, so a change to this rule has to be
                                                                                                                    // made in both places.
                                                                                                                    if (AppUtils.isUseOldLockedBackground(this)) {
                                                                                                                        final GoPremiumBinding binding6 = this.binding;
                                                                                                                        if (binding6 == null) {
                                                                                                                            NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        binding6.premiumThemesInfo10.setVisibility(8);
                                                                                                                    }
                                                                                                                }
                                                                                                                else {
                                                                                                                    // Default branch. Only the second affirmation row is
                                                                                                                    // made visible, and the first and third are hidden.
                                                                                                                    // premiumQuestionsInfo1 is not touched here, so its
                                                                                                                    // visibility comes from the layout.
                                                                                                                    final GoPremiumBinding binding7 = this.binding;
                                                                                                                    if (binding7 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding7.premiumAffirmationInfo1.setVisibility(8);
                                                                                                                    final GoPremiumBinding binding8 = this.binding;
                                                                                                                    if (binding8 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding8.premiumAffirmationInfo2.setVisibility(0);
                                                                                                                    final GoPremiumBinding binding9 = this.binding;
                                                                                                                    if (binding9 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding9.premiumAffirmationInfo3.setVisibility(8);
                                                                                                                    // The journal-access row depends only on the
                                                                                                                    // new-price flag. isUseNewPrice true shows it and
                                                                                                                    // false removes it, in this branch only.
                                                                                                                    if (AppUtils.isUseNewPrice(this)) {
                                                                                                                        final GoPremiumBinding binding10 = this.binding;
                                                                                                                        if (binding10 == null) {
                                                                                                                            NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        binding10.premiumFullAccessToJournal.setVisibility(0);
                                                                                                                    }
                                                                                                                    else {
                                                                                                                        final GoPremiumBinding binding11 = this.binding;
                                                                                                                        if (binding11 == null) {
                                                                                                                            NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        binding11.premiumFullAccessToJournal.setVisibility(8);
                                                                                                                    }
                                                                                                                    if (AppUtils.isUseOldLockedBackground(this)) {
                                                                                                                        final GoPremiumBinding binding12 = this.binding;
                                                                                                                        if (binding12 == null) {
                                                                                                                            NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        binding12.premiumThemesInfo10.setVisibility(8);
                                                                                                                    }
                                                                                                                }
                                                                                                                // Calling getViewModel forces the lazy delegate to
                                                                                                                // create the view model now, before the
                                                                                                                // price-loading coroutine is launched. The returned
                                                                                                                // instance is not kept, and later calls receive the
                                                                                                                // same cached object.
                                                                                                                this.getViewModel();
                                                                                                                // isInTrialWindow is static and reads only stored
                                                                                                                // settings and the clock, so it does not need the
                                                                                                                // view model instance. It is computed once and
                                                                                                                // captured by the plan listeners, so a window that
                                                                                                                // ends while the screen stays open is not noticed
                                                                                                                // until onCreate runs again.
                                                                                                                final boolean inTrialWindow = GoPremiumActivityViewModel.isInTrialWindow(this);
                                                                                                                // promoText is fetched even outside the trial
                                                                                                                // window, because the annual-plan listener receives
                                                                                                                // it in every case, not only when the headline is
                                                                                                                // shown.
                                                                                                                final String promoText = ViewFinder.getLimitedTimeText(this);
                                                                                                                // Inside the window, the headline shows the sale
                                                                                                                // promo text, and the ends-soon label shows
                                                                                                                // promoText only when that text is non-empty. For
                                                                                                                // example, inside the window with promoText "" the
                                                                                                                // title is visible and the label is gone. Outside
                                                                                                                // the window both are gone, whatever promoText
                                                                                                                // holds.
                                                                                                                if (inTrialWindow) {
                                                                                                                    final GoPremiumBinding binding13 = this.binding;
                                                                                                                    if (binding13 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding13.titleUnlock.setVisibility(0);
                                                                                                                    final GoPremiumBinding binding14 = this.binding;
                                                                                                                    if (binding14 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    final TextView titleView = binding14.titleUnlock;
                                                                                                                    final String trialText = ViewFinder.getSalePromoText(this);
                                                                                                                    titleView.setText(trialText);
                                                                                                                    // The only emptiness test is length() greater than
                                                                                                                    // zero, so a promo text made of spaces still shows
                                                                                                                    // the label.
                                                                                                                    if (promoText.length() > 0) {
                                                                                                                        final GoPremiumBinding binding15 = this.binding;
                                                                                                                        if (binding15 == null) {
                                                                                                                            NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        binding15.endsSoon.setVisibility(0);
                                                                                                                        final GoPremiumBinding binding16 = this.binding;
                                                                                                                        if (binding16 == null) {
                                                                                                                            NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        binding16.endsSoon.setText(promoText);
                                                                                                                    }
                                                                                                                    else {
                                                                                                                        final GoPremiumBinding binding17 = this.binding;
                                                                                                                        if (binding17 == null) {
                                                                                                                            NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        binding17.endsSoon.setVisibility(8);
                                                                                                                    }
                                                                                                                }
                                                                                                                else {
                                                                                                                    final GoPremiumBinding binding18 = this.binding;
                                                                                                                    if (binding18 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding18.titleUnlock.setVisibility(8);
                                                                                                                    final GoPremiumBinding binding19 = this.binding;
                                                                                                                    if (binding19 == null) {
                                                                                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding19.endsSoon.setVisibility(8);
                                                                                                                }
                                                                                                                final GoPremiumBinding binding20 = this.binding;
                                                                                                                if (binding20 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The button label is set in code, so it replaces
                                                                                                                // any text defined for the button in the layout
                                                                                                                // whenever onCreate runs.
                                                                                                                binding20.goPremiumButton.setText(StringResources.label_subscribe);
                                                                                                                final GoPremiumBinding binding21 = this.binding;
                                                                                                                if (binding21 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The annual card starts checked and the monthly
                                                                                                                // card unchecked, so annual is the default plan
                                                                                                                // until the user taps monthly. These calls run on
                                                                                                                // every onCreate, so after recreation the selection
                                                                                                                // returns to annual.
                                                                                                                binding21.annual.setChecked(true);
                                                                                                                final GoPremiumBinding binding22 = this.binding;
                                                                                                                if (binding22 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The annual listener captures inTrialWindow and
                                                                                                                // promoText as they are at this point. The monthly
                                                                                                                // listener captures only inTrialWindow. Neither
                                                                                                                // value is re-read later, so both listeners act on
                                                                                                                // the state from when the screen was created.
                                                                                                                binding22.annual.setOnClickListener(new SubscribeClickListener(this, inTrialWindow, promoText));
                                                                                                                final GoPremiumBinding binding23 = this.binding;
                                                                                                                if (binding23 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                binding23.monthly.setChecked(false);
                                                                                                                final GoPremiumBinding binding24 = this.binding;
                                                                                                                if (binding24 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                binding24.monthly.setOnClickListener(new ToggleClickListener(this, inTrialWindow));
                                                                                                                // The cast relies on getLifecycle returning a
                                                                                                                // LifecycleRegistry instance. The non-null check on
                                                                                                                // the next line guards the value before it is used
                                                                                                                // to get the lifecycle coroutine scope.
                                                                                                                final LifecycleRegistry lifecycle = (LifecycleRegistry) this.getLifecycle();
                                                                                                                // The lifecycle scope is cancelled when the activity
                                                                                                                // is destroyed, so the launched price load stops
                                                                                                                // with the screen and does not outlive it.
                                                                                                                // Dispatchers.Main posts the start instead of
                                                                                                                // running it inline, so the coroutine's body begins
                                                                                                                // only after onCreate has returned.
                                                                                                                NullChecks.checkNotNullExpressionValue("<get-lifecycle>(...)", lifecycle);
                                                                                                                // The prices load on the main dispatcher, started
                                                                                                                // at once (CoroutineStart.DEFAULT) in the lifecycle
                                                                                                                // scope.
                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadPricesCoroutine(this, null));
                                                                                                                final GoPremiumBinding binding25 = this.binding;
                                                                                                                if (binding25 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The three ActionClickListener instances differ
                                                                                                                // only by the selector passed in: 0 for the
                                                                                                                // subscribe button, 1 for the terms link and 2 for
                                                                                                                // the privacy link. Changing a selector changes
                                                                                                                // which action a view triggers.
                                                                                                                binding25.goPremiumButton.setOnClickListener(new ActionClickListener(this, 0));
                                                                                                                final GoPremiumBinding binding26 = this.binding;
                                                                                                                if (binding26 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                binding26.termsAndConditions.setOnClickListener(new ActionClickListener(this, 1));
                                                                                                                final GoPremiumBinding binding27 = this.binding;
                                                                                                                if (binding27 == null) {
                                                                                                                    NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                binding27.privacyPolicyText.setOnClickListener(new ActionClickListener(this, 2));
                                                                                                                // This is the only normal exit. Reaching the code
                                                                                                                // after the nested blocks means some view lookup
                                                                                                                // returned null.
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i2 still holds the ID of the lookup that failed, and getResourceName turns it into the
        // package:type/entry form. For example, a layout without the toolbar produces a message
        // ending in id/toolbar, which points directly to the missing element.
        final String name = inflate.getResources().getResourceName(i2);
        // The NullPointerException escapes onCreate, so the activity does not finish starting.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        NullChecks.checkNotNullParameter("menu", menu);
        // Inflates the main menu resource into the options menu. Returning true tells the
        // framework to display it.
        this.getMenuInflater().inflate(MenuIds.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        NullChecks.checkNotNullParameter("item", menuItem);
        // Only this one fixed item ID is handled here, and it finishes the activity, closing the
        // screen. Every other item, including those from the main menu, goes to the superclass, so
        // this class takes no action on them.
        if (menuItem.getItemId() == 16908332) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate. If the user is
        // already premium, or isPremium became true while another screen was in front, the screen
        // closes itself instead of offering a purchase that is no longer needed.
        if (AppUtils.isPremium(this)) {
            this.finish();
        }
    }

    /**
     * Returns the billing manager. If the field is unset, the helper throws instead of handing out
     * null, so callers can use the result without a null check.
     */
    public final BillingManager getPurchaseManager() {
        final BillingManager manager = this.purchaseManager;
        if (manager == null) {
            NullChecks.throwUninitializedPropertyAccessException("purchaseManager");
            throw null;
        }
        return manager;
    }

    public final GoPremiumActivityViewModel getViewModel() {
        // Each call goes through the lazy delegate, which builds the view model on first access
        // and returns the same cached instance afterwards.
        return (GoPremiumActivityViewModel)this.viewModelDelegate.getValue();
    }

}
