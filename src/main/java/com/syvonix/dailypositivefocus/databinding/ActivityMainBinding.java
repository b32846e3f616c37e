/*
 * Builds typed references for activity_main in one pass: inflate creates the drawer root, and the
 * private constructor looks up every child by id. The same app bar view is wrapped twice, once in
 * AppBarMainBinding and once in a ten-view FragmentGalleryBinding, so both holders point at the
 * same widgets.
 */
package com.syvonix.dailypositivefocus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.alarm.databinding.FragmentGalleryBinding;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main: the drawer, its navigation view, and the app bar both as typed
 * views (appBarMain) and as the shared holder the navigation listener reads (binding).
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final AppBarMainBinding appBarMain;
    public final FragmentGalleryBinding binding;

    private ActivityMainBinding(DrawerLayout root) {
        this.root = root;
        // The drawer is the root itself, so root and drawerLayout are the same object.
        this.drawerLayout = root;
        this.navView = root.findViewById(ResourceIds.nav_view);
        View appBar = root.findViewById(ResourceIds.app_bar_main);
        this.appBarMain = new AppBarMainBinding(appBar);
        // findViewById searches the whole tree from the drawer, so ids inside the app bar are
        // found here too; an id missing from the layout leaves null in that slot.
        this.binding = new FragmentGalleryBinding(appBar, root.findViewById(ResourceIds.appBarLayout), root.findViewById(ResourceIds.collapsing_toolbar),
                root.findViewById(ResourceIds.collapsing_toolbar_image_logo), root.findViewById(ResourceIds.themeButton), root.findViewById(ResourceIds.addFab),
                root.findViewById(ResourceIds.collapsing_toolbar_image_logo_layout), root.findViewById(ResourceIds.infoText), root.findViewById(ResourceIds.bottomLayout),
                root.findViewById(ResourceIds.currentStreakButton));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach root itself; the cast throws if the
        // layout's root is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(LayoutIds.activity_main, null, false));
    }
}
