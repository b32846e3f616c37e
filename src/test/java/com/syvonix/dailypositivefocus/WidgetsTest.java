/*
 * Robolectric tests of the journal and affirmation home-screen widgets. A shadow AppWidgetManager
 * reposts updates sent from other threads onto the main looper. placeAndUpdate binds a fresh
 * widget id and hands the provider an update broadcast; tests then poll with eventually until the
 * view the shadow keeps for that id shows the expected state. For the journal widget's list, the
 * test fills it by hand from WidgetService's factory, as a launcher would, to check the intent a
 * row tap starts. Pinning runs through the settings screens, and the recorded pin callback
 * broadcast is handed to WidgetPinnedReceiver.
 */
package com.syvonix.dailypositivefocus;

import static com.syvonix.dailypositivefocus.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import app.appwidget.WidgetPinnedReceiver;
import app.journal.JourneyItem;
import app.resources.ResourceIds;
import app.resources.StringArrays;
import app.resources.StringResources;

import com.bumptech.glide.e_2;
import com.google.android.material.navigation.NavigationView;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;
import com.syvonix.dailypositivefocus.ui.appwidget.WidgetService;
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The two home-screen widgets: their updates, their taps, and pinning them from the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.LauncherAppWidgetManager.class)
public class WidgetsTest {
    /**
     * Robolectric applies a widget's views on the thread that sends them; a launcher applies them on
     * its own main thread, which a list adapter needs. The providers send from a background thread.
     */
    @Implements(AppWidgetManager.class)
    public static class LauncherAppWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            // On the main thread the update applies at once. From any other thread it is posted,
            // so it takes effect only when the test runs the main looper, which eventually does on
            // every pass.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.updateAppWidget(appWidgetId, views);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(appWidgetId, views));
            }
        }
    }

    /**
     * One day in milliseconds, used to date journal entries relative to now.
     */
    private static final long DAY = 86400000L;
    /**
     * Static and never reset by this class, so every widget placed in a run gets an id that was
     * not bound before.
     */
    private static int nextId = 7001;

    private static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(app());
    }

    private static ShadowAppWidgetManager widgets() {
        return shadowOf(manager());
    }

    /** The launcher places a widget of the provider and the system sends the provider its update. */
    private static int placeAndUpdate(AppWidgetProvider provider) {
        int id = nextId++;
        // Binding the id to the provider's component lets getAppWidgetIds and getViewFor find the
        // widget.
        widgets().bindAppWidgetId(id, new ComponentName(app(), provider.getClass()));
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app(), provider.getClass()));
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        // onReceive is called directly with the update action and the one id, as the system's
        // broadcast would be; AppWidgetProvider passes the ids on to onUpdate.
        provider.onReceive(app(), update);
        return id;
    }

    /** The launcher's pin callback, as the system delivers it to the app's receiver. */
    private static void deliverPinCallback() {
        // Takes the first broadcast the shadow application recorded with WidgetPinnedReceiver as
        // its component and delivers it by calling onReceive. When there is none, the test fails.
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(WidgetPinnedReceiver.class.getName())) {
                new WidgetPinnedReceiver().onReceive(app(), intent);
                return;
            }
        }
        throw new AssertionError("no pin callback");
    }

    private static String text(View root, int id) {
        // Assumes the view with that id is a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // J5
    @Test
    public void journalWidgetShowsTheStreakAndItsPromptsOpenThePromptScreen() {
        // Entries for today and one day earlier give the two-day streak asserted below.
        e_2.m().saveOwnJourney(new JourneyItem(0, System.currentTimeMillis(), 0L, "", "Today's note"));
        e_2.m().saveOwnJourney(new JourneyItem(0, System.currentTimeMillis() - DAY, 0L, "", "Yesterday's note"));
        int id = placeAndUpdate(new PositiveAppWidgetProvider());
        // Polls until the view exists and the streak is visible, since the provider sends its
        // views from a background thread.
        eventually(() -> widgets().getViewFor(id) != null && widgets().getViewFor(id).findViewById(ResourceIds.streak).getVisibility() == View.VISIBLE);
        View widget = widgets().getViewFor(id);
        assertEquals(app().getString(StringResources.streak_days, "2"), text(widget, ResourceIds.streak));

        // The launcher asks the widget's service for the rows of its list.
        Intent serviceIntent = new Intent(app(), WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The service is created, and onGetViewFactory is called with the same intent carrying the
        // widget id, giving the factory a launcher would get. onCreate must run before the factory
        // is asked for its count.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(WidgetService.class, serviceIntent).create().get().onGetViewFactory(serviceIntent);
        factory.onCreate();
        List<String> prompts = Arrays.asList(app().getResources().getStringArray(StringArrays.add_widget_prompts));
        // One row per entry of the add_widget_prompts array.
        assertEquals(prompts.size(), factory.getCount());

        // The launcher lists the rows; a tap fills the row's prompt into the widget's template.
        ListView list = widget.findViewById(ResourceIds.questionList);
        list.setAdapter(new android.widget.BaseAdapter() {
            @Override public int getCount() { return factory.getCount(); }
            @Override public Object getItem(int position) { return null; }
            @Override public long getItemId(int position) { return factory.getItemId(position); }
            @Override public View getView(int position, View convertView, android.view.ViewGroup parent) {
                RemoteViews row = factory.getViewAt(position);
                // Marking the row as a collection child lets its fill-in click merge with the
                // list's pending intent template when the row is clicked.
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(app(), parent);
            }
        });
        // The list creates child views only after layout. Child 1 is the second row, because the
        // first visible position is 0.
        widget.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 800, 1600);
        TextView tapped = (TextView) list.getChildAt(1);
        assertEquals(prompts.get(1), tapped.getText().toString());
        // The row click fills the row's data into the template, and the started activity carries
        // the widget id and that row's prompt.
        list.performItemClick(tapped, 1, 1);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("INTENT_EXTRA_APP_WIDGET_ID", 0));
        assertEquals(prompts.get(1), open.getStringExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE"));
    }

    @Test
    public void streakStaysHiddenWhenSwitchedOffOrBroken() {
        // Three days old, so there is no current streak to show.
        e_2.m().saveOwnJourney(new JourneyItem(0, System.currentTimeMillis() - 3 * DAY, 0L, "", "An old note"));
        int stale = placeAndUpdate(new PositiveAppWidgetProvider());
        // The streak stays GONE whether or not the update has applied, so the wait uses the list's
        // tag as the sign that it did.
        eventually(() -> widgets().getViewFor(stale) != null && widgets().getViewFor(stale).findViewById(ResourceIds.questionList).getTag() != null);
        assertEquals(View.GONE, widgets().getViewFor(stale).findViewById(ResourceIds.streak).getVisibility());

        e_2.m().saveOwnJourney(new JourneyItem(0, System.currentTimeMillis(), 0L, "", "Today's note"));
        // The second case has a note from today, so only the switch keeps the streak hidden.
        prefs().edit().putBoolean("PREFERENCES_SHOW_STREAK", false).commit();
        int off = placeAndUpdate(new PositiveAppWidgetProvider());
        eventually(() -> widgets().getViewFor(off) != null && widgets().getViewFor(off).findViewById(ResourceIds.questionList).getTag() != null);
        assertEquals(View.GONE, widgets().getViewFor(off).findViewById(ResourceIds.streak).getVisibility());
    }

    // J6
    @Test
    public void affirmationWidgetShowsAnAffirmationThatOpensOnTap() {
        List<String> affirmations = Arrays.asList(app().getResources().getStringArray(StringArrays.affirmations_all));
        int id = placeAndUpdate(new PositiveAffirmationWidgetProvider());
        // Polls until the widget's text is one of the affirmations; the text is not one fixed
        // entry.
        eventually(() -> widgets().getViewFor(id) != null && affirmations.contains(text(widgets().getViewFor(id), ResourceIds.itemText)));
        View widget = widgets().getViewFor(id);
        String shown = text(widget, ResourceIds.itemText);

        // The tap is on the widget's root view.
        widget.performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(shown, open.getStringExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE"));
        assertTrue(open.getBooleanExtra("INTENT_EXTRA_APP_WIDGET_IS_AFFIRMATION", false));
        // Only the presence of the no-update extra is checked, not its value.
        assertTrue(open.hasExtra("INTENT_EXTRA_APP_WIDGET_NO_UPDATE"));
    }

    private static MainActivity startMain() {
        // The same flags as in ThemesTest except the first-theme info, so MainActivity skips the
        // widget suggestion.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3).putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    private static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, ResourceIds.nav_host_fragment_content_main);
    }

    private static void openSettingsRow(MainActivity activity, int row) {
        NavigationView drawer = activity.findViewById(ResourceIds.nav_view);
        // performIdentifierAction runs the drawer item's handler as a tap would, without opening
        // the drawer.
        drawer.getMenu().performIdentifierAction(ResourceIds.nav_settings, 0);
        idle();
        activity.findViewById(row).performClick();
        idle();
    }

    // J7
    @Test
    public void settingsPinsTheJournalWidgetWhichThenUpdates() {
        // Pin support is switched on before the app starts, so the add button's pin request is
        // made while pinning is allowed.
        widgets().setRequestPinAppWidgetSupported(true);
        MainActivity activity = startMain();
        openSettingsRow(activity, ResourceIds.appWidgetLayout);
        assertEquals(ResourceIds.nav_app_widget, nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.buttonArea).getVisibility());

        activity.findViewById(ResourceIds.addWidget).performClick();
        idle();
        ComponentName provider = new ComponentName(app(), PositiveAppWidgetProvider.class);
        // A single id bound for the journal provider shows that the request placed exactly one
        // widget.
        int[] placed = manager().getAppWidgetIds(provider);
        assertEquals(1, placed.length);
        deliverPinCallback();
        // The pinned widget's first update arrives after the callback is delivered, so the test
        // waits for the list's tag.
        eventually(() -> widgets().getViewFor(placed[0]) != null && widgets().getViewFor(placed[0]).findViewById(ResourceIds.questionList).getTag() != null);
    }

    @Test
    public void settingsPinsTheAffirmationWidget() {
        widgets().setRequestPinAppWidgetSupported(true);
        MainActivity activity = startMain();
        openSettingsRow(activity, ResourceIds.affirmationAppWidgetLayout);
        assertEquals(ResourceIds.nav_affirmation_app_widget, nav(activity).getCurrentDestination().getId());

        activity.findViewById(ResourceIds.addWidget).performClick();
        idle();
        int[] placed = manager().getAppWidgetIds(new ComponentName(app(), PositiveAffirmationWidgetProvider.class));
        assertEquals(1, placed.length);
        // Pinning the affirmation widget places none of the journal kind.
        assertEquals(0, manager().getAppWidgetIds(new ComponentName(app(), PositiveAppWidgetProvider.class)).length);
        deliverPinCallback();
        List<String> affirmations = Arrays.asList(app().getResources().getStringArray(StringArrays.affirmations_all));
        eventually(() -> widgets().getViewFor(placed[0]) != null && affirmations.contains(text(widgets().getViewFor(placed[0]), ResourceIds.itemText)));
    }

    @Test
    public void widgetSuggestionSlidesThenLeaves() {
        // Only the first-start flag is set, so MainActivity opens on the widget suggestion slider.
        prefs().edit().putBoolean("PREFERENCES_FIRST_START", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        assertEquals(ResourceIds.nav_app_widget_slider, nav(activity).getCurrentDestination().getId());
        ViewPager pager = activity.findViewById(ResourceIds.viewPager);
        assertEquals(0, pager.getCurrentItem());
        TextView next = activity.findViewById(ResourceIds.buttonSkip);
        // The first tap moves to page 1. There the same button reads label_done, and a second tap
        // leaves for the questions screen.
        next.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(app().getString(StringResources.label_done), next.getText().toString());
        next.performClick();
        idle();
        assertEquals(ResourceIds.nav_questions, nav(activity).getCurrentDestination().getId());
        // After the slider is left, the action bar exists and is shown.
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
