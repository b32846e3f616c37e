/*
 * Sets up a splash screen for a SplashScreenActivity. Calling install fills a fresh TypedValue
 * from the activity's current theme through the inherited applyTheme. It then registers one
 * SplashScreenHierarchyListener on the window's decor view. That listener handles the moment a
 * SplashScreenView is added to the view tree.
 */
package app.splash;

import support.ActivityDelegate;

import N5.Intrinsics;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.syvonix.dailypositivefocus.SplashScreenActivity;

public final class SplashScreenController extends ActivityDelegate {
    public final SplashScreenHierarchyListener hierarchyListener;

    public SplashScreenController(SplashScreenActivity activity) {
        super(activity, 15);
        // The listener is built once per controller and keeps a back-reference to it, so install
        // always registers this same instance.
        this.hierarchyListener = new SplashScreenHierarchyListener(this, activity);
    }

    @Override public final
    void install ( ) {
        // target holds the activity passed to the constructor, so this cast relies on the
        // superclass keeping that object.
        SplashScreenActivity SplashScreenActivityActivity = (SplashScreenActivity) this.target;

        Resources.Theme ResourcesThemeGetTheme = SplashScreenActivityActivity
                .getTheme();
        Intrinsics.e("activity.theme", ResourcesThemeGetTheme);

        TypedValue TypedValue_ = new TypedValue();
        applyTheme(ResourcesThemeGetTheme, TypedValue_);

        ViewGroup ViewGroupWindowDecorView = (ViewGroup) ( SplashScreenActivityActivity.getWindow( ) ).getDecorView( );
        // Registration has to come after the theme step, and the listener unregisters itself once
        // a splash view appears.
        ViewGroupWindowDecorView.setOnHierarchyChangeListener( this.hierarchyListener );
    }
}
