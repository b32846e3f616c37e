/*
 * Reacts to each destination change of a NavController by restyling the host activity's app bar,
 * titles and floating action button for the new screen. For the main activity it only releases the
 * orientation lock and starts consent gathering away from the slideshow screen. For the challenge
 * activity it also sets the view model's navigated flag, true on the journey list and affirmation
 * screens and false elsewhere. For the streak journey activity it picks an app bar logo from theme
 * settings and a collapsing title per destination. Bindings must be set before the controller
 * reports a destination, or the streak branch throws.
 */
package app.resources;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity;
import com.syvonix.dailypositivefocus.ui.streaks.StreakJourneyInfoActivity;

import app.alarm.databinding.ChallengeLoadingBinding;
import app.callbacks.BackgroundPickerActivity;
import app.data.ReminderData;
import app.databinding.ContentBinding;
import app.util.AppUtils;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * One navigation-destination listener shared by three activities; kind picks the branch, and
 * activity must be of the matching type or the cast in onDestinationChanged throws ClassCastException.
 */
public final class NavigationListener implements NavController.OnDestinationChangedListener {
    /**
     * Selects the branch: 0 for MainActivity, 1 for ChallengeActivity, and any other value for
     * StreakJourneyInfoActivity; it is final, so one listener never switches hosts.
     */
    public final int kind;
    /**
     * Typed as the shared BackgroundPickerActivity base so one class can serve all three hosts;
     * each callback recovers the concrete type by cast.
     */
    public final BackgroundPickerActivity activity;

    public NavigationListener(BackgroundPickerActivity subActivity, int i) {
        this.kind = i;
        this.activity = subActivity;
    }

    /**
     * Called by the NavController after each navigation and for the current destination when the
     * listener is added; no branch reads the arguments bundle.
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
    	
        switch (kind) {
            case 0 -> {
                MainActivity this$0 = (MainActivity) activity;
                N5.g.f("this$0", this$0);
                N5.g.f("<anonymous parameter 0>", controller);
                N5.g.f("destination", destination);
                // Every destination other than the slideshow repeats both calls, so gatherConsent
                // runs once per qualifying change, not just the first time.
                if (destination.getId() != ResourceIds.nav_slideshow) {
                    // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, handing orientation
                    // choice back to the system.
                    this$0.setRequestedOrientation(-1);
                    this$0.gatherConsent();
                }

            }
            case 1 -> {
            ChallengeActivity this$0 = (ChallengeActivity) activity;
            N5.g.f("this$0", this$0);
            N5.g.f("<anonymous parameter 0>", controller);
            N5.g.f("destination", destination);
            int destinationId = destination.getId();
            // Three cases follow: the journey list shows the add button, the affirmation challenge
            // fills the subtitle and hides the button, and every other destination collapses the
            // app bar, hides the button and clears navigated.
            if (destinationId == ResourceIds.nav_journey_list_fragment) {
                    // Only this branch and the affirmation branch set navigated to true; the
                    // fallback branch resets it to false.
                    this$0.getViewModel().navigated = true;
                    // The collapsing title here comes from the challenge type, whereas the
                    // fallback branch uses getTitleText.
                    if (this$0.getViewModel().hasCollapsingTitle()) {
                        ChallengeLoadingBinding challengeLoadingBinding = this$0.binding;
                        N5.g.c(challengeLoadingBinding);
                        String string = this$0.getString(AppUtils.getChallengeActivityRes(this$0.getViewModel().getChallengeType()));
                        ((CollapsingToolbarLayout) challengeLoadingBinding.collapsingToolbar).setTitle(string);

                    }
                    // Re-expands the app bar only if the view model recorded it as expanded;
                    // otherwise its current state is left as is.
                    if (this$0.getViewModel().appBarExpanded) {
                        ChallengeLoadingBinding challengeLoadingBinding2 = this$0.binding;
                        N5.g.c(challengeLoadingBinding2);
                        ((AppBarLayout) challengeLoadingBinding2.appBar).setExpanded(true);

                    }
                    // Visibility 0 is View.VISIBLE; within this activity the add button is shown
                    // only on the journey list destination.
                    ChallengeLoadingBinding challengeLoadingBinding3 = this$0.binding;
                    N5.g.c(challengeLoadingBinding3);
                    ((FloatingActionButton) challengeLoadingBinding3.addFab).setVisibility(0);
            } else if (destinationId == ResourceIds.nav_affirmation_challenge) {
                    // Change title for affirmation challenge:
                    this$0.getViewModel().navigated = true;
                    ChallengeLoadingBinding challengeLoadingBinding4 = this$0.binding;
                    N5.g.c(challengeLoadingBinding4);
                    // When no reminder data is present, the toolbar title becomes the empty string
                    // rather than a type label.
                    ReminderData reminderData = this$0.getViewModel().getReminderData();
                    String string2 = "";
                    if (reminderData != null) {
                        // The toolbar label uses the reminder's own type, while the collapsing
                        // title below uses getChallengeType().
                        string2 = this$0.getString(AppUtils.getChallengeActivityRes(reminderData.type));
                        N5.g.e("getString(...)", string2);

                    }
                    ((MaterialToolbar) challengeLoadingBinding4.toolbar).setTitle(string2);
                    // Change collapsing title
                    if (this$0.getViewModel().hasCollapsingTitle()) {
                        ChallengeLoadingBinding challengeLoadingBinding5 = this$0.binding;
                        N5.g.c(challengeLoadingBinding5);
                        String string3 = this$0.getString(AppUtils.getChallengeActivityRes(this$0.getViewModel().getChallengeType()));
                        ((CollapsingToolbarLayout) challengeLoadingBinding5.collapsingToolbar).setTitle(string3);
                    }
                    // Make sub title visible
                    ChallengeLoadingBinding challengeLoadingBinding6 = this$0.binding;
                    N5.g.c(challengeLoadingBinding6);
                    ((MaterialTextView) challengeLoadingBinding6.subtitle).setVisibility(0);
                    // Set Sub title
                    ChallengeLoadingBinding challengeLoadingBinding7 = this$0.binding;
                    N5.g.c(challengeLoadingBinding7);
                    // Maps the challenge type to a subtitle string: types 3008 to 3013 and 3016 to
                    // 3022 have their own text, and any other value, including 3014 and 3015,
                    // falls back to type_own_question. For example, type 3019 selects
                    // money_affirmations_challenge_activity_sub_title.
                    int titleTextId = 0;
                    switch (this$0.getViewModel().getChallengeType()) {
                        case 3008 : titleTextId = StringResources.positive_thinking_affirmations_challenge_activity_sub_title; break; 
                        case 3009 : titleTextId = StringResources.love_your_self_affirmations_challenge_activity_sub_title; break; 
                        case 3010 : titleTextId = StringResources.smile_more_affirmations_challenge_activity_sub_title; break; 
                        case 3011 : titleTextId = StringResources.be_happy_affirmations_challenge_activity_sub_title; break; 
                        case 3012 : titleTextId = StringResources.inner_peace_affirmations_challenge_activity_sub_title; break; 
                        case 3013 : titleTextId = StringResources.achieving_goals_affirmations_challenge_activity_sub_title; break; 
                        case 3016 : titleTextId = StringResources.plan_your_future_affirmations_challenge_activity_sub_title; break; 
                        case 3017 : titleTextId = StringResources.stop_procrastination_affirmations_challenge_activity_sub_title; break; 
                        case 3018 : titleTextId = StringResources.think_big_affirmations_challenge_activity_sub_title; break; 
                        case 3019 : titleTextId = StringResources.money_affirmations_challenge_activity_sub_title; break; 
                        case 3020 : titleTextId = StringResources.health_affirmations_challenge_activity_sub_title; break; 
                        case 3021 : titleTextId = StringResources.relationship_affirmations_challenge_activity_sub_title; break; 
                        case 3022 : titleTextId = StringResources.weight_loss_affirmations_challenge_activity_sub_title;break; 

                        default : titleTextId = StringResources.type_own_question;break; 
                    }
                    String string4 = this$0.getString(titleTextId);
                    ((MaterialTextView) challengeLoadingBinding7.subtitle).setText(string4);

                    // As on the journey list, expansion is restored only from the saved flag and
                    // is never forced closed here.
                    if (this$0.getViewModel().appBarExpanded) {
                        ChallengeLoadingBinding challengeLoadingBinding8 = this$0.binding;
                        N5.g.c(challengeLoadingBinding8);
                        ((AppBarLayout) challengeLoadingBinding8.appBar).setExpanded(true);
                    }
                    // Visibility 8 is View.GONE, so the add button also gives up its layout space
                    // on this screen.
                    ChallengeLoadingBinding challengeLoadingBinding9 = this$0.binding;
                    N5.g.c(challengeLoadingBinding9);
                    ((FloatingActionButton) challengeLoadingBinding9.addFab).setVisibility(8);

            } else {
                    // Fallback for every other destination: the title comes from the view model's
                    // getTitleText, evaluated with this activity as its argument.
                    if (this$0.getViewModel().hasCollapsingTitle()) {
                        ChallengeLoadingBinding challengeLoadingBinding10 = this$0.binding;
                        N5.g.c(challengeLoadingBinding10);
                        String titleText = this$0.getViewModel().getTitleText(this$0);
                        ((CollapsingToolbarLayout) challengeLoadingBinding10.collapsingToolbar).setTitle(titleText);

                    }
                    ChallengeLoadingBinding challengeLoadingBinding11 = this$0.binding;
                    N5.g.c(challengeLoadingBinding11);
                    ((FloatingActionButton) challengeLoadingBinding11.addFab).setVisibility(8);
                    // Cleared here; only the journey list and affirmation branches set it back to
                    // true.
                    this$0.getViewModel().navigated = false;
                    // Collapses the app bar unconditionally, unlike the two branches above, which
                    // only expand it when appBarExpanded is set.
                    ChallengeLoadingBinding challengeLoadingBinding12 = this$0.binding;
                    N5.g.c(challengeLoadingBinding12);
                    ((AppBarLayout) challengeLoadingBinding12.appBar).setExpanded(false);

            }
            }
            // Reached for any kind other than 0 or 1.
            default -> {

            StreakJourneyInfoActivity this$0 = (StreakJourneyInfoActivity) activity;
            N5.g.f("this$0", this$0);
            N5.g.f("<anonymous parameter 0>", controller);
            N5.g.f("destination", destination);
            // When binding is null, this check and each later one call N5.g.i and then throw null,
            // which Java raises as a NullPointerException, so the rest of the update is skipped.
            ContentBinding contentBinding = this$0.binding;
            if (contentBinding == null) {
                N5.g.i("binding");
                throw null;

            }
            // Refreshes the theme icon on every destination change, before any
            // destination-specific work, passing false as the second argument.
            app.util.ThemeHelper.updateThemeIcon(this$0, false, (ImageView) contentBinding.imageView);
            // Only the journey list without bottom navigation expands the app bar, sets the logo
            // and shows the add button; every other destination collapses the app bar and hides
            // the button.
            if (destination.getId() == ResourceIds.nav_journey_list_fragment_no_bottom_navigation) {

                // This Fragment... JourneyListFragment
                // Toolbar is stretched
                ContentBinding contentBinding2 = this$0.binding;
                if (contentBinding2 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((AppBarLayout) contentBinding2.appBar).setExpanded(true);
                // App bar logo changes depending on navigation
                ContentBinding contentBinding3 = this$0.binding;
                if (contentBinding3 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                // Because this branch runs only for
                // nav_journey_list_fragment_no_bottom_navigation, the journal logos apply. The
                // dark journal logo is chosen when the app dark theme is on with theme name 3, or
                // when it is off and the system is in dark mode. Otherwise theme names 0, 1 and 2
                // give journal_ylavalikko, and any other name gives the dark journal logo.
                // Example: app dark theme off, system light, theme 2 gives journal_ylavalikko.
                int destinationId = destination.getId();
                int logoDrawableRes = (destinationId == ResourceIds.nav_journey_list_fragment || destinationId == ResourceIds.nav_journey_list_fragment_no_bottom_navigation) ? (AppUtils.isUseAppDarkTheme(this$0) && AppUtils.getThemeName(this$0) == 3 || (!AppUtils.isUseAppDarkTheme(this$0) && app.util.ThemeHelper.isDarkMode(this$0))) ? DrawableIds.app_bar_logo_journal_dark :
                        (AppUtils.getThemeName(this$0) != 0 ?
                                (AppUtils.getThemeName(this$0) != 1 ?
                                        (AppUtils.getThemeName(this$0) != 2 ? DrawableIds.app_bar_logo_journal_dark : DrawableIds.journal_ylavalikko) : DrawableIds.journal_ylavalikko) : DrawableIds.journal_ylavalikko) :
                        (AppUtils.isUseAppDarkTheme(this$0) && AppUtils.getThemeName(this$0) == 3 || (!AppUtils.isUseAppDarkTheme(this$0) && app.util.ThemeHelper.isDarkMode(this$0))) ? DrawableIds.app_bar_logo_dark :
                                (AppUtils.getThemeName(this$0) != 0 ?
                                        (AppUtils.getThemeName(this$0) != 1 ?
                                                (AppUtils.getThemeName(this$0) != 2 ? DrawableIds.app_bar_logo_dark : DrawableIds.app_bar_logo_yellow) : DrawableIds.app_bar_logo_blue) : DrawableIds.app_bar_logo);
                ((ShapeableImageView) contentBinding3.appBarLogo).setImageResource(logoDrawableRes);
                // Floating action button visible
                ContentBinding contentBinding4 = this$0.binding;
                if (contentBinding4 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((FloatingActionButton) contentBinding4.addFab).setVisibility(0);

            } else {
                // Other destinations collapse the app bar here but leave the logo as it was last
                // set.
                ContentBinding contentBinding5 = this$0.binding;
                if (contentBinding5 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((AppBarLayout) contentBinding5.appBar).setExpanded(false);
                // Visibility 8 is View.GONE, hiding the add button on every destination except the
                // journey list.
                ContentBinding contentBinding6 = this$0.binding;
                if (contentBinding6 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((FloatingActionButton) contentBinding6.addFab).setVisibility(8);

            }
            // The collapsing title is chosen in a second pass, separate from the expansion
            // decision above; four destinations have their own labels.
            int destinationId = destination.getId();
            if (destinationId == ResourceIds.nav_journey_list_fragment_no_bottom_navigation) {
                ContentBinding contentBinding7 = this$0.binding;
                if (contentBinding7 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                String string = this$0.getString(StringResources.label_my_journey_from);
                ((CollapsingToolbarLayout) contentBinding7.collapsingToolbar).setTitle(string);

            }  else if (destinationId == ResourceIds.nav_journey_info_fragment) {
                ContentBinding contentBinding8 = this$0.binding;
                if (contentBinding8 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                String string2 = this$0.getString(StringResources.label_add_journal_entry);
                ((CollapsingToolbarLayout) contentBinding8.collapsingToolbar).setTitle(string2);

            } else if (destinationId == ResourceIds.nav_edit_journey_info_fragment) {
                ContentBinding contentBinding9 = this$0.binding;
                if (contentBinding9 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                String string3 = this$0.getString(StringResources.label_edit_journal_entry);
                ((CollapsingToolbarLayout) contentBinding9.collapsingToolbar).setTitle(string3);

            } else if (destinationId == ResourceIds.nav_add_journey_item) {
                ContentBinding contentBinding10 = this$0.binding;
                if (contentBinding10 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                String string4 = this$0.getString(StringResources.label_new_journal_entry);
                ((CollapsingToolbarLayout) contentBinding10.collapsingToolbar).setTitle(string4);

            } else {
                // Any unlisted destination clears the collapsing title to an empty string rather
                // than keeping the previous one.
                ContentBinding contentBinding11 = this$0.binding;
                if (contentBinding11 == null) {
                    N5.g.i("binding");
                    throw null;
                }
                ((CollapsingToolbarLayout) contentBinding11.collapsingToolbar).setTitle("");

            }
            }
        }
    }
}
