/*
 * Static helpers the Robolectric tests use to drive the app from the test thread. idle runs queued
 * main-looper work once, and eventually repeats that while polling a condition; awaitStartupWork
 * uses eventually to wait out the application's startup coroutines. Screen lookups form a chain:
 * from the activity's nav host to its primary fragment, then depth-first to that fragment's
 * RecyclerView, then to a row picked by predicate, its holder and a click on it. grantPremium must
 * wait for startup work before it grants, so a late restore cannot undo the grant.
 * clearFileProviderCache empties a static map that would otherwise carry over from one test to the
 * next.
 */
package com.syvonix.dailypositivefocus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.journal.JourneyItem;
import app.resources.ResourceIds;

import com.syvonix.dailypositivefocus.timers.AlarmReceiver;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.robolectric.RuntimeEnvironment;

/** Steps the area tests share: run the main looper, read the app's preferences, find the screen on show and its rows. */
final class TestScreens {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TestScreens() {
    }

    static void idle() {
        // Runs every task already queued on the paused main looper, including ones those tasks
        // post, but does not move the clock, so delayed posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work the app hands to its own threads; 5 s at most. */
    static void eventually(BooleanSupplier condition) {
        // 500 passes of one check and a 10 ms sleep give the 5 s bound. The looper is idled before
        // each check, so results that other threads post back to the main thread are run before
        // the condition reads them.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives the other threads time between passes. An interrupt becomes a
                // test failure instead of being swallowed.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when all 500 checks returned false.
        throw new AssertionError("condition not met in 5 s");
    }

    /**
     * The coroutines the app starts at its creation (the purchase restore among them) run on their own
     * threads; they finish first, so a late restore does not undo a test's own purchase.
     */
    static void awaitStartupWork() {
        // JobKt.getJob throws IllegalStateException when the scope's context holds no Job. The
        // children of that Job are the coroutines launched in the scope.
        Job job = JobKt.getJob(((DailyPositiveFocusApplication) app()).coroutineScope.getCoroutineContext());
        // The children are read again on every pass, so a coroutine launched during the wait is
        // waited for too. Only direct children are checked, not theirs.
        eventually(() -> !SequencesKt.any(job.getChildren(), Job::isActive));
    }

    /** What AlarmManager hands to AlarmReceiver when a reminder's alarm comes due. */
    static Intent alarmIntent(int alarmId) {
        // The action is the alarm id, so intents for two different ids are not equal under
        // Intent.filterEquals, just as separate alarms would be.
        Intent intent = new Intent(app(), AlarmReceiver.class).setAction(String.valueOf(alarmId));
        intent.putExtra("INTENT_EXTRA_ALARM_ID", alarmId);
        // Always false here, so tests built on this intent drive only the first-alarm path.
        intent.putExtra("INTENT_EXTRA_SECOND_ALARM", false);
        return intent;
    }

    static Notification posted(int id) {
        // Returns what the shadow NotificationManager recorded for that id, or null when nothing
        // was posted under it.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    static Intent tapIntent(Notification notification) {
        // The PendingIntent shadow keeps the Intent it was built from, which is what a tap on the
        // notification would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The journal's entries, as the app reads them back. */
    static List<JourneyItem> journal() {
        List<JourneyItem> items = new ArrayList<>();
        // 0L is passed as given. Every element is cast to JourneyItem, so any other element type
        // fails with ClassCastException.
        for (Object o : com.bumptech.glide.e_2.m().getOwnJourney(0L)) items.add((JourneyItem) o);
        return items;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // The file name and mode must match what the app writes; reading any other file would
        // return only defaults.
        return app().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
    }

    static NavController controller(FragmentActivity activity) {
        return Navigation.findNavController(activity, ResourceIds.nav_host_fragment_content_main);
    }

    static int destination(FragmentActivity activity) {
        // getCurrentDestination() is null before a graph is set, and this call would then throw
        // NullPointerException.
        return controller(activity).getCurrentDestination().getId();
    }

    static Fragment screen(FragmentActivity activity) {
        // The cast fails if the container holds anything other than a NavHostFragment. The primary
        // navigation fragment of the host's child manager is the screen last navigated to.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView list(Fragment fragment) {
        // requireView throws when the fragment has no view. The result is null when the view tree
        // holds no RecyclerView.
        return findList(fragment.requireView());
    }

    /**
     * Depth-first, pre-order search in child order: the first RecyclerView found wins, and nothing
     * inside it is searched.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int position(RecyclerView list, Predicate<Object> row) {
        // Assumes a FlexibleAdapter. Rows are tested in adapter order and the first match is
        // returned; -1 means none matched.
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (row.test(adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    static Object row(RecyclerView list, Predicate<Object> row) {
        int at = position(list, row);
        // Gives null instead of failing when no row matches, so callers can assert that a row is
        // absent.
        return at < 0 ? null : ((FlexibleAdapter<?>) list.getAdapter()).getItem(at);
    }

    static FlexibleViewHolder holder(RecyclerView list, Predicate<Object> row) {
        int at = position(list, row);
        assertTrue("row not on the list", at >= 0);
        // A holder exists only for a bound row. Scrolling to the row and idling lets the list bind
        // it, provided the list already has a size, e.g. from layout(); otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(at);
        idle();
        return (FlexibleViewHolder) list.findViewHolderForAdapterPosition(at);
    }

    /** Rows whose holder wraps its content (FlexibleViewHolder's sticky form) take the tap on the content. */
    static void tap(RecyclerView list, Predicate<Object> row) {
        // The click goes through the content view, so non-sticky holders are covered too, as long
        // as getContentView returns their item view.
        holder(list, row).getContentView().performClick();
        idle();
    }

    static void layout(View view) {
        // Exact 1080 by 1920 specs fix the view's size, so a RecyclerView inside it binds the rows
        // that fit in that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A paid user: a purchase the billing stand-in returns (so a purchase restore keeps it) and the flag it sets. */
    static void grantPremium() throws org.json.JSONException {
        // Waits first, so the startup restore cannot finish after the grant and replace it.
        awaitStartupWork();
        com.android.billingclient.api.BillingClient.grantPurchaseForTest(new com.android.billingclient.api.Purchase(
                "{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\"com.syvonix.dailypositivefocus\","
                + "\"productId\":\"positive_thoughts_annual_offers\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"test-purchase-token\",\"acknowledged\":true}", ""));
        // commit() writes synchronously, so the flag is stored before the test goes on to start an
        // activity.
        prefs().edit().putBoolean("PREFERENCES_IS_PREMIUM", true).commit();
    }

    /**
     * Each test has its own data directory, while FileProvider keeps the roots of the first one it
     * served in a static cache: forgotten around each test, as a new process would.
     */
    static void clearFileProviderCache() throws Exception {
        // Reads the static field by reflection, so get(null) needs no instance. A renamed field
        // would throw NoSuchFieldException here.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
