/*
 * Reconfigures the main activity's shared screen elements whenever the navigation destination
 * changes: the bottom bar, the app bar's expansion, visibility and logo, the add button and
 * overlay, the collapsing-toolbar title, and the status text and footer under it. Every decision
 * is driven by the new destination's id, read once and then tested in separate blocks that run in
 * a fixed order. State carried between calls lives in the activity's view model as four expanded
 * flags, one per tab-like screen, which decide whether the app bar opens or stays collapsed. The
 * journey and someday-task status lines read counts from an OfflineUploadHelper that is created
 * lazily and held in the static field com.bumptech.glide.e_2.a.
 */
package app.resources;

import com.syvonix.dailypositivefocus.R;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.alarm.databinding.FragmentGalleryBinding;
import app.data.OfflineUploadHelper;
import app.journal.JourneyItem;
import app.util.AppUtils;
import app.util.ThemeHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * As a NavController.OnDestinationChangedListener, onDestinationChanged is called by the
 * navigation component each time the destination changes once the listener is added to a
 * controller. Apart from the two references below, it keeps no state of its own.
 */
public final class MainNavigationListener implements NavController.OnDestinationChangedListener {
    /**
     * Supplies the view binding, whose binding field is cast to FragmentGalleryBinding for every
     * view touched here. It also supplies the view model holding the expanded flags, and helpers
     * such as restoreOrientation and updateStreak.
     */
    public final MainActivity activity;
    /**
     * The only view not reached through the activity's binding; its visibility is the first thing
     * set on each change.
     */
    public final BottomNavigationView bottomNavigation;

    /**
     * Only stores references and touches no views, so the activity's binding must be set before
     * the first destination change, when every block below dereferences it.
     */
    public MainNavigationListener(final MainActivity mainActivity, final BottomNavigationView bottomNavigation, Bundle bundle) {
        this.activity = mainActivity;
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Blocks run in this order: bottom bar, theme icon, app bar expansion, app bar visibility, add
     * button with overlay and logo, title, then status text and footer. Most blocks set their
     * views for both the matching and the non-matching case, so a view normally does not keep a
     * state left by the previous destination.
     */
    @Override
    public final void onDestinationChanged(final NavController navController, NavDestination navDestination, Bundle arguments) {
        // Read once; every check below compares this id against R.id constants, so a new screen
        // must be added to each block that should treat it specially.
        int destinationId = navDestination.getId();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; the bar shows only on these six
        // screens. nav_journey_list_fragment_no_bottom_navigation is not in the list, so that
        // variant of the journey list hides the bar.
        if (destinationId == R.id.nav_home || destinationId == R.id.nav_questions || destinationId == R.id.nav_journey_list_fragment || destinationId == R.id.nav_affirmations || destinationId == R.id.nav_challenges || destinationId == R.id.nav_someday_tasks) {
            this.bottomNavigation.setVisibility(0);
        } else {
            this.bottomNavigation.setVisibility(8);
        }
        // Refreshes the theme icon in the app bar on every change, whatever the destination.
        ThemeHelper.updateThemeIcon(this.activity, false, (ImageView) ((FragmentGalleryBinding) this.activity.binding.binding).themeIcon);
        // Decides whether the app bar opens. On the five tab-like ids it expands only when that
        // screen's flag is false, then sets that flag and clears the other three; a flag already
        // true means a repeat arrival, and the bar collapses. Example: nav_questions, then
        // nav_home, then nav_questions: the first visit sets questionsExpanded and expands,
        // nav_home leaves the flags alone, and the second visit finds the flag true and collapses.
        // Going from nav_questions to the journey list and back expands every time, because the
        // journey branch clears questionsExpanded.
        if (destinationId != R.id.nav_questions && destinationId != R.id.nav_affirmations && destinationId != R.id.nav_journey_list_fragment && destinationId != R.id.nav_challenges && destinationId != R.id.nav_journey_list_fragment_no_bottom_navigation) {
            // Leaving for one of these screens clears all four flags, so the next arrival at any
            // tab expands the bar again. Other non-tab destinations, such as nav_home, keep the
            // flags as they are.
            if (destinationId == R.id.nav_theme || destinationId == R.id.nav_slideshow || destinationId == R.id.nav_app_widget || destinationId == R.id.nav_affirmation_app_widget || destinationId == R.id.nav_settings) {
                this.activity.getViewModel().questionsExpanded = false;
                this.activity.getViewModel().journeyExpanded = false;
                this.activity.getViewModel().affirmationsExpanded = false;
                this.activity.getViewModel().challengesExpanded = false;
            }
            ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setExpanded(false);
        } else if (destinationId != R.id.nav_questions || this.activity.getViewModel().questionsExpanded) {
            // Both journey list ids share journeyExpanded, so switching between the two variants
            // does not expand the bar a second time.
            if ((destinationId != R.id.nav_journey_list_fragment && destinationId != R.id.nav_journey_list_fragment_no_bottom_navigation) || this.activity.getViewModel().journeyExpanded) {
                if (destinationId != R.id.nav_challenges || this.activity.getViewModel().challengesExpanded) {
                    if (destinationId != R.id.nav_affirmations || this.activity.getViewModel().affirmationsExpanded) {
                        // Reached for any tab whose flag is already set, including nav_questions,
                        // which fails none of the three tests above. restoreOrientation runs
                        // before the collapse.
                        this.activity.restoreOrientation();
                        ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setExpanded(false);
                    } else {
                        // First arrival at nav_affirmations. Like the nav_questions branch, and
                        // unlike the journey and challenges branches, this one does not call
                        // restoreOrientation before expanding.
                        this.activity.getViewModel().affirmationsExpanded = true;
                        this.activity.getViewModel().journeyExpanded = false;
                        this.activity.getViewModel().questionsExpanded = false;
                        this.activity.getViewModel().challengesExpanded = false;
                        this.activity.getViewModel();
                        ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setExpanded(true);
                    }
                } else {
                    // Setting challengesExpanded and clearing the other three keeps at most one
                    // flag true, which the repeat-arrival check relies on.
                    this.activity.restoreOrientation();
                    this.activity.getViewModel().challengesExpanded = true;
                    this.activity.getViewModel().affirmationsExpanded = false;
                    this.activity.getViewModel().journeyExpanded = false;
                    this.activity.getViewModel().questionsExpanded = false;
                    ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setExpanded(true);
                }
            } else {
                // First arrival at either journey list variant; it follows the same set-one,
                // clear-three pattern as the other tabs.
                this.activity.restoreOrientation();
                this.activity.getViewModel().journeyExpanded = true;
                this.activity.getViewModel().questionsExpanded = false;
                this.activity.getViewModel().affirmationsExpanded = false;
                this.activity.getViewModel().challengesExpanded = false;
                ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setExpanded(true);
            }
        } else {
            // First arrival at nav_questions since its flag was last cleared.
            this.activity.getViewModel().questionsExpanded = true;
            this.activity.getViewModel().journeyExpanded = false;
            this.activity.getViewModel().affirmationsExpanded = false;
            this.activity.getViewModel().challengesExpanded = false;
            ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setExpanded(true);
        }
        // 4 is View.INVISIBLE, so on the slideshow the app bar is hidden but keeps its space in
        // the layout; every other destination makes it visible again.
        if (destinationId == R.id.nav_slideshow) {
            ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setVisibility(4);
        } else {
            ((AppBarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).appBar).setVisibility(0);
        }
        // Uses the same five tab ids as the expansion block. Here the add button and the overlay
        // become visible and the app bar logo is chosen; elsewhere both are set to GONE and the
        // logo is left as it was last set.
        if (destinationId == R.id.nav_questions || destinationId == R.id.nav_journey_list_fragment || destinationId == R.id.nav_challenges || destinationId == R.id.nav_affirmations || destinationId == R.id.nav_journey_list_fragment_no_bottom_navigation) {
            ((FloatingActionButton) ((FragmentGalleryBinding) this.activity.binding.binding).addFab).setVisibility(0);
            // overlayLayout is null-checked before use, so a binding without this view is
            // tolerated here and in the hiding branch below.
            RelativeLayout relativeLayout = (RelativeLayout) ((FragmentGalleryBinding) this.activity.binding.binding).overlayLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            }
            // Every branch of the chain below assigns logoResId before setImageResource uses it.
            ShapeableImageView appBarLogo = (ShapeableImageView) ((FragmentGalleryBinding) this.activity.binding.binding).appBarLogo;
            // The dark logo is used for the dark theme, or for the system dark mode when no theme is selected
            int logoResId;
            // Each screen follows one pattern: the dark test first, then the selected theme value.
            // Values 0, 1 and 2 pick a light drawable, and any other value falls back to the dark
            // one. Questions, challenges and journal share one light drawable across all three
            // values; the someday-task and generic logos have separate plain, blue and yellow
            // drawables. Example for nav_challenges: theme 2 without dark mode gives
            // challenges_ylavalikko, while theme 3 gives app_bar_logo_challenges_dark.
            if (destinationId == R.id.nav_questions) {
                if ((AppUtils.hasSelectedTheme(this.activity) && AppUtils.getSelectedTheme(this.activity) == 3) || (!AppUtils.hasSelectedTheme(this.activity) && ThemeHelper.isDarkMode(this.activity))) {
                    logoResId = R.drawable.app_bar_logo_affirmatios_dark;
                } else {
                    // When no theme is selected and dark mode is off, the value returned by
                    // getSelectedTheme still picks the drawable.
                    int theme = AppUtils.getSelectedTheme(this.activity);
                    if (theme == 0) {
                        logoResId = R.drawable.affirmations_ylavalikko;
                    } else if (theme != 1) {
                        logoResId = theme != 2 ? R.drawable.app_bar_logo_affirmatios_dark : R.drawable.affirmations_ylavalikko;
                    } else {
                        logoResId = R.drawable.affirmations_ylavalikko;
                    }
                }
            } else if (destinationId != R.id.nav_journey_list_fragment && destinationId != R.id.nav_journey_list_fragment_no_bottom_navigation) {
                if (destinationId == R.id.nav_challenges) {
                    if ((AppUtils.hasSelectedTheme(this.activity) && AppUtils.getSelectedTheme(this.activity) == 3) || (!AppUtils.hasSelectedTheme(this.activity) && ThemeHelper.isDarkMode(this.activity))) {
                        logoResId = R.drawable.app_bar_logo_challenges_dark;
                    } else {
                        int theme = AppUtils.getSelectedTheme(this.activity);
                        if (theme == 0) {
                            logoResId = R.drawable.challenges_ylavalikko;
                        } else if (theme != 1) {
                            logoResId = theme != 2 ? R.drawable.app_bar_logo_challenges_dark : R.drawable.challenges_ylavalikko;
                        } else {
                            logoResId = R.drawable.challenges_ylavalikko;
                        }
                    }
                } else if (destinationId == R.id.nav_affirmations) {
                    if ((AppUtils.hasSelectedTheme(this.activity) && AppUtils.getSelectedTheme(this.activity) == 3) || (!AppUtils.hasSelectedTheme(this.activity) && ThemeHelper.isDarkMode(this.activity))) {
                        // Every outcome for nav_affirmations, the dark case included, resolves to
                        // tasks_ylavalikko.
                        logoResId = R.drawable.tasks_ylavalikko;
                    } else {
                        int theme = AppUtils.getSelectedTheme(this.activity);
                        if (theme == 0) {
                            logoResId = R.drawable.tasks_ylavalikko;
                        } else if (theme != 1) {
                            logoResId = theme != 2 ? R.drawable.tasks_ylavalikko : R.drawable.tasks_ylavalikko;
                        } else {
                            logoResId = R.drawable.tasks_ylavalikko;
                        }
                    }
                } else if (destinationId == R.id.nav_someday_tasks) {
                    if ((AppUtils.hasSelectedTheme(this.activity) && AppUtils.getSelectedTheme(this.activity) == 3) || (!AppUtils.hasSelectedTheme(this.activity) && ThemeHelper.isDarkMode(this.activity))) {
                        logoResId = R.drawable.app_bar_logo_someday_dark;
                    } else {
                        int theme = AppUtils.getSelectedTheme(this.activity);
                        if (theme == 0) {
                            logoResId = R.drawable.app_bar_logo_someday;
                        } else if (theme == 1) {
                            logoResId = R.drawable.app_bar_logo_someday_blue;
                        } else if (theme != 2) {
                            logoResId = R.drawable.app_bar_logo_someday_dark;
                        } else {
                            logoResId = R.drawable.app_bar_logo_someday_yellow;
                        }
                    }
                } else if ((AppUtils.hasSelectedTheme(this.activity) && AppUtils.getSelectedTheme(this.activity) == 3) || (!AppUtils.hasSelectedTheme(this.activity) && ThemeHelper.isDarkMode(this.activity))) {
                    logoResId = R.drawable.app_bar_logo_dark;
                } else {
                    int theme = AppUtils.getSelectedTheme(this.activity);
                    if (theme == 0) {
                        logoResId = R.drawable.app_bar_logo;
                    } else if (theme == 1) {
                        logoResId = R.drawable.app_bar_logo_blue;
                    } else if (theme != 2) {
                        logoResId = R.drawable.app_bar_logo_dark;
                    } else {
                        logoResId = R.drawable.app_bar_logo_yellow;
                    }
                }
            } else if ((AppUtils.hasSelectedTheme(this.activity) && AppUtils.getSelectedTheme(this.activity) == 3) || (!AppUtils.hasSelectedTheme(this.activity) && ThemeHelper.isDarkMode(this.activity))) {
                logoResId = R.drawable.app_bar_logo_journal_dark;
            } else {
                int theme = AppUtils.getSelectedTheme(this.activity);
                if (theme == 0) {
                    logoResId = R.drawable.journal_ylavalikko;
                } else if (theme != 1) {
                    logoResId = theme != 2 ? R.drawable.app_bar_logo_journal_dark : R.drawable.journal_ylavalikko;
                } else {
                    logoResId = R.drawable.journal_ylavalikko;
                }
            }
            appBarLogo.setImageResource(logoResId);
        } else {
            ((FloatingActionButton) ((FragmentGalleryBinding) this.activity.binding.binding).addFab).setVisibility(8);
            // Mirrors the visible branch, setting both views to GONE, with the same null check on
            // the overlay.
            RelativeLayout relativeLayout2 = (RelativeLayout) ((FragmentGalleryBinding) this.activity.binding.binding).overlayLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(8);
            }
        }
        // Maps the id to the collapsing-toolbar title. The selection screens, the weekday picker
        // and any id not listed get an empty title, so a new destination shows no title until it
        // is added to this chain.
        if (destinationId == R.id.nav_home) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.title_be_happy));
        } else if (destinationId == R.id.nav_questions) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.positive_questions));
        } else if (destinationId == R.id.nav_journey_list_fragment || destinationId == R.id.nav_journey_list_fragment_no_bottom_navigation) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_my_journey));
        } else if (destinationId == R.id.nav_theme) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.menu_themes));
        } else if (destinationId == R.id.nav_settings || destinationId == R.id.nav_settings_without_bottom_navigation) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_settings));
        } else if (destinationId == R.id.nav_notifications) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_notifications));
        } else if (destinationId == R.id.nav_terms) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_terms_and_conditions));
        } else if (destinationId == R.id.nav_set_font) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_change_font));
        } else if (destinationId == R.id.nav_affirmations) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.active_affirmations));
        } else if (destinationId == R.id.nav_select_affirmations_type) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.select_question_category));
        } else if (destinationId == R.id.nav_affirmations_selection) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle("");
        } else if (destinationId == R.id.nav_questions_selection) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle("");
        } else if (destinationId == R.id.nav_challenges) {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_challenges_title));
        } else if (destinationId != R.id.nav_select_question_type && destinationId != R.id.nav_select_question_type_no_bottom) {
            // Reached for ids not matched above, except the two select-question-type variants,
            // which take the else at the bottom and show select_question_category.
            if (destinationId == R.id.nav_select_items) {
                ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_select_questions));
            } else if (destinationId == R.id.nav_select_affirmation_items) {
                ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_select_affirmations));
            } else if (destinationId != R.id.nav_select_affirmation_type && destinationId != R.id.nav_select_affirmation_type_no_bottom) {
                // Both select-affirmation-type variants fall to the else below and show
                // select_question_category, as does nav_select_affirmation_type_to_see.
                // nav_someday_task_reminder shares label_set_time with nav_time_picker.
                if (destinationId == R.id.nav_select_affirmation_type_to_see) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.select_question_category));
                } else if (destinationId == R.id.nav_time_picker) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_set_time));
                } else if (destinationId == R.id.nav_time_repeat_picker) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_repeat));
                } else if (destinationId == R.id.nav_someday_tasks) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.someday_tasks_title));
                } else if (destinationId == R.id.nav_someday_task_reminder) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_set_time));
                } else if (destinationId == R.id.nav_someday_task_info) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_task));
                } else if (destinationId == R.id.nav_someday_task_modify) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_add_new_task));
                } else if (destinationId == R.id.nav_edit_someday_task_info) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_edit_task));
                } else if (destinationId == R.id.nav_streaks_fragment) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.my_streaks));
                } else if (destinationId == R.id.nav_someday_task_reminder_select_week_day) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle("");
                } else if (destinationId == R.id.nav_journey_info_fragment) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_add_journal_entry));
                } else if (destinationId == R.id.nav_edit_journey_info_fragment) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_edit_journal_entry));
                } else if (destinationId == R.id.nav_add_journey_item) {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.label_new_journal_entry));
                } else {
                    ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle("");
                }
            } else {
                ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.select_question_category));
            }
        } else {
            ((CollapsingToolbarLayout) ((FragmentGalleryBinding) this.activity.binding.binding).collapsingToolbar).setTitle(this.activity.getString(R.string.select_question_category));
        }
        // Sets the status text and footer. Journey list ids take the else branch;
        // nav_someday_tasks shows task counts, nav_questions shows the footer, and all other ids
        // hide both views.
        if (destinationId != R.id.nav_journey_list_fragment && destinationId != R.id.nav_journey_list_fragment_no_bottom_navigation) {
            // Only statusText changes on this screen; footerLayout keeps whatever visibility the
            // previous destination left.
            if (destinationId == R.id.nav_someday_tasks) {
                // The helper is shared through the static field com.bumptech.glide.e_2.a and
                // created on first use from the application context. The same null check is
                // repeated before every read, so the field is non-null before each call.
                if (com.bumptech.glide.e_2.a == null) {
                    Context context = com.bumptech.glide.MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
                // The sizes of the lists for 0 and for 1 are passed to someday_tasks_active_done
                // in that order. For example, 3 and 5 become the first and second format
                // arguments.
                int activeCount = offlineUploadHelper.getSomedayTasksByDone(0).size();
                if (com.bumptech.glide.e_2.a == null) {
                    Context context = com.bumptech.glide.MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper offlineUploadHelper2 = com.bumptech.glide.e_2.a;
                int doneCount = offlineUploadHelper2.getSomedayTasksByDone(1).size();
                ((MaterialTextView) ((FragmentGalleryBinding) this.activity.binding.binding).statusText).setVisibility(0);
                ((MaterialTextView) ((FragmentGalleryBinding) this.activity.binding.binding).statusText).setText(this.activity.getString(R.string.someday_tasks_active_done, new Object[]{Integer.valueOf(activeCount), Integer.valueOf(doneCount)}));
            } else if (destinationId == R.id.nav_questions) {
                ((MaterialTextView) ((FragmentGalleryBinding) this.activity.binding.binding).statusText).setVisibility(8);
                // The footer fades in: its alpha is reset to 0 and then animated to 1 over 600 ms,
                // and setListener(null) drops any listener left on the view's animator. The click
                // listener is built with code 2 here and code 1 on the journey screens, so the
                // same MainActivityClickListener class is given a different code for each screen.
                LinearLayout linearLayout = (LinearLayout) ((FragmentGalleryBinding) this.activity.binding.binding).footerLayout;
                linearLayout.setVisibility(0);
                linearLayout.setOnClickListener(new MainActivityClickListener(this.activity, 2));
                ((LinearLayout) ((FragmentGalleryBinding) this.activity.binding.binding).footerLayout).setAlpha(0.0f);
                ((LinearLayout) ((FragmentGalleryBinding) this.activity.binding.binding).footerLayout).animate().setDuration(600L).alpha(1.0f).setListener(null);
                // updateStreak(-1) is called only here and after the journey footer is shown.
                this.activity.updateStreak(-1);
            } else {
                ((MaterialTextView) ((FragmentGalleryBinding) this.activity.binding.binding).statusText).setVisibility(8);
                ((LinearLayout) ((FragmentGalleryBinding) this.activity.binding.binding).footerLayout).setVisibility(8);
            }
        } else {
            // Same lazy creation of the shared helper as in the someday-tasks branch.
            if (com.bumptech.glide.e_2.a == null) {
                Context context = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper offlineUploadHelper3 = com.bumptech.glide.e_2.a;
            // getOwnJourneyItems(0L) returns the entries that are counted here and whose last
            // element supplies the date.
            ArrayList ownJourneyItems = offlineUploadHelper3.getOwnJourneyItems(0L);
            int entryCount;
            int days;
            // An empty list gives zero entries and zero days, which selects the plural string
            // below, since only a count of exactly 1 uses the singular one.
            if (!ownJourneyItems.isEmpty()) {
                entryCount = ownJourneyItems.size();
                // Days are measured from the date of the list's last element, so the result
                // depends on the order in which getOwnJourneyItems returns entries.
                long date = ((JourneyItem) ownJourneyItems.get(ownJourneyItems.size() - 1)).date;
                if (date < Calendar.getInstance().getTimeInMillis()) {
                    // toDays truncates, and one is then added so the starting day counts. Example:
                    // a date 36 hours ago gives toDays 1 and days 2; a date 5 hours ago gives 0 +
                    // 1 = 1. A date at or after the current time gives 0.
                    days = ((int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis() - date)) + 1;
                } else {
                    days = 0;
                }
            } else {
                days = 0;
                entryCount = 0;
            }
            ((MaterialTextView) ((FragmentGalleryBinding) this.activity.binding.binding).statusText).setVisibility(0);
            // Both strings take entryCount and then days as arguments; they differ only in the
            // singular or plural wording chosen by entryCount.
            if (entryCount == 1) {
                ((MaterialTextView) ((FragmentGalleryBinding) this.activity.binding.binding).statusText).setText(this.activity.getString(R.string.you_have_journey_entry_in_days, new Object[]{Integer.valueOf(entryCount), Integer.valueOf(days)}));
            } else {
                ((MaterialTextView) ((FragmentGalleryBinding) this.activity.binding.binding).statusText).setText(this.activity.getString(R.string.you_have_journey_entries_in_days, new Object[]{Integer.valueOf(entryCount), Integer.valueOf(days)}));
            }
            LinearLayout linearLayout2 = (LinearLayout) ((FragmentGalleryBinding) this.activity.binding.binding).footerLayout;
            linearLayout2.setVisibility(0);
            // Same footer setup as on nav_questions, but the listener is built with code 1.
            linearLayout2.setOnClickListener(new MainActivityClickListener(this.activity, 1));
            ((LinearLayout) ((FragmentGalleryBinding) this.activity.binding.binding).footerLayout).setAlpha(0.0f);
            ((LinearLayout) ((FragmentGalleryBinding) this.activity.binding.binding).footerLayout).animate().setDuration(600L).alpha(1.0f).setListener(null);
            // Runs after the journey status and footer are set, as on the nav_questions screen.
            this.activity.updateStreak(-1);
        }
    }
}
