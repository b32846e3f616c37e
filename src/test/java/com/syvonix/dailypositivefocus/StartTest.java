/*
 * Robolectric tests of how the app starts: the application's onCreate, the splash hand-off, and
 * which destination MainActivity opens for given preferences and intent extras. The streak badge
 * and theme buttons are also checked. startMain builds MainActivity with the given intent and runs
 * the main looper until idle, after which destination() is read. Preferences decide the opening
 * screen: none set gives the slideshow, PREFERENCES_FIRST_START false alone gives the widget
 * slider, and adding a widget counter of 3 with the affirmations info shown gives the questions
 * screen.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.data.OfflineUploadHelper;
import app.resources.ResourceIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start path: process start, splash, main shell, first start, intents, streak, colour themes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling the main looper lets start-up navigation and posted work finish before
        // destination or views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void processStartOpensTheDatabaseAndAppliesTheDarkTheme() {
        // Robolectric has already created the application before the test, so its helper and
        // managers exist. onCreate is called a second time after the theme preferences are written
        // so that it reads them.
        DailyPositiveFocusApplication app = (DailyPositiveFocusApplication) RuntimeEnvironment.getApplication();
        assertTrue(com.bumptech.glide.e_2.a instanceof OfflineUploadHelper);
        assertNotNull(app.billingManager);
        assertNotNull(app.adManager);
        prefs().edit().putBoolean("PREFERENCES_USE_APP_DARK_THEME", true).putInt("PREFERENCES_THEME_NAME", 3).commit();
        app.onCreate();
        // Dark theme on sets MODE_NIGHT_YES as the process-wide default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void launcherSplashStartsTheMainScreenWithTheLoginFlag() {
        // With biometric login enabled, the splash passes SHOW_LOGIN_VIEW true to MainActivity,
        // finishes itself and stores a nonzero PREFERENCES_USER_ACTIVITY.
        prefs().edit().putBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", true).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SHOW_LOGIN_VIEW", false));
        assertTrue(splash.isFinishing());
        assertTrue(prefs().getLong("PREFERENCES_USER_ACTIVITY", 0L) > 0L);
    }

    @Test
    public void firstStartShowsTheSlideshowAndSkipLeavesForHome() {
        MainActivity activity = startMain(new Intent());
        assertEquals(ResourceIds.nav_slideshow, destination(activity));
        // The slideshow locks the orientation to sensor portrait, and PREFERENCES_FIRST_START is
        // cleared as soon as it opens; Skip goes home and unlocks the orientation again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(prefs().getBoolean("PREFERENCES_FIRST_START", true));
        activity.findViewById(ResourceIds.buttonSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResourceIds.nav_home, destination(activity));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void laterStartShowsTheQuestionsWithTheBottomBar() {
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3).putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        MainActivity activity = startMain(new Intent());
        assertEquals(ResourceIds.nav_questions, destination(activity));
        BottomNavigationView bottom = activity.findViewById(ResourceIds.bottom_navigation_view);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // The bottom bar leaves out home and the someday task list but offers the journal list.
        assertNull(bottom.getMenu().findItem(ResourceIds.nav_home));
        assertNull(bottom.getMenu().findItem(ResourceIds.nav_someday_tasks));
        assertNotNull(bottom.getMenu().findItem(ResourceIds.nav_journey_list_fragment));
        // With the app bar expanded the bar still stands at the bottom of the window.
        int[] at = new int[2];
        // getLocationInWindow gives the bar's top edge; top plus height equals the decor view's
        // height only when the bar ends at the bottom of the window.
        bottom.getLocationInWindow(at);
        assertTrue(bottom.getHeight() > 0);
        assertEquals(activity.getWindow().getDecorView().getHeight(), at[1] + bottom.getHeight());
    }

    @Test
    public void intentExtrasOpenTheirScreens() {
        // Only PREFERENCES_FIRST_START is cleared, so with no extra the widget slider would open;
        // each extra opens its no-bottom-navigation variant instead.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).commit();
        MainActivity activity = startMain(new Intent().putExtra("INTENT_EXTRA_GO_TO_SETTINGS", true));
        assertEquals(ResourceIds.nav_settings_without_bottom_navigation, destination(activity));
        activity = startMain(new Intent().putExtra("INTENT_EXTRA_GO_TO_JOURNAL", true));
        assertEquals(ResourceIds.nav_journey_list_fragment_no_bottom_navigation, destination(activity));
    }

    @Test
    public void afterAPushStartLaterIntentsStillOpenTheirScreens() {
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).commit();
        // A start from a push notification sets SHOW_PUSH_INFO_DIALOG. The same controller then
        // gets later intents through newIntent, and each must still navigate.
        ActivityController<MainActivity> main = Robolectric.buildActivity(
                MainActivity.class, new Intent().putExtra("INTENT_EXTRA_PUSH_NOTIFICATION", true)).setup();
        idle();
        assertTrue(prefs().getBoolean("SHOW_PUSH_INFO_DIALOG", false));
        // singleTask: the app's later requests come to the running main screen.
        main.newIntent(new Intent().putExtra("INTENT_EXTRA_GO_TO_SETTINGS", true));
        idle();
        assertEquals(ResourceIds.nav_settings_without_bottom_navigation, destination(main.get()));
        main.newIntent(new Intent().putExtra("INTENT_EXTRA_GO_TO_JOURNAL", true));
        idle();
        assertEquals(ResourceIds.nav_journey_list_fragment_no_bottom_navigation, destination(main.get()));
    }

    @Test
    public void firstLaterStartSuggestsAWidget() {
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).commit();
        MainActivity activity = startMain(new Intent());
        assertEquals(ResourceIds.nav_app_widget_slider, destination(activity));
        // The widget counter goes from unset to 1 on this start, which is why the other tests
        // preset it to 3 to skip the slider.
        assertEquals(1, prefs().getInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 0));
    }

    @Test
    public void streakBadgeCountsConsecutiveJournalDays() {
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3).putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        MainActivity activity = startMain(new Intent());
        // updateStreak(3) shows the badge with the streak_days text for 3, and updateStreak(0)
        // hides it as GONE.
        activity.updateStreak(3);
        TextView badge = activity.findViewById(ResourceIds.currentStreakButtonText);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(activity.getString(app.resources.StringResources.streak_days, 3), badge.getText().toString());
        activity.updateStreak(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void drawerColourButtonsStoreTheTheme() {
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3).putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        MainActivity activity = startMain(new Intent());
        // Blue stores theme 1 and yellow stores 2 in PREFERENCES_THEME_NAME, each read back right
        // after its click.
        activity.onChangeBlueThemeClicked(activity.findViewById(ResourceIds.blueLayout));
        assertEquals(1, prefs().getInt("PREFERENCES_THEME_NAME", 0));
        activity.onChangeYellowThemeClicked(activity.findViewById(ResourceIds.yellowLayout));
        assertEquals(2, prefs().getInt("PREFERENCES_THEME_NAME", 0));
    }
}
