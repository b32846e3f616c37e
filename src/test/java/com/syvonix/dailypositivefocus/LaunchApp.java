/*
 * Drives one app launch under Robolectric the way the launcher would. The splash activity is
 * started with a MAIN/LAUNCHER intent, and the activity it starts in turn is captured and started
 * the same way. With launch.again set, the shared preferences are seeded first so the launch skips
 * the first-start flow. Once the main looper is drained, the run prints the toolbar title, the
 * current navigation destination, the visible bottom-bar items and every visible non-empty text.
 * It then attempts a PNG of the decor view.
 */
package com.syvonix.dailypositivefocus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the app's start under Robolectric, as a tap on the launcher icon. Surefire does not
 * pick it up by name; run it with  mvn -q test -Dtest=LaunchApp  (a first start, which shows the
 * onboarding) or  mvn -q test -Dtest=LaunchApp -Dlaunch.again=true  (a later start, past the
 * widget suggestion: the main screen). Prints what the screen shows and writes target/screenshots/launch.png where the native
 * graphics runtime exists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Boolean.getBoolean reads a JVM system property, so only -Dlaunch.again=true seeds the
        // preferences; otherwise the file stays empty and the launch behaves as a first start.
        if (Boolean.getBoolean("launch.again")) {
            // commit() writes synchronously, so the values are in place before any activity reads
            // them. The widget-shown counter is set to 3, the same value PremiumTest.startMain
            // uses to get past the widget suggestion.
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", 0).edit().putBoolean("PREFERENCES_FIRST_START", false)
                    .putInt("PREFERENCES_IS_ADD_WIDGET_SHOWN_ON_MAIN", 3).putBoolean("PREFERENCES_AFFIRMATIONS_WIDGET_INFO_SHOWN", true).commit();
        }
        // setup() runs the whole create-to-visible sequence. Any activity the splash starts during
        // it is recorded by Robolectric rather than launched.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // If the splash started nothing, next is null and the next line throws, so the run fails
        // right there.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("LaunchApp: splash started " + next.getComponent().getClassName());
        // The recorded intent is reused unchanged, so MainActivity receives whatever extras the
        // splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work posted during setup, such as fragment transactions and navigation, so the
        // views read below show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        // Null when the current layout has no toolbar; the title line is then skipped.
        Toolbar toolbar = main.findViewById(app.resources.ResourceIds.toolbar);
        if (toolbar != null) {
            System.out.println("LaunchApp: title \"" + toolbar.getTitle() + "\"");
        }
        // Prints the resource entry name of the navigation controller's current destination id.
        // This throws if the nav host has no current destination.
        System.out.println("LaunchApp: destination " + main.getResources().getResourceEntryName(
                androidx.navigation.Navigation.findNavController(main, app.resources.ResourceIds.nav_host_fragment_content_main).getCurrentDestination().getId()));
        BottomNavigationView bottom = main.findViewById(app.resources.ResourceIds.bottom_navigation_view);
        // Items are listed only while the bar is shown, so a hidden or absent bar prints nothing.
        if (bottom != null && bottom.getVisibility() == View.VISIBLE) {
            Menu menu = bottom.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("LaunchApp: bottom bar \"" + menu.getItem(i).getTitle() + "\"");
            }
        }
        dump(root, "");
        try {
            // The bitmap is sized from the decor view's laid-out size. A zero width or height
            // makes createBitmap throw, and the catch below absorbs that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/launch.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("LaunchApp: screenshot " + out.getAbsolutePath());
        } catch (Throwable noNativeGraphics) {
            System.out.println("LaunchApp: no screenshot here (" + noNativeGraphics + ")");
        }
    }

    /**
     * Depth-first walk that adds one space of indent per level. A view that is not VISIBLE is
     * skipped together with its whole subtree, even children that are visible themselves. Only
     * TextViews and their subclasses, such as buttons, with non-empty text are printed.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("LaunchApp: " + indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + " ");
            }
        }
    }
}
