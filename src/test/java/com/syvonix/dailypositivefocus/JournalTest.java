/*
 * Covers the journal screens end to end inside Robolectric. Entries are saved straight through the
 * database helper, screens are opened through MainActivity or StreakJourneyInfoActivity, and the
 * tests click views, select menu items and read both the widgets and the ownJourney and ownImages
 * tables. Gallery acts as the picture source so the editor's image flow can run, while ShadowPdf
 * and TextCanvas replace the native PDF writer and collect the drawn text.
 * forgetPurchasesAndFileRoots resets billing and FileProvider state around every test. daysAgo()
 * produces noon time stamps on chosen days, which the streak and day-bound tests rely on.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.OfflineUploadHelper;
import app.journal.JourneyItem;
import app.resources.ResourceIds;

import com.bumptech.glide.e_2;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;
import com.syvonix.dailypositivefocus.ui.journey.JourneyListFragment;
import com.syvonix.dailypositivefocus.ui.search.SearchJourneyEntriesActivity;
import com.syvonix.dailypositivefocus.ui.streaks.StreakJourneyInfoActivity;

import java.io.File;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J38-J44, the journal: list, entry editor, delete, search, PDF export, streak journal, streaks screen. */
@RunWith(RobolectricTestRunner.class)
public class JournalTest {
    /**
     * The 53-character sentence repeated twelve times gives 636 characters, each copy with an
     * apostrophe. That is long enough for one entry to take three ownJourney rows, as the add test
     * checks.
     */
    private static final String LONG_TEXT = repeat("Today I noticed the light on the lake and it's calm. ", 12);

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(s);
        return b.toString();
    }

    private static void laterStart() {
        // Written with commit(), so the activity built next already reads these flags.
        app().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit()
                .putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3)
                .putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
    }

    private static MainActivity startMain() {
        laterStart();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    private static OfflineUploadHelper db() {
        return (OfflineUploadHelper) e_2.a;
    }

    private static Fragment current(FragmentActivity activity) {
        // The destination being shown is the primary navigation fragment of the nav host's child
        // fragment manager.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Each test has its own data directory, while FileProvider keeps the roots of the first one it
     * served in a static cache: both are forgotten around each test, as a new process would.
     */
    @org.junit.Before
    @org.junit.After
    public void forgetPurchasesAndFileRoots() throws Exception {
        com.android.billingclient.api.BillingClient.resetForTest();
        clearFileProviderCache();
    }

    private static MainActivity openJournal() {
        MainActivity activity = startMain();
        activity.findViewById(ResourceIds.nav_journey_list_fragment).performClick();
        idle();
        // Clicking the view that carries the destination's id must land on the journal list, or
        // every journal test stops here.
        assertEquals(ResourceIds.nav_journey_list_fragment, destination(activity));
        return activity;
    }

    private static void contextAction(FragmentActivity activity, int action, int position) {
        RoboMenuItem item = new RoboMenuItem(action);
        // The list position travels in the item's group id, and the item is delivered as a
        // context-menu selection.
        item.setGroupId(position);
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, item);
        idle();
    }

    /**
     * Counts the rows a raw query returns, so table contents can be checked beneath the helper's
     * getters.
     */
    private static int rows(String sql, String... args) {
        Cursor cursor = db().getReadableDatabase().rawQuery(sql, args);
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    /** A stand-in gallery app that hands out one PNG under a content uri (its bytes through the resolver). */
    public static class Gallery extends ContentProvider {
        /**
         * The uri's authority matches the one install() registers the provider under.
         */
        static final Uri PHOTO = Uri.parse("content://test.gallery/photo/1");

        static void install() {
            // The registered provider answers query and getType, while the input stream supplier
            // serves the image bytes when the uri is opened.
            Robolectric.setupContentProvider(Gallery.class, "test.gallery");
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(PHOTO, () -> new java.io.ByteArrayInputStream(PNG));
        }
        private static final byte[] PNG = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAFklEQVR4nGP4z8DAwMDAxMDAwMDAAAANHQEDasKb6QAAAABJRU5ErkJggg==");

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row holding a display name and the real byte length of the image.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size"});
            cursor.addRow(new Object[]{"sunset.png", PNG.length});
            return cursor;
        }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void pickPhotoFromGallery(MainActivity activity) {
        Gallery.install();
        activity.findViewById(ResourceIds.addImageFab).performClick();
        idle();
        // The add-image click shows an AlertDialog, and its neutral button is the one that starts
        // the gallery pick checked below.
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        source.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The gallery uri is delivered back as the pick's successful result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Gallery.PHOTO));
        idle();
    }

    @Test
    public void journalTabListsTheEntriesUnderTheirDays() {
        // Both entries fall on the same day, 60 seconds apart.
        long day = 1_700_000_000_000L;
        db().saveOwnJourney(new JourneyItem(1, day, 0L, "What went well?", "A walk in the sun"));
        db().saveOwnJourney(new JourneyItem(2, day + 60_000L, 0L, "", "Coffee with a friend"));
        MainActivity activity = openJournal();
        JourneyListFragment list = (JourneyListFragment) current(activity);
        RecyclerView recycler = activity.findViewById(ResourceIds.journeyList);
        layout(recycler);
        // Two entries give three items: one item at position 0, then the entries, with the later
        // entry at position 1.
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("Coffee with a friend", ((TextView) recycler.getChildAt(1).findViewById(ResourceIds.journalText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.empty_view).getVisibility());
    }

    @Test
    public void addingAnEntryWithAPhotoStoresItsLongTextInChunksAndItsImage() {
        MainActivity activity = openJournal();
        activity.getAddFab().performClick();
        idle();
        assertEquals(ResourceIds.nav_add_journey_item, destination(activity));
        ((TextView) activity.findViewById(ResourceIds.journalTitleEdit)).setText("What made you smile?");
        ((TextView) activity.findViewById(ResourceIds.noteEdit)).setText(LONG_TEXT);
        pickPhotoFromGallery(activity);
        RecyclerView images = activity.findViewById(ResourceIds.iconList);
        // The picked photo shows up as one item in the editor's image list before anything is
        // written.
        assertEquals(1, images.getAdapter().getItemCount());
        activity.findViewById(ResourceIds.writeButton).performClick();
        idle();

        assertEquals(ResourceIds.nav_journey_list_fragment, destination(activity));
        // The 636-character note takes three ownJourney rows, yet journal() reads them back as one
        // entry with the whole text.
        assertEquals(3, rows("select * from ownJourney"));
        List<JourneyItem> entries = journal();
        assertEquals(1, entries.size());
        assertEquals(LONG_TEXT, entries.get(0).text);
        assertEquals("What made you smile?", entries.get(0).questionCategory);
        // The image is looked up by the entry's date with image type 1, and its stored file must
        // exist on disk.
        List<?> files = db().getOwnImageFiles(entries.get(0).date, 1);
        assertEquals(1, files.size());
        assertTrue(new File(((app.journal.JournalItem) files.get(0)).path).exists());
        // The list now shows the new entry plus the one extra item, two in all.
        assertEquals(2, ((JourneyListFragment) current(activity)).adapter.getItemCount());
    }

    @Test
    public void aPhotoPickedAfterComingBackToTheNewEntryIsAddedToIt() {
        db().saveOwnJourney(new JourneyItem(1, daysAgo(0), 0L, "", "Today"));
        MainActivity activity = openJournal();
        activity.getAddFab().performClick();
        idle();
        // The streak screen and back: the new entry's view is rebuilt while it stays on the back stack.
        activity.findViewById(ResourceIds.currentStreakButton).performClick();
        idle();
        assertEquals(ResourceIds.nav_streaks_fragment, destination(activity));
        // Going back returns to the editor, whose view is created again; the photo picked
        // afterwards must still reach this entry.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(ResourceIds.nav_add_journey_item, destination(activity));
        ((TextView) activity.findViewById(ResourceIds.noteEdit)).setText("With a photo");
        pickPhotoFromGallery(activity);
        activity.findViewById(ResourceIds.writeButton).performClick();
        idle();
        JourneyItem written = null;
        for (JourneyItem item : journal()) if (item.text.equals("With a photo")) written = item;
        assertEquals(1, db().getOwnImageFiles(written.date, 1).size());
        // The picked photo goes only to the entry's images, so the own background preference stays
        // empty.
        assertEquals("", prefs().getString("PREFERENCES_OWN_BACKGROUND", ""));
    }

    @Test
    public void anEmptyEntryIsRefused() {
        MainActivity activity = openJournal();
        activity.getAddFab().performClick();
        idle();
        // With neither title nor note filled in, writing stays on the editor, saves nothing and
        // shows the toast.
        activity.findViewById(ResourceIds.writeButton).performClick();
        idle();
        assertEquals(ResourceIds.nav_add_journey_item, destination(activity));
        assertEquals(0, rows("select * from ownJourney"));
        assertEquals(activity.getString(app.resources.StringResources.label_entry_has_no_title_or_note), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingAnEntryReplacesItsRows() {
        // itemGroup 7 with the 636-character note, stored as three rows.
        db().saveOwnJourney(new JourneyItem(7, 1_700_000_000_000L, 0L, "Q", LONG_TEXT));
        MainActivity activity = openJournal();
        layout(activity.findViewById(ResourceIds.journeyList));
        // Position 1 is the entry, right after the item at position 0.
        contextAction(activity, ResourceIds.action_edit, 1);
        assertEquals(ResourceIds.nav_edit_journey_info_fragment, destination(activity));
        TextView note = activity.findViewById(ResourceIds.noteEdit);
        assertEquals(LONG_TEXT, note.getText().toString());
        note.setText("Shorter now");
        activity.findViewById(ResourceIds.writeButton).performClick();
        idle();
        // The edit replaces the three rows with one row for the short note and keeps itemGroup 7.
        assertEquals(1, rows("select * from ownJourney"));
        assertEquals("Shorter now", journal().get(0).text);
        assertEquals(7, journal().get(0).itemGroup);
    }

    @Test
    public void deletingAnEntryRemovesItsRowsAndImages() {
        long day = 1_700_000_000_000L;
        db().saveOwnJourney(new JourneyItem(7, day, 0L, "Q", LONG_TEXT));
        // The image is filed under the entry's date with type 1, which is the key the delete must
        // clear.
        db().saveOwnImage(new app.journal.JournalItem("/data/x.jpg", ""), day, 1);
        MainActivity activity = openJournal();
        layout(activity.findViewById(ResourceIds.journeyList));
        contextAction(activity, ResourceIds.action_delete, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is deleted until the dialog's positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, rows("select * from ownJourney"));
        assertEquals(0, rows("select * from ownImages where imageType = 1"));
        // No entry layouts remain in the adapter; other kinds of items are not counted here.
        assertEquals(0, ((JourneyListFragment) current(activity)).adapter.getItemCountOfTypes(app.resources.LayoutIds.journey_list_item));
    }

    @Test
    public void searchFindsAnEntryAndOpensIt() {
        db().saveOwnJourney(new JourneyItem(1, 1_700_000_000_000L, 0L, "Q1", "A walk in the sun"));
        db().saveOwnJourney(new JourneyItem(2, 1_700_000_100_000L, 0L, "Q2", "Coffee with a friend"));
        MainActivity activity = openJournal();
        shadowOf(activity).clickMenuItem(ResourceIds.action_search);
        idle();
        Intent searchIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchJourneyEntriesActivity.class.getName(), searchIntent.getComponent().getClassName());

        // AsyncTask work then runs inline on the calling thread, so the results are in place right
        // after the query.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SearchJourneyEntriesActivity search = Robolectric.buildActivity(SearchJourneyEntriesActivity.class, searchIntent).setup().get();
        SearchView field = search.findViewById(ResourceIds.searchview);
        // Passing true submits the query instead of only filling the field.
        field.setQuery("sun", true);
        idle();
        RecyclerView results = search.findViewById(ResourceIds.searchList);
        layout(results);
        // Only the first entry contains the word, and the list holds two items, with the entry at
        // position 1.
        assertEquals(2, search.getAdapter().getItemCount());
        results.getChildAt(1).performClick();
        assertTrue(search.isFinishing());
        // Clicking the result finishes the search with result code 1204.
        assertEquals(1204, shadowOf(search).getResultCode());

        // That result is handed back to MainActivity, which must open the entry's info screen with
        // the read-only note.
        shadowOf(activity).receiveResult(searchIntent, 1204, shadowOf(search).getResultIntent());
        idle();
        assertEquals(ResourceIds.nav_journey_info_fragment, destination(activity));
        assertEquals("A walk in the sun", ((TextView) activity.findViewById(ResourceIds.noteUneditable)).getText().toString());
    }

    private static long daysAgo(int days) {
        // The US locale makes this a Gregorian calendar, whatever the machine's default locale is.
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.US);
        // Setting noon before subtracting days keeps the result inside the intended calendar day,
        // even when a daylight saving shift moves it by an hour. For example, daysAgo(1) is
        // yesterday at 12 o'clock with the current minutes and seconds.
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 12);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -days);
        return calendar.getTimeInMillis();
    }

    private static void openSettings(MainActivity activity) {
        com.google.android.material.navigation.NavigationView drawer = activity.findViewById(ResourceIds.nav_view);
        // Settings is reached through the drawer menu's item action, as a tap on that item would.
        drawer.getMenu().performIdentifierAction(ResourceIds.nav_settings, 0);
        idle();
        assertEquals(ResourceIds.nav_settings, destination(activity));
    }

    @Test
    public void journalExportIsGatedForUnpaidUsers() {
        MainActivity activity = startMain();
        openSettings(activity);
        activity.findViewById(ResourceIds.exportJournalLayout).performClick();
        idle();
        // The gate dialog is a child of the settings fragment and is found by its tag. Its type
        // argument must be 9.
        DialogFragment gate = (DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag("WatchAdOrPremiumDialog");
        assertNotNull(gate);
        assertEquals(9, gate.requireArguments().getInt("type"));
        assertNotNull(gate.getDialog());
    }

    /** Android's PDF writer is native code that Robolectric lacks: this one keeps the document's pages in memory. */
    @Implements(android.graphics.pdf.PdfDocument.class)
    public static class ShadowPdf {
        /**
         * Every native handle is a fixed 1, so document and page calls work without any native
         * state.
         */
        @Implementation protected long nativeCreateDocument() { return 1L; }
        @Implementation protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) { return 1L; }
        @Implementation protected void nativeFinishPage(long doc) { }
        @Implementation protected void nativeWriteTo(long doc, java.io.OutputStream out, byte[] chunk) throws IOException {
            // Only a PDF header line is written, enough for the file to exist; the page text is
            // checked through TextCanvas instead.
            out.write("%PDF-1.4\n".getBytes());
        }
        @Implementation protected void nativeClose(long doc) { }
    }

    /** Records the text drawn on any canvas, here the PDF's pages. */
    @Implements(android.graphics.Canvas.class)
    public static class TextCanvas extends org.robolectric.shadows.ShadowLegacyCanvas {
        /**
         * Static and shared by every canvas, so the test clears it before exporting.
         */
        static final StringBuilder TEXT = new StringBuilder();
        @Implementation @Override protected void drawText(String text, float x, float y, android.graphics.Paint paint) {
            TEXT.append(text);
        }
    }

    @Test
    @Config(shadows = {ShadowPdf.class, TextCanvas.class})
    public void premiumJournalExportSharesAPdfFile() throws Exception {
        TextCanvas.TEXT.setLength(0);
        db().saveOwnJourney(new JourneyItem(1, 1_700_000_000_000L, 0L, "Q", LONG_TEXT));
        // Premium is granted before the activity is built, so the export is not gated as in the
        // test above.
        grantPremium();
        MainActivity activity = startMain();
        openSettings(activity);
        activity.findViewById(ResourceIds.exportJournalLayout).performClick();
        Intent chooser = null;
        // Polls up to 600 times with 50 ms pauses, 30 seconds in all, until a started activity
        // appears.
        for (int i = 0; i < 600 && chooser == null; i++) {
            Thread.sleep(50);
            idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is named by the positive_file_name string and sits in a dailypositivefocus
        // folder under the files directory.
        File pdf = new File(activity.getFilesDir(), "dailypositivefocus/" + activity.getString(app.resources.StringResources.positive_file_name) + ".pdf");
        assertTrue(pdf.exists());
        assertTrue(uri.toString().endsWith(".pdf"));
        // The whole entry, all of its stored chunks, is in the document.
        assertTrue(TextCanvas.TEXT.toString().replace(" ", "").contains(LONG_TEXT.replace(" ", "")));
    }

    @Test
    public void streakBadgeOpensTheCalendarOfDaysWithEntries() {
        db().saveOwnJourney(new JourneyItem(1, daysAgo(0), 0L, "", "Today"));
        db().saveOwnJourney(new JourneyItem(2, daysAgo(1), 0L, "", "Yesterday"));
        // Entries today, yesterday and five days ago give three marked dates, a current streak of
        // 2 and 3 entries in total.
        db().saveOwnJourney(new JourneyItem(3, daysAgo(5), 0L, "", "Earlier"));
        MainActivity activity = startMain();
        activity.findViewById(ResourceIds.currentStreakButton).performClick();
        idle();
        assertEquals(ResourceIds.nav_streaks_fragment, destination(activity));
        com.prolificinteractive.materialcalendarview.MaterialCalendarView calendar = activity.findViewById(ResourceIds.calendarView);
        assertEquals(3, calendar.getSelectedDates().size());
        assertEquals(activity.getString(app.resources.StringResources.current_streak_days, 2),
                ((TextView) activity.findViewById(ResourceIds.currentStreakDays)).getText().toString());
        assertEquals(activity.getString(app.resources.StringResources.total_entries_count, 3),
                ((TextView) activity.findViewById(ResourceIds.totalEntriesCount)).getText().toString());

        // The day three days back has no entry, and it is passed straight to the fragment's date
        // listener.
        com.prolificinteractive.materialcalendarview.CalendarDay day = com.prolificinteractive.materialcalendarview.CalendarDay.from(new java.util.Date(daysAgo(3)));
        ((com.prolificinteractive.materialcalendarview.OnDateSelectedListener) current(activity)).onDateSelected(calendar, day, true);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreakJourneyInfoActivity.class.getName(), open.getComponent().getClassName());
        // EXTRA_DATE must be the selected day's own millisecond value.
        assertEquals(day.getCalendar().getTimeInMillis(), open.getLongExtra("EXTRA_DATE", 0L));
    }

    @Test
    public void aSingleEntryTodayIsACurrentAndLongestStreakOfOneDay() {
        db().saveOwnJourney(new JourneyItem(1, daysAgo(0), 0L, "", "Today"));
        MainActivity activity = startMain();
        activity.findViewById(ResourceIds.currentStreakButton).performClick();
        idle();
        // With only today's entry, the same one-day text must appear as both the current and the
        // best streak.
        String oneDay = activity.getString(app.resources.StringResources.current_streak_days, 1);
        assertEquals(oneDay, ((TextView) activity.findViewById(ResourceIds.currentStreakDays)).getText().toString());
        assertEquals(oneDay, ((TextView) activity.findViewById(ResourceIds.bestStreakDays)).getText().toString());
    }

    private static StreakJourneyInfoActivity startStreakJournal(long day) {
        laterStart();
        // The day to show travels as EXTRA_DATE in the starting intent.
        Intent intent = new Intent(app(), StreakJourneyInfoActivity.class).putExtra("EXTRA_DATE", day);
        StreakJourneyInfoActivity activity = Robolectric.buildActivity(StreakJourneyInfoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void streakJournalListsTheDayAndAddsAnEntryForIt() {
        long yesterday = daysAgo(1);
        db().saveOwnJourney(new JourneyItem(1, yesterday, 0L, "", "Yesterday's entry"));
        db().saveOwnJourney(new JourneyItem(2, daysAgo(0), 0L, "", "Today's entry"));
        StreakJourneyInfoActivity activity = startStreakJournal(yesterday);
        assertEquals(ResourceIds.nav_journey_list_fragment_no_bottom_navigation, destination(activity));
        RecyclerView list = activity.findViewById(ResourceIds.journeyList);
        // Only yesterday's entry is listed, and today's is left out.
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(ResourceIds.addFab).performClick();
        idle();
        assertEquals(ResourceIds.nav_add_journey_item, destination(activity));
        ((TextView) activity.findViewById(ResourceIds.noteEdit)).setText("Written later");
        activity.findViewById(ResourceIds.writeButton).performClick();
        idle();
        assertEquals(ResourceIds.nav_journey_list_fragment_no_bottom_navigation, destination(activity));
        assertEquals(2, ((RecyclerView) activity.findViewById(ResourceIds.journeyList)).getAdapter().getItemCount());
        JourneyItem written = null;
        for (JourneyItem item : journal()) if (item.text.equals("Written later")) written = item;
        // Both dates are compared by their start of day, so the new entry must belong to
        // yesterday.
        assertEquals(JourneyInfoFragment.startOfDay(yesterday).getTimeInMillis(), JourneyInfoFragment.startOfDay(written.date).getTimeInMillis());
    }

    @Test
    public void anOldDayNeedsPremiumUnderTheNewPrice() {
        // USE_NEW_PRICE switches on the rule under test.
        app().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit().putBoolean("USE_NEW_PRICE", true).commit();
        StreakJourneyInfoActivity activity = startStreakJournal(daysAgo(10));
        activity.findViewById(ResourceIds.addFab).performClick();
        idle();
        // For a day ten days back, the add click stays on the list and shows the premium dialog
        // instead of an editor.
        assertEquals(ResourceIds.nav_journey_list_fragment_no_bottom_navigation, destination(activity));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FullAccessToJournalsPremiumDialog"));
    }
}
