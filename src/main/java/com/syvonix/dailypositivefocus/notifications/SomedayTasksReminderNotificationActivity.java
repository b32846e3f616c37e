/*
 * Hosts the someday-tasks reminder screen. onCreate applies a theme chosen from the saved theme
 * index, inflates the layout by hand and checks that the app bar and toolbar views exist. It then
 * wires the toolbar to the navigation controller of the content fragment. The home button has two
 * paths: onOptionsItemSelected finishes the activity, while onSupportNavigateUp lets the nav
 * controller go up first.
 */
package com.syvonix.dailypositivefocus.notifications;

import binding.BindingCallback;

import app.resources.FactoryKey;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StyleIds;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.ui.AppBarConfiguration;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.util.AppUtils;

import app.callbacks.BackgroundPickerActivity;

import app.alarm.ResultKt;

import java.util.HashSet;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import app.ui.base.ViewFinder;

public final class SomedayTasksReminderNotificationActivity extends BackgroundPickerActivity {
    public BindingCallback binding;

    @Override
    public final void onCreate(Bundle bundle) {
        int themeNameResId;
        super.onCreate(bundle);
        // Index 1 and 2 pick the blue and yellow variants, and 0 or any other value falls back to
        // the default theme. setTheme runs before anything is inflated, so the inflated views use
        // the chosen theme's attributes.
        switch (AppUtils.getThemeName(this)) {
            case 0:
                themeNameResId = StyleIds.Theme_DailyPositiveFocus_NoActionBar;
                break;
            case 1:
                themeNameResId = StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar;
                break;
            case 2:
                themeNameResId = StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar;
                break;
            default:
                themeNameResId = StyleIds.Theme_DailyPositiveFocus_NoActionBar;
                break;
        }
        setTheme(themeNameResId);
        View inflate = getLayoutInflater().inflate(LayoutIds.someday_tasks_reminder_notification_activity, null, false);
        // i always holds the id being checked, so the exception at the end names whichever
        // required view was missing first.
        int i = ResourceIds.appBarLayout;
        View findViewInHierarchy = ViewFinder.findViewInHierarchy(inflate, i);
        if (findViewInHierarchy != null) {
            AppBarLayout appBarLayout = (AppBarLayout) findViewInHierarchy;
            i = ResourceIds.toolbar;
            View findViewInHierarchy2 = ViewFinder.findViewInHierarchy(inflate, i);
            if (findViewInHierarchy2 != null) {
                // The root is cast to LinearLayout, so a layout with a different root type would
                // fail here with ClassCastException.
                LinearLayout layout = (LinearLayout) inflate;
                BindingCallback bindingCallback = new BindingCallback(layout, (MaterialToolbar) findViewInHierarchy2);
                this.binding = bindingCallback;
                setContentView(layout);
                BindingCallback bindingCallback2 = this.binding;
                if (bindingCallback2 == null) {
                    g.i("binding");
                    throw null;
                }
                setSupportActionBar((MaterialToolbar) bindingCallback2.toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                // This runs on every creation, including recreation. AlarmReceiver compares this
                // timestamp with the current time to count the days since the app was last used.
                AppUtils.setLongPref(this, "APP_USED_LAST_TIME_3", System.currentTimeMillis());
                NavController navController = c_2.findNavController(this, ResourceIds.nav_host_fragment_content_main);
                NavGraph graph = navController.getGraph();
                HashSet set = new HashSet<>();
                // Only this one destination id counts as top level, so every other destination
                // shows an up arrow in the toolbar.
                set.add(e_2.h(graph).getId());
                FactoryKey factoryKey = new FactoryKey(1);
                // FactoryKey(1) is registered as the fallback that is called when navigateUp has
                // nowhere left to go inside the graph.
                ResultKt.setupWithNavConfiguration(this, navController, new AppBarConfiguration.Builder(set).setFallbackOnNavigateUpListener(factoryKey).build());
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        g.f("menu", menu);
        getMenuInflater().inflate(MenuIds.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        g.f("item", menuItem);
        // Any item other than the toolbar home button goes to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Order matters here: the nav controller gets the first chance to pop a destination, and
        // super runs only when that returns false.
        return c_2.findNavController(this, ResourceIds.nav_host_fragment_content_main).navigateUp() || super.onSupportNavigateUp();
    }
}
