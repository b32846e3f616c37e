/*
 * Robolectric tests of the themes screens. Most tests start MainActivity with the first-run and
 * info prompts marked as seen and navigate to the themes destination. They then lay out the
 * background grid, find a cell by its background number and act through that cell's dialog,
 * checking results in SharedPreferences, the view model, the intents of started activities and the
 * views. Own-photo tests answer the picker's startActivityForResult with a file URI, and one of
 * them confirms through Glide's request that the file is what gets shown. Font tests call the font
 * screen's dropdown listeners directly, and the last test reaches the same screens through the
 * prompt's theme button and ThemesActivity.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BackgroundDialogFragment;
import app.callbacks.ThemeViewHolder;
import app.callbacks.ThemesAdapter;
import app.resources.ResourceIds;
import app.resources.StringResources;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;
import com.syvonix.dailypositivefocus.ui.themes.DailyPositiveThemesFragment;
import com.syvonix.dailypositivefocus.ui.themes.SetFontFragment;
import com.syvonix.dailypositivefocus.ui.themes.ThemesActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Themes: backgrounds, own photo, text font, colour, size and shadow, the stand-alone themes screen. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    @org.junit.After
    public void forgetPurchases() {
        // Runs after every test, so a purchase granted by grantPremium does not carry into the
        // next one.
        com.android.billingclient.api.BillingClient.resetForTest();
    }

    private static void idle() {
        // Unlike TestScreens.idle, this moves the paused clock forward 2 s and runs whatever falls
        // due, so postDelayed work also runs. Within this class it hides the static import, but
        // TestScreens.eventually still calls TestScreens.idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static MainActivity startMain() {
        return startMainController().get();
    }

    private static ActivityController<MainActivity> startMainController() {
        // The stored add-widget value keeps MainActivity off the widget suggestion, which it opens
        // when only the first-start flag is set (see
        // WidgetsTest.widgetSuggestionSlidesThenLeaves). The 3 is stored as given.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).putBoolean("PREFERENCES_FIRST_THEME_INFO_SHOWN", true).commit();
        // setup() takes the activity through create, start, postCreate, resume and visible. The
        // idle that follows lets the first navigation and fragment transactions run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle();
        return controller;
    }

    private static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, ResourceIds.nav_host_fragment_content_main);
    }

    private static Fragment current(FragmentActivity activity) {
        // Unlike TestScreens.screen, this does not cast the host to NavHostFragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The themes screen reached from the drawer. */
    private static DailyPositiveThemesFragment openThemes(MainActivity activity) {
        // Navigates by destination id. The idle lets the fragment transaction and view creation
        // finish before the primary fragment is read.
        nav(activity).navigate(ResourceIds.nav_theme);
        idle();
        return (DailyPositiveThemesFragment) current(activity);
    }

    /** The grid cell of one background, laid out. */
    private static ThemeViewHolder cell(DailyPositiveThemesFragment themes, int background) {
        RecyclerView grid = themes.themesBinding.themesRecyclerView;
        // A 40000 px exact height gives every cell a place in the layout and so a bound holder. At
        // screen height, only the first rows would bind, and later backgrounds would get a null
        // holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 40000);
        for (int i = 0; i < themes.adapter.getItemCount(); i++) {
            // Cells are matched by backgroundTheme, not by position, so the order of the grid does
            // not matter. The cast assumes every item is a ThemesAdapter.
            if (((ThemesAdapter) themes.adapter.getItem(i)).backgroundTheme == background) {
                return (ThemeViewHolder) grid.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no background " + background);
    }

    private static BackgroundDialogFragment tapBackground(MainActivity activity, DailyPositiveThemesFragment themes, int background) {
        cell(themes, background).backgroundImage.performClick();
        idle();
        // The dialog is found under the tag "background " plus the number, e.g. "background 5", in
        // the fragment manager of the themes screen's parent.
        BackgroundDialogFragment dialog = (BackgroundDialogFragment) themes.getParentFragmentManager().findFragmentByTag("background " + background);
        assertNotNull(dialog);
        return dialog;
    }

    private static Button useButton(BackgroundDialogFragment dialog) {
        return (Button) dialog.binding.actionButton;
    }

    @Test
    public void choosingABackgroundMakesItThePromptBackground() {
        MainActivity activity = startMain();
        DailyPositiveThemesFragment themes = openThemes(activity);
        BackgroundDialogFragment dialog = tapBackground(activity, themes, 5);
        // Before it is chosen, an open background's button reads label_select.
        assertEquals(activity.getString(StringResources.label_select), useButton(dialog).getText().toString());
        useButton(dialog).performClick();
        idle();

        // The -1 default separates "never stored" from any real background number.
        assertEquals(5, prefs().getInt("PREFERENCES_BACKGROUND_THEME", -1));
        assertTrue(prefs().getBoolean("IS_BACKGROUND_UPDATED", false));
        // Choosing dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded());
        assertTrue(themes.getViewModel().themeUnlocked5);
    }

    @Test
    public void withRandomBackgroundsOnAChosenBackgroundJoinsTheRandomSet() {
        MainActivity activity = startMain();
        DailyPositiveThemesFragment themes = openThemes(activity);
        // With random backgrounds on, using a background changes its own membership key below
        // rather than the stored main background.
        themes.themesBinding.randomBackgroundSwitch.setChecked(true);
        idle();
        assertTrue(prefs().getBoolean("PREFERENCES_USE_RANDOM_BACKGROUND", false));

        BackgroundDialogFragment dialog = tapBackground(activity, themes, 7);
        useButton(dialog).performClick();
        idle();
        // The membership key is per background: PREFERENCES_USE_RANDOM_BACKGROUND_THEME followed
        // by the number, here 7.
        assertTrue(prefs().getBoolean("PREFERENCES_USE_RANDOM_BACKGROUND_THEME7", false));
        dialog = tapBackground(activity, themes, 7);
        // Tapping a background already in the random set shows label_unselect instead of
        // label_select.
        assertEquals(activity.getString(StringResources.label_unselect), useButton(dialog).getText().toString());
        useButton(dialog).performClick();
        idle();
        // Reads with default true, so the test passes only if false was written; a removed key
        // would read true and fail.
        assertFalse(prefs().getBoolean("PREFERENCES_USE_RANDOM_BACKGROUND_THEME7", true));
    }

    @Test
    public void aLockedBackgroundStaysLockedForAnUnpaidUser() {
        // A new install: the lock overlays are on and the old unlocked backgrounds are off (set at the first start).
        prefs().edit().putBoolean("SHOW_NEW_THEME_REWARDS", true).putBoolean("USE_OLD_LOCKED_BACKGROUND", false).putInt("PREFERENCES_BACKGROUND_THEME", 2).commit();
        MainActivity activity = startMain();
        DailyPositiveThemesFragment themes = openThemes(activity);
        // With the flags set above, 19 shows the lock overlay and 5 does not.
        assertEquals(View.VISIBLE, cell(themes, 19).lockedItem.getVisibility());
        assertEquals(View.GONE, cell(themes, 5).lockedItem.getVisibility());

        BackgroundDialogFragment dialog = tapBackground(activity, themes, 19);
        assertEquals(activity.getString(StringResources.label_go_premium_to_unlock), useButton(dialog).getText().toString());
        // On a locked background the button starts GoPremiumActivity instead of choosing, so the
        // stored background stays 2 and 19 stays out of the random set.
        useButton(dialog).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoPremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, prefs().getInt("PREFERENCES_BACKGROUND_THEME", -1));
        assertFalse(prefs().getBoolean("PREFERENCES_USE_RANDOM_BACKGROUND_THEME19", false));
    }

    @Test
    public void aPremiumUserCanUseEveryBackground() throws Exception {
        // The grant comes before startMain, so the purchase and the flag are in place when the app
        // launches.
        grantPremium();
        prefs().edit().putBoolean("SHOW_NEW_THEME_REWARDS", true).putBoolean("USE_OLD_LOCKED_BACKGROUND", false).commit();
        MainActivity activity = startMain();
        DailyPositiveThemesFragment themes = openThemes(activity);
        assertEquals(View.GONE, cell(themes, 19).lockedItem.getVisibility());
        BackgroundDialogFragment dialog = tapBackground(activity, themes, 19);
        // Checks only that the button is not the upgrade label; the label it shows instead is not
        // pinned down here.
        assertNotEquals(activity.getString(StringResources.label_go_premium_to_unlock), useButton(dialog).getText().toString());
    }

    @Test
    public void ownPhotoFromTheGalleryBecomesTheOwnBackground() throws Exception {
        MainActivity activity = startMain();
        DailyPositiveThemesFragment themes = openThemes(activity);
        // Cell 1001's add button opens a choice of photo source. The gallery is the neutral
        // button; the camera is the positive one, as the camera test shows.
        cell(themes, 1001).addBackgroundButton.performClick();
        idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // The picker is started for a result; the test keeps its intent to answer it below.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File photo = new File(activity.getFilesDir(), "holiday.jpg");
        // The file only has to exist: its three bytes are not an image, and only the stored path
        // is checked.
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The file URI ends up stored as its path, so the preference equals photo.getPath().
        assertEquals(photo.getPath(), prefs().getString("PREFERENCES_OWN_BACKGROUND", ""));
    }

    @Test
    public void ownPhotoPickedWhileAwayBecomesThePromptBackground() throws Exception {
        ActivityController<MainActivity> controller = startMainController();
        MainActivity activity = controller.get();
        DailyPositiveThemesFragment themes = openThemes(activity);
        cell(themes, 1001).addBackgroundButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The gallery covers the activity: it is paused while the photo is picked and resumed on return.
        File photo = new File(activity.getFilesDir(), "holiday.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            // A real 40×60 PNG is written because, unlike the three-byte file above, this photo is
            // decoded by Glide for display later in the test.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.pause();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        controller.resume();
        idle();
        // After resume, the own-photo cell hides its add button and shows the picked photo.
        assertEquals(View.GONE, cell(themes, 1001).addBackgroundButton.getVisibility());
        assertShows(photo, cell(themes, 1001).backgroundImage);

        BackgroundDialogFragment dialog = tapBackground(activity, themes, 1001);
        // An own photo that is shown is chosen like any open background: the button reads
        // label_select and stores 1001.
        assertEquals(activity.getString(StringResources.label_select), useButton(dialog).getText().toString());
        useButton(dialog).performClick();
        idle();
        assertEquals(1001, prefs().getInt("PREFERENCES_BACKGROUND_THEME", -1));
        assertFalse(dialog.isAdded());
        // Another background's preview opens as well, and leaving it keeps the own photo.
        ((ImageButton) tapBackground(activity, themes, 6).binding.imageButton).performClick();
        idle();
        assertEquals(1001, prefs().getInt("PREFERENCES_BACKGROUND_THEME", -1));

        // Type 0 opens the prompt screen on its own. Since 1001 is now the stored background, its
        // background view must show the photo.
        NotificationActivity prompt = Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("INTENT_EXTRA_TYPE", 0)).setup().get();
        idle();
        assertShows(photo, prompt.findViewById(ResourceIds.backgroundImage));
    }

    /** The image view shows the file: its Glide request (decoded on Glide's own threads) loaded that file. */
    private static void assertShows(File file, ImageView view) {
        // A new DrawableImageViewTarget reads the request Glide stored on the view, so it need not
        // be the target Glide used. Polling is needed because the decode completes off the main
        // thread.
        eventually(() -> new DrawableImageViewTarget(view).getRequest().isComplete());
        Request request = new DrawableImageViewTarget(view).getRequest();
        // The model path in the request's text shows which file was loaded, and the whole request
        // is printed as the message on failure.
        assertTrue(request.toString(), request.toString().contains("[model=" + file.getPath()));
        // Once the request is complete, a drawable must have been set on the view.
        assertNotNull(view.getDrawable());
    }

    @Test
    public void ownPhotoCanBeTakenWithTheCamera() {
        MainActivity activity = startMain();
        DailyPositiveThemesFragment themes = openThemes(activity);
        cell(themes, 1001).addBackgroundButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The positive button starts the camera capture intent rather than the gallery.
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // "output" is the value of MediaStore.EXTRA_OUTPUT, the URI the camera is to write the
        // photo to.
        assertNotNull(capture.getParcelableExtra("output"));
    }

    @Test
    public void fontChoicesChangeThePreviewAndAreStored() {
        MainActivity activity = startMain();
        DailyPositiveThemesFragment themes = openThemes(activity);
        // The custom font switch is turned on and stored before the options button is tapped.
        themes.themesBinding.customFontSwitch.setChecked(true);
        idle();
        assertTrue(prefs().getBoolean("PREFERENCES_USE_CUSTOM_FONT", false));
        themes.themesBinding.fontOptionsButton.performClick();
        idle();
        assertEquals(ResourceIds.nav_set_font, nav(activity).getCurrentDestination().getId());
        SetFontFragment font = (SetFontFragment) current(activity);
        TextView preview = font.getBinding().previewTextView;
        android.graphics.Typeface before = preview.getTypeface();
        float sizeBefore = preview.getTextSize();

        // The listeners are called directly with position equal to id; the null view and parent
        // work only while the listeners ignore them. Position 5 of the families stores "Rye", 4 of
        // the colours stores "red" and 3 of the sizes stores 3, as the asserts show.
        font.getBinding().fontFamilyDropdown.getOnItemClickListener().onItemClick(null, null, 5, 5);
        font.getBinding().fontColorDropdown.getOnItemClickListener().onItemClick(null, null, 4, 4);
        font.getBinding().fontSizeDropdown.getOnItemClickListener().onItemClick(null, null, 3, 3);
        font.getBinding().textShadowSwitch.setChecked(true);
        idle();

        assertEquals("Rye", prefs().getString("PREFERENCES_USE_CURSIVE_FONT", ""));
        assertEquals("red", prefs().getString("PREFERENCES_FONT_COLOR", ""));
        assertEquals(3, prefs().getInt("PREFERENCES_FONT_SIZE", -1));
        assertTrue(prefs().getBoolean("PREFERENCES_USE_TEXT_SHADOW", false));
        assertNotSame(before, preview.getTypeface());
        // assertSame relies on ResourcesCompat.getFont returning its cached Typeface for
        // R.font.rye, the same object the preview was given.
        assertSame(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.rye), preview.getTypeface());
        assertEquals(android.graphics.Color.RED, preview.getCurrentTextColor());
        assertTrue(preview.getTextSize() > sizeBefore);
        // Turning text shadow on gives the preview a shadow radius above zero and shows the shadow
        // colour choice.
        assertTrue(preview.getShadowRadius() > 0f);
        assertEquals(View.VISIBLE, font.getBinding().shadowColorContainer.getVisibility());
    }

    @Test
    public void theThemeButtonOfThePromptOpensTheThemesScreen() {
        // Only the first-start flag is set; the prompt activity is started on its own, without
        // MainActivity.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).commit();
        com.syvonix.dailypositivefocus.notifications.NotificationActivity prompt =
                Robolectric.buildActivity(com.syvonix.dailypositivefocus.notifications.NotificationActivity.class, new Intent().putExtra("INTENT_EXTRA_TYPE", 0)).setup().get();
        idle();
        prompt.findViewById(ResourceIds.themeButton).performClick();
        // The theme button only starts ThemesActivity, so the test builds that activity from the
        // recorded intent to follow the same path.
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertEquals(ThemesActivity.class.getName(), next.getComponent().getClassName());
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class, next).setup().get();
        idle();
        // ThemesActivity holds its screens in root_container, not in a nav host, so they are found
        // by container id.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ResourceIds.root_container);
        assertTrue(shown instanceof DailyPositiveThemesFragment);
        assertEquals(activity.getString(StringResources.menu_themes), activity.getSupportActionBar().getTitle().toString());

        // The font options swap the font screen in, and up leads back to the backgrounds.
        ((DailyPositiveThemesFragment) shown).themesBinding.customFontSwitch.setChecked(true);
        ((DailyPositiveThemesFragment) shown).themesBinding.fontOptionsButton.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ResourceIds.root_container) instanceof SetFontFragment);
        assertEquals(activity.getString(StringResources.label_change_font), activity.getSupportActionBar().getTitle().toString());
        // clickMenuItem(android.R.id.home) acts as the action bar's up arrow. Up replaces the font
        // screen with the themes screen and leaves the activity running.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ResourceIds.root_container) instanceof DailyPositiveThemesFragment);
        assertFalse(activity.isFinishing());
    }
}
