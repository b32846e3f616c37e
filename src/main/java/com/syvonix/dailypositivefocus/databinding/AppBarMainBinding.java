/*
 * Looks up the app bar's children once from the given root and keeps them as final fields; nothing
 * is inflated here, so root must be an app_bar_main view already built.
 */
package com.syvonix.dailypositivefocus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources.ResourceIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of app_bar_main: the toolbar, the add button and the streak badge with its count. */
public final class AppBarMainBinding {
    public final View root;
    public final Toolbar toolbar;
    public final FloatingActionButton addFab;
    public final View currentStreakButton;
    public final TextView currentStreakButtonText;

    public AppBarMainBinding(View root) {
        this.root = root;
        // Each lookup returns null when the id is absent under root.
        this.toolbar = root.findViewById(ResourceIds.toolbar);
        this.addFab = root.findViewById(ResourceIds.addFab);
        this.currentStreakButton = root.findViewById(ResourceIds.currentStreakButton);
        this.currentStreakButtonText = root.findViewById(ResourceIds.currentStreakButtonText);
    }
}
