/*
 * Watches the activity's decor view for a SplashScreenView child. Other children are ignored. When
 * one is added, an empty WindowInsets is built through ApiHelper, and the splash view's root is
 * asked to compute system window insets against a rectangle covering the whole int range. The
 * listener then clears itself from the decor view, so the handling runs at most once for each
 * install. It shares the activity instance with the SplashScreenController that created it.
 */
package app.splash;

import N5.Intrinsics;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.syvonix.dailypositivefocus.SplashScreenActivity;

import compat.ApiHelper;

public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final SplashScreenController owner;
    public final com.syvonix.dailypositivefocus.SplashScreenActivity activity;

    public SplashScreenHierarchyListener(

        SplashScreenController owner,
        com.syvonix.dailypositivefocus.SplashScreenActivity activity
    ) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override public final
    void onChildViewAdded ( View view, View view2 ) {
        // view2 is the child just added. Children of any other type pass through untouched and
        // leave the listener registered.
        if ( view2 instanceof SplashScreenView ) {
            this.owner.getClass( );
            Intrinsics.f( "child" , (SplashScreenView) view2 );

            WindowInsets.Builder WindowInsetsBuilder_ = ApiHelper.newWindowInsetsBuilder( );
            WindowInsets WindowInsetsWindowInsets = WindowInsetsBuilder_.build( );
            Intrinsics.e( "Builder().build()" , WindowInsetsWindowInsets );

            // The bounds start at the full int range in both axes, so the inset computation is not
            // limited by an initial clip.
            final Rect Rect_ = new Rect( Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE );
            if ( WindowInsetsWindowInsets == ((SplashScreenView) view2).getRootView( ).computeSystemWindowInsets( WindowInsetsWindowInsets, Rect_ ) )
                if ( Rect_.isEmpty() )
                ;

            ViewGroup ViewGroupWindowDecorView = (ViewGroup) ((SplashScreenActivity) this.activity).getWindow( ).getDecorView( );
            // Clearing the listener here stops later child additions from running this block
            // again.
            ViewGroupWindowDecorView.setOnHierarchyChangeListener( null );
        }
    }

    /**
     * Removals need no handling, because only the arrival of the splash view matters.
     */
    @Override public final
    void onChildViewRemoved ( View view, View view2 ) { }

}
