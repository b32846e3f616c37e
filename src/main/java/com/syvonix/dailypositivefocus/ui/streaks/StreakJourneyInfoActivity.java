/*
 * Hosts the navigation graph for one chosen day and seeds the shared StreakViewModel before any
 * fragment reads it. onCreate stores the intent's day only while lastChallengeId is still zero, so
 * after a recreate the retained view model wins over the intent. It then inflates the layout by
 * hand into a ContentBinding, makes the toolbar the action bar with an up arrow, and wires the add
 * button and a destination listener. Up walks back through the graph and finishes the activity at
 * its start. isDateInStreakRange is static and needs no instance.
 */
package com.syvonix.dailypositivefocus.ui.streaks;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;

import java.util.Calendar;

import app.affirmations.ViewClickHandler;
import app.callbacks.BackgroundPickerActivity;
import app.databinding.ContentBinding;
import app.fenmetor.prompt.StreakViewModel;
import app.resources.ActivityInjectionCallback;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.NavigationListener;
import app.resources.ResourceIds;
import app.resources.StyleIds;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The journal of one day picked in the streak calendar (activity_streak_journal, graph
 * streak_journal_activity_navigation): the day's entries, and the add button that writes a new one
 * for that day. The day comes in the extra EXTRA_DATE (milliseconds).
 */
public final class StreakJourneyInfoActivity extends BackgroundPickerActivity {
    /**
     * Makes injectIfNeeded call generatedComponent at most once per instance.
     */
    public boolean injected6 = false;
    public ContentBinding binding;
    /**
     * Created on first getValue and scoped to this activity, so fragments asking through
     * requireActivity get the same instance and the same day.
     */
    public final Lazy<StreakViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(StreakViewModel.class));

    public StreakJourneyInfoActivity() {
        this.addOnContextAvailableListener(new ActivityInjectionCallback(this, 6));
    }

    /**
     * Days from the day before yesterday to today are in the streak range: an entry written for
     * one of them still counts for the current streak.
     */
    public static boolean isDateInStreakRange(long date) {
        long day = JourneyInfoFragment.startOfDay(date).getTimeInMillis();
        Calendar today = JourneyInfoFragment.startOfDay(System.currentTimeMillis());
        Calendar first = JourneyInfoFragment.startOfDay(System.currentTimeMillis());
        // Example: on the 10th the range runs from the 8th at 00:00 to the 10th at 00:00, so
        // entries on the 8th, 9th and 10th pass, while the 7th and the 11th fail; on 1 March the
        // start falls back into February, since add carries into the month.
        first.add(Calendar.DAY_OF_MONTH, -2);
        return day >= first.getTimeInMillis() && day <= today.getTimeInMillis();
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.injected6) {
            this.injected6 = true;
            this.generatedComponent();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Theme 1 gives blue, 2 yellow; any other value the default theme.
        int themeName = AppUtils.getThemeName(this);
        // The theme is set before super.onCreate and inflation so the window and views are built
        // with it.
        setTheme(themeName == 1 ? StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar
                : themeName == 2 ? StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar
                : StyleIds.Theme_DailyPositiveFocus_NoActionBar);
        super.onCreate(savedInstanceState);
        StreakViewModel model = this.viewModel.getValue();
        // Zero marks an unset day; a recreate finds the kept value and skips the intent.
        if (model.lastChallengeId == 0L) {
            // Without the extra the journal opens on today.
            model.lastChallengeId = getIntent().getLongExtra("EXTRA_DATE", System.currentTimeMillis());
        }

        View root = getLayoutInflater().inflate(LayoutIds.activity_streak_journal, null, false);
        ContentBinding contentBinding = new ContentBinding(1);
        contentBinding.root = root;
        contentBinding.appBar = root.findViewById(ResourceIds.appBarLayout);
        contentBinding.collapsingToolbar = root.findViewById(ResourceIds.collapsing_toolbar);
        contentBinding.appBarLogo = root.findViewById(ResourceIds.collapsing_toolbar_image_logo);
        contentBinding.toolbar = root.findViewById(ResourceIds.toolbar);
        contentBinding.imageView = root.findViewById(ResourceIds.imageView);
        contentBinding.addFab = root.findViewById(ResourceIds.addFab);
        this.binding = contentBinding;
        setContentView(root);
        setSupportActionBar((Toolbar) contentBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        contentBinding.addFab.setOnClickListener(new ViewClickHandler(this, 20));
        // navController looks up the nav host fragment from the inflated layout, so it is only
        // called after setContentView.
        navController().addOnDestinationChangedListener(new NavigationListener(this, 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main, menu);
        return true;
    }

    /**
     * Up leaves an entry for the day's list, and the list for the streaks screen.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // navigateUp returns false at the graph's start destination, where the activity finishes
        // instead.
        if (!navController().navigateUp()) {
            finish();
        }
        return true;
    }

    private NavController navController() {
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main)).getNavController();
    }
}
