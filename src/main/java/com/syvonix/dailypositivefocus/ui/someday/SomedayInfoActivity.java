/*
 * Hosts the detail screen for one someday task. onCreate applies one of three themes and inflates
 * a layout with an app bar, a frame container and a toolbar. The toolbar becomes an action bar
 * with an up arrow, and the task label as its title. A task id extra is required: without it the
 * activity finishes at once. With it, and only on a fresh start, a task info fragment carrying
 * that id is placed in the container. The options menu is inflated from the main menu resource.
 */
package com.syvonix.dailypositivefocus.ui.someday;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.internal.measurement.h1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.util.AppUtils;

import app.callbacks.BackgroundPickerActivity;

import app.ui.base.ViewFinder;

public final class SomedayInfoActivity extends BackgroundPickerActivity {
    public h1 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int themeId;
        super.onCreate(savedInstanceState);
        // Index 0, 1 or 2 picks the default, blue or yellow no-action-bar theme; any other value
        // uses the default.
        switch (AppUtils.themeName(this)) {
            case 0:
                themeId = StyleIds.Theme_DailyPositiveFocus_NoActionBar;
                break;
            case 1:
                themeId = StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar;
                break;
            case 2:
                themeId = StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar;
                break;
            default:
                themeId = StyleIds.Theme_DailyPositiveFocus_NoActionBar;
                break;
        }
        setTheme(themeId);
        View view = getLayoutInflater().inflate(LayoutIds.someday_info_activity, null, false);
        // viewId follows each lookup, so the exception names the first view that was missing.
        int viewId = ResourceIds.appBarLayout;
        if (((AppBarLayout) ViewFinder.findViewInHierarchy(view, viewId)) != null) {
            viewId = ResourceIds.root_container;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewInHierarchy(view, viewId);
            if (frameLayout != null) {
                viewId = ResourceIds.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findViewInHierarchy(view, viewId);
                if (materialToolbar != null) {
                    LinearLayout layout = (LinearLayout) view;
                    // The binding is built from the root layout, the fragment container and the
                    // toolbar.
                    this.binding = new h1(layout, frameLayout, materialToolbar);
                    setContentView(layout);
                    // Any exception from installing the toolbar is ignored; the null checks on
                    // getSupportActionBar below then cover the case where no action bar is
                    // available.
                    try {
                        setSupportActionBar((MaterialToolbar) this.binding.q);
                    } catch (Exception unused) {
                    }
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    ActionBar actionBar2 = getSupportActionBar();
                    if (actionBar2 != null) {
                        actionBar2.setTitle(getString(StringResources.label_task));
                    }
                    if (getIntent().hasExtra("INTENT_EXTRA_TASK_ID")) {
                        // When state is being restored, the fragment manager brings back the
                        // earlier fragment itself, so a new one is only added on a fresh start.
                        if (savedInstanceState == null) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            fragmentManager.getClass();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            int rootContainer = ResourceIds.root_container;
                            // The extra is known to be present here; the default of 0 is returned
                            // only if it was stored under a type other than long.
                            long orderId = getIntent().getLongExtra("INTENT_EXTRA_TASK_ID", 0L);
                            SomedayTaskInfoFragment fragment = new SomedayTaskInfoFragment();
                            Bundle args = new Bundle(1);
                            // The activity reads INTENT_EXTRA_TASK_ID, but the fragment receives
                            // the id under the different key EXTRA_TASK_ID.
                            args.putLong("EXTRA_TASK_ID", orderId);
                            fragment.setArguments(args);
                            transaction.replace(rootContainer, fragment, null);
                            // The commit goes ahead even if the activity state has already been
                            // saved, in which case this transaction would not be part of that
                            // saved state.
                            transaction.commitAllowingStateLoss();
                        }
                    } else {
                        // With no task id there is nothing to show, so the screen closes; the
                        // return below still skips the exception.
                        finish();
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        g.f("menu", menu);
        // The options menu is inflated from the shared main menu resource and always shown.
        getMenuInflater().inflate(MenuIds.main, menu);
        return true;
    }
}
