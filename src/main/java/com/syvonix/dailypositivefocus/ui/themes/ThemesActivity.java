/*
 * Hosts the themes screen: it inflates a layout holding an app bar, a toolbar and a fragment
 * container, installs the toolbar as the action bar with an up arrow, and on first creation places
 * a fragment in the container. Four click handlers store a theme number, change the night mode,
 * then re-apply the style and recreate the activity. applyTheme turns the stored number into a
 * style resource. The up button swaps a fragment tagged "SetFontFragment" for a new
 * DailyPositiveThemesFragment, or finishes the activity when no such fragment is found.
 */
package com.syvonix.dailypositivefocus.ui.themes;

import app.resources.ResourceIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringResources;
import app.resources.StyleIds;
import app.resources.ActivityInjectionCallback;

import checks.Intrinsics;
import checks.NullChecks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

import app.util.AppUtils;

import layouts.ActivityThemesBinding;

import app.callbacks.BackgroundPickerActivity;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.ViewFinder;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ActionBar;

import dagger.hilt.android.components.ActivityComponent;

public final class ThemesActivity extends BackgroundPickerActivity {
    /**
     * Guards injectIfNeeded so its body runs at most once per instance.
     */
    public boolean injected6 = false;
    /**
     * Built in onCreate only after all three required child views are found.
     */
    public ActivityThemesBinding binding;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected6) {
            this.injected6 = true;
            ((ActivityComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set before the layout is inflated, so views created below pick up the
        // chosen theme's attributes.
        this.applyTheme();
        View view = this.getLayoutInflater().inflate(LayoutIds.themes_activity, null, false);
        int n = ResourceIds.appBarLayout;
        // n always holds the id currently being checked, so when a lookup fails the exception at
        // the end names that view; for example, a missing toolbar gives "Missing required view
        // with ID: " plus the toolbar's resource name.
        if ((AppBarLayout) ViewFinder.findChildViewById(view, n) != null) {
            n = ResourceIds.root_container;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, n);
            if (frameLayout != null) {
                n = ResourceIds.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, n);
                if (materialToolbar != null) {
                    // The inflated root must be a LinearLayout; the binding and setContentView
                    // both use it.
                    LinearLayout linearLayout = (LinearLayout) view;
                    this.binding = new ActivityThemesBinding(linearLayout, frameLayout, materialToolbar);
                    this.setContentView(linearLayout);
                    ActivityThemesBinding activityThemesBinding = this.binding;
                    if (activityThemesBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    String title = this.getString(StringResources.menu_themes);
                    ((MaterialToolbar) activityThemesBinding.toolbar).setTitle(title);
                    ActivityThemesBinding activityThemesBinding2 = this.binding;
                    if (activityThemesBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    this.setSupportActionBar((MaterialToolbar) activityThemesBinding2.toolbar);
                    ActionBar actionBar = this.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    // Runs only on a fresh start; after recreation the fragment manager restores
                    // the fragments that were there. A fragment already in the container is
                    // reused, and otherwise a new DailyPositiveThemesFragment is placed.
                    if (bundle == null) {
                        Fragment fragment = this.getSupportFragmentManager().findFragmentById(ResourceIds.root_container);
                        Fragment target = fragment == null ? new DailyPositiveThemesFragment() : fragment;
                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(ResourceIds.root_container, target, null);
                        transaction.setReorderingAllowed(true);
                        // commitAllowingStateLoss does not throw if state has already been saved;
                        // the transaction can then be lost.
                        transaction.commitAllowingStateLoss();
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores theme 2, which applyTheme maps to the yellow style. When the app's own dark theme is
     * on, night mode is first set to 1, MODE_NIGHT_NO, so the light style shows.
     */
    public final void onChangeYellowThemeClicked(View object) {
        NullChecks.checkParameterNotNull("view", object);
        ((ThemesViewModel) new ViewModelProvider(this).get(ThemesViewModel.class)).setDarkModeSelected(true);
        boolean bl = AppUtils.isUseAppDarkTheme(this);
        if (bl) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        AppUtils.setThemeName(this, 2);
        this.applyTheme();
        // recreate rebuilds the activity, so onCreate runs again and applies the newly stored
        // theme to freshly inflated views.
        this.recreate();
    }

    /**
     * Stores theme 0, the default style, with the same switch to MODE_NIGHT_NO when the app dark
     * theme is on.
     */
    public final void onChangePurpleThemeClicked(View object) {
        NullChecks.checkParameterNotNull("view", object);
        ((ThemesViewModel) new ViewModelProvider(this).get(ThemesViewModel.class)).setSystemModeSelected(true);
        boolean bl = AppUtils.isUseAppDarkTheme(this);
        if (bl) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        AppUtils.setThemeName(this, 0);
        this.applyTheme();
        this.recreate();
    }

    /**
     * Forces night mode 2, MODE_NIGHT_YES, whatever the earlier setting. Stored theme 3 reaches
     * the fallback branch of applyTheme, so the dark look comes from night mode rather than a
     * dedicated style.
     */
    public final void onChangeDarkThemeClicked(View object) {
        NullChecks.checkParameterNotNull("view", object);
        ((ThemesViewModel) new ViewModelProvider(this).get(ThemesViewModel.class)).setNightModeSelected(true);
        AppUtils.setThemeName(this, 3);
        AppCompatDelegate.setDefaultNightMode(2);
        this.applyTheme();
        this.recreate();
    }

    /**
     * Stores theme 1, which applyTheme maps to the blue style.
     */
    public final void onChangeBlueThemeClicked(View object) {
        NullChecks.checkParameterNotNull("view", object);
        ((ThemesViewModel) new ViewModelProvider(this).get(ThemesViewModel.class)).setLightModeSelected(true);
        boolean bl = AppUtils.isUseAppDarkTheme(this);
        if (bl) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        AppUtils.setThemeName(this, 1);
        this.applyTheme();
        this.recreate();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        NullChecks.checkParameterNotNull("menu", menu);
        // Returning true makes the inflated menu visible.
        this.getMenuInflater().inflate(MenuIds.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem object) {
        NullChecks.checkParameterNotNull("item", object);
        // android.R.id.home is the up arrow enabled in onCreate. It is handled here and true is
        // returned so the superclass does not act on it too.
        if (object.getItemId() == android.R.id.home) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("SetFontFragment");
            if (fragment != null) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                DailyPositiveThemesFragment dailyPositiveThemesFragment = new DailyPositiveThemesFragment();
                transaction.replace(ResourceIds.root_container, dailyPositiveThemesFragment, null);
                transaction.commitAllowingStateLoss();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(object);
    }

    public final void applyTheme() {
        int n = AppUtils.getThemeName(this);
        // Maps 1 to blue, 2 to yellow, and 0, 3 or any other value to the default style; for
        // example, after the dark handler stores 3 the default style is chosen.
        int n2 = n != 0 ? (n != 1 ? (n != 2 ? StyleIds.Theme_DailyPositiveFocus_NoActionBar : StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar) : StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar) : StyleIds.Theme_DailyPositiveFocus_NoActionBar;
        this.setTheme(n2);
    }

    /**
     * Registers the callback in the constructor, so it is already in place when the activity's
     * context first becomes available.
     */
    public ThemesActivity() {
        this.addOnContextAvailableListener(new ActivityInjectionCallback(this, 8));
    }
}
