/*
 * Drives MainActivity's settings and support screens under Robolectric. Each test starts the
 * activity with the first-start flow and the widget hints preset off, opens Settings through the
 * drawer menu and clicks rows by view id. It then checks the navigation destination, the views
 * shown, the stored preferences, the started intents, dialogs and broadcasts. The app-lock tests
 * fake a device screen lock through ShadowBiometricManager and answer the system prompt through
 * ShadowBiometricPrompt. Started activities are taken one at a time from the shadow application,
 * so each check reads the next start in order.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.resources.ResourceIds;
import app.resources.StringResources;
import app.review.ReviewUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;
import com.syvonix.dailypositivefocus.ui.biometriclogin.LoginActivity;
import com.syvonix.dailypositivefocus.ui.settings.SettingsFragment;
import com.syvonix.dailypositivefocus.ui.settings.TermsAndPrivacyWebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and support: the settings screen from the drawer and every row it leads to, and the app lock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static MainActivity startMain(Intent intent) {
        // First start is turned off and the widget hints are marked as shown, so no start-up
        // prompt covers the screens under test.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3).putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        // `setup()` takes the activity through create, start and resume; `idle()` then runs what
        // those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, ResourceIds.nav_host_fragment_content_main);
    }

    /** The user opens the drawer and picks Settings. */
    private static MainActivity openSettings() {
        MainActivity activity = startMain(new Intent());
        NavigationView drawer = activity.findViewById(ResourceIds.nav_view);
        // Runs the same handler as tapping the Settings item, without needing the drawer to be
        // open.
        drawer.getMenu().performIdentifierAction(ResourceIds.nav_settings, 0);
        idle();
        return activity;
    }

    private static void tap(Activity activity, int id) {
        // The click runs its listener, and the idle lets navigation or posted work finish before
        // the caller asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    private static Fragment current(MainActivity activity) {
        // The nav host's primary navigation fragment is the screen currently shown. Dialogs it
        // opens are looked up in its child fragment manager.
        return activity.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Intent nextStarted() {
        // Each call removes the intent it returns, so successive calls see successive starts; null
        // when nothing more was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    // J61
    @Test
    public void drawerOpensSettingsWhoseRowsReachOut() {
        MainActivity activity = openSettings();
        assertEquals(ResourceIds.nav_settings, nav(activity).getCurrentDestination().getId());
        assertTrue(current(activity) instanceof SettingsFragment);
        assertTrue(((TextView) activity.findViewById(ResourceIds.versionNumber)).getText().toString().startsWith(activity.getString(StringResources.label_app_version)));

        // The streak toggle shows the stored choice; turning it off refreshes a placed journal widget.
        ComponentName widget = new ComponentName(app(), PositiveAppWidgetProvider.class);
        // Binds widget id 41 to the journal widget provider, so there is a placed widget for the
        // toggle to refresh.
        shadowOf(AppWidgetManager.getInstance(app())).bindAppWidgetId(41, widget);
        CompoundButton streak = activity.findViewById(ResourceIds.showStreakSwitch);
        // With no stored choice the switch starts checked.
        assertTrue(streak.isChecked());
        // Earlier broadcasts are cleared so only the toggle's refresh is matched below.
        shadowOf(app()).clearBroadcastIntents();
        streak.performClick();
        idle();
        // The read falls back to true, so false proves the toggle stored its choice.
        assertFalse(prefs().getBoolean("PREFERENCES_SHOW_STREAK", true));
        // The refresh must target the provider and name exactly the bound id 41.
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> widget.equals(i.getComponent())
                && Arrays.equals(new int[]{41}, i.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))));

        tap(activity, ResourceIds.giveFeedbackLayout);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in `EXTRA_INTENT`. Its type, message/rfc822, is the
        // one mail apps accept.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(activity.getString(StringResources.own_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tap(activity, ResourceIds.rateUsLayout);
        // The rating row opens the store page for this app's own package through the market
        // scheme.
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void exportsAskAnUnpaidUserToWatchAnAdOrGoPremium() {
        MainActivity activity = openSettings();
        tap(activity, ResourceIds.exportJournalLayout);
        DialogFragment dialog = (DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag("WatchAdOrPremiumDialog");
        assertNotNull(dialog);
        // The dialog gets 9 as its "type" argument, and no activity is started for an unpaid user.
        assertEquals(9, dialog.requireArguments().getInt("type"));
        assertNull(nextStarted());
    }

    // J63
    @Test
    public void helpSheetOffersTheBatteryAndAppSettings() {
        MainActivity activity = openSettings();
        tap(activity, ResourceIds.helpIcon);
        DialogFragment sheet = (DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag("NotificationBottomSheet");
        assertNotNull(sheet);
        View root = sheet.requireView();
        assertEquals(activity.getString(StringResources.notifications_not_working), ((TextView) root.findViewById(ResourceIds.notificationsTitle)).getText().toString());

        // The first row opens this package's application details screen.
        root.findViewById(ResourceIds.batteryOptimazationLayout).performClick();
        idle();
        Intent details = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + app().getPackageName(), details.getDataString());

        View battery = root.findViewById(ResourceIds.batteryOptimazationExtraInfoLayout);
        assertEquals(View.VISIBLE, battery.getVisibility());
        battery.performClick();
        idle();
        // This start is made for a result from the activity, so it is read from the activity's
        // shadow rather than the application's. The sheet is gone afterwards.
        Intent ignore = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", ignore.getAction());
        assertFalse(sheet.isAdded());
    }

    // J64
    @Test
    public void reminderSettingsTurnRemindersAndTheirSoundOff() {
        MainActivity activity = openSettings();
        tap(activity, ResourceIds.remindersLayout);
        assertEquals(ResourceIds.nav_notifications, nav(activity).getCurrentDestination().getId());
        CompoundButton reminders = activity.findViewById(ResourceIds.reminderSwitch);
        CompoundButton sound = activity.findViewById(ResourceIds.soundSwitch);
        assertTrue(reminders.isChecked());
        assertTrue(sound.isChecked());
        assertEquals(activity.getString(StringResources.notifications_tone) + ": " + activity.getString(StringResources.label_default_tone),
                ((TextView) activity.findViewById(ResourceIds.reminderTone)).getText().toString());

        // A posted reminder is withdrawn when reminders go off.
        ReviewUtils.showSomedayTasksReminder(activity, 1001);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // Both switches are clicked before a single idle; each stores its own preference.
        reminders.performClick();
        sound.performClick();
        idle();
        assertFalse(prefs().getBoolean("PREFERENCES_REMINDERS_ENABLED", true));
        assertFalse(prefs().getBoolean("PREFERENCES_REMINDER_SOUND_ENABLED", true));
        assertEquals(0, shadowOf(notifications).size());
        // With sound off, reminders go to the silent channel id.
        assertEquals("DAILY_POSITIVE_REMINDERS_SILENT", ReviewUtils.getNotificationChannelId(activity));

        // The tone row opens the system's tone picker.
        tap(activity, ResourceIds.reminderTone);
        assertEquals(android.media.RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    // J65
    @Test
    public void backupOpensTheSystemBackupSettings() {
        MainActivity activity = openSettings();
        tap(activity, ResourceIds.backupLayout);
        assertEquals(ResourceIds.nav_backup, nav(activity).getCurrentDestination().getId());
        // The same id is tapped again, now on the backup screen, and this second tap starts the
        // system backup settings by explicit component.
        tap(activity, ResourceIds.backupLayout);
        assertEquals("com.google.android.gms.backup.component.BackupSettingsActivity", nextStarted().getComponent().getClassName());
    }

    // J66
    @Test
    public void privacyAndTermsOpenTheirPages() {
        MainActivity activity = openSettings();
        tap(activity, ResourceIds.privacyPolicy);
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the end of the address is checked, so the host it is loaded from does not matter.
        assertTrue(privacy.getDataString().endsWith("/privacy-policy/"));
        tap(activity, ResourceIds.termsAndConditions);
        assertTrue(nextStarted().getDataString().endsWith("/terms-and-conditions/"));

        // The graph's in-app pages load the same addresses in a WebView.
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("type", 2);
        // Both actions start from the settings destination, hence the `navigateUp` in between
        // before navigating to the terms page.
        nav(activity).navigate(ResourceIds.actionSettingsToPrivacy, args);
        idle();
        WebView page = activity.findViewById(ResourceIds.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/privacy-policy/"));
        nav(activity).navigateUp();
        idle();
        nav(activity).navigate(ResourceIds.actionSettingsToTerms);
        idle();
        assertTrue(shadowOf((WebView) activity.findViewById(ResourceIds.webView)).getLastLoadedUrl().endsWith("/terms-and-conditions/"));

        // The standalone web activity loads the privacy page when `EXTRA_PRIVACY_POLICY` is true.
        TermsAndPrivacyWebActivity web = Robolectric.buildActivity(TermsAndPrivacyWebActivity.class,
                new Intent(app(), TermsAndPrivacyWebActivity.class).putExtra("EXTRA_PRIVACY_POLICY", true)).setup().get();
        assertTrue(shadowOf((WebView) web.findViewById(ResourceIds.webView)).getLastLoadedUrl().endsWith("/privacy-policy/"));
    }

    /** Whether the shadow device has a screen lock (a device credential) to confirm. */
    private static void screenLock(boolean set) {
        ShadowBiometricManager biometrics = Shadow.extract(app().getSystemService(BiometricManager.class));
        // Both the can-authenticate answer and the authenticator type are set, with type 0 for no
        // screen lock.
        biometrics.setCanAuthenticate(set);
        biometrics.setAuthenticatorType(set ? BiometricManager.Authenticators.DEVICE_CREDENTIAL : 0);
    }

    // J67
    @Test
    public void appLockNeedsAnEnrolledDeviceAndTakesATimeout() {
        MainActivity activity = openSettings();
        tap(activity, ResourceIds.biometricLayout);
        assertEquals(ResourceIds.nav_biometric_login, nav(activity).getCurrentDestination().getId());
        CompoundButton lock = activity.findViewById(ResourceIds.biometricSwitch);
        // Set after the lock screen opens but before the toggle, which checks the device when
        // clicked.
        screenLock(false);

        // No screen lock on the device: the lock is refused.
        lock.performClick();
        idle();
        // A refused toggle springs back unchecked, stores nothing and explains itself in a toast.
        assertFalse(lock.isChecked());
        assertFalse(prefs().getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false));
        assertEquals(activity.getString(StringResources.label_login_not_enrolled), ShadowToast.getTextOfLatestToast());

        screenLock(true);
        lock.performClick();
        idle();
        assertTrue(prefs().getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false));

        tap(activity, ResourceIds.timeoutLayout);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = chooser.getListView();
        assertEquals(3, choices.getCount());
        // Picking the second of three choices stores 1 and shows the 60 label.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        idle();
        assertEquals(1, prefs().getInt("PREFERENCES_ENABLE_BIOMETRIC_LOGIN_TIMEOUT", 0));
        assertEquals(activity.getString(StringResources.label_login_timeout_60), ((TextView) activity.findViewById(ResourceIds.timeoutText)).getText().toString());
    }

    // J13
    @Test
    public void appLockAtStartLetsTheUserInOrCloses() {
        prefs().edit().putBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", true).commit();
        MainActivity activity = startMain(new Intent().putExtra("SHOW_LOGIN_VIEW", true));
        // With the lock on and `SHOW_LOGIN_VIEW` set, MainActivity starts LoginActivity for a
        // result.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // A device without a screen lock lets the user straight in.
        screenLock(false);
        // The same login intent builds three separate LoginActivity instances, one per device
        // state.
        LoginActivity open = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertTrue(open.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());

        // With a screen lock the system prompt asks for it; passing it lets the user in.
        screenLock(true);
        LoginActivity lock = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        idle();
        assertFalse(lock.isFinishing());
        // Completes the prompt session the lock screen opened; success finishes it with RESULT_OK.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());

        // Cancelling it closes the login screen with no success.
        LoginActivity cancelled = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        idle();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        // A login that does not succeed closes the app.
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(activity.isFinishing());
    }

    // J68
    @Test
    public void moreAppsOpensTheStoreOrTheWebPage() {
        MainActivity activity = openSettings();
        tap(activity, ResourceIds.moreAppsLayout);
        DialogFragment sheet = (DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag("MoreAppsBottomSheet");
        assertNotNull(sheet);
        sheet.requireView().findViewById(ResourceIds.appClickArea1).performClick();
        idle();
        assertEquals("market://details?id=com.example.appone", nextStarted().getDataString());

        // With no store app the web page opens instead.
        shadowOf(app()).checkActivities(true);
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        android.content.ComponentName browser = new android.content.ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        sheet.requireView().findViewById(ResourceIds.appClickArea2).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.apptwo", nextStarted().getDataString());
    }

    // J75
    @Test
    public void developerScreenIsInTheGraphButNothingLeadsThere() throws Exception {
        MainActivity activity = startMain(new Intent());
        NavController controller = nav(activity);
        // The destination exists in the graph, but neither the drawer menu nor the bottom bar has
        // an item for it.
        assertNotNull(controller.getGraph().findNode(ResourceIds.nav_testing));
        assertNull(((NavigationView) activity.findViewById(ResourceIds.nav_view)).getMenu().findItem(ResourceIds.nav_testing));
        assertNull(((BottomNavigationView) activity.findViewById(ResourceIds.bottom_navigation_view)).getMenu().findItem(ResourceIds.nav_testing));
        for (java.lang.reflect.Field field : ResourceIds.class.getFields()) {
            // Reflects over every public int constant whose name starts with "action" and reads it
            // with `getInt(null)`, since the constants are static.
            if (field.getName().startsWith("action") && field.getType() == int.class) {
                // Iterating the graph yields its direct destinations, and each is asked for that
                // action id.
                for (NavDestination destination : controller.getGraph()) {
                    NavAction action = destination.getAction(field.getInt(null));
                    // The field name is the failure message, naming the action that reaches the
                    // screen.
                    assertTrue(field.getName(), action == null || action.getDestinationId() != ResourceIds.nav_testing);
                }
            }
        }
    }
}
