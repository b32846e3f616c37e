/*
 * Hosts the challenge screens in a themed activity with Hilt injection. The constructor registers
 * an injection callback for when the context becomes available, generatedComponent lazily builds
 * the activity's component, and the default ViewModel factory is wrapped using this activity.
 * onCreate applies the theme picked by AppUtils.getThemeName before inflating the layout and
 * stores the last-used time. Up navigation goes through the nav controller of
 * nav_host_fragment_content_main.
 */
package com.syvonix.dailypositivefocus.ui.challenges;

import app.resources.ActivityInjectionCallback;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StyleIds;

import runtime.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.util.AppUtils;

import app.ui.base.ViewFinder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public final class ChallengesMainActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked null test in generatedComponent sees a fully built manager that
    * another thread created.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public ChallengesMainActivity() {
      this.addOnContextAvailableListener(new ActivityInjectionCallback(this, 3));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentLock creates at most one ActivityComponentManager per
      // activity instance.
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity)this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewFinder.createPresenterFromComponent(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Theme index 1 selects the blue theme, 2 selects the yellow one, and 0 or any other value
      // selects the default theme.
      int themeName = AppUtils.getThemeName(this);
      int theme;
      if(themeName != 0) {
         if(themeName != 1) {
            if(themeName != 2) {
               theme = StyleIds.Theme_DailyPositiveFocus_NoActionBar_Background;
            } else {
               theme = StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar_Background;
            }
         } else {
            theme = StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar_Background;
         }
      } else {
         theme = StyleIds.Theme_DailyPositiveFocus_NoActionBar_Background;
      }

      // Set before inflating so the new views are styled with the chosen theme.
      this.setTheme(theme);
      View rootView = this.getLayoutInflater().inflate(LayoutIds.challenges_main_activity, null, false);
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         this.setContentView((ConstraintLayout)rootView);
         // Stores the current time in milliseconds under APP_USED_LAST_TIME_3 on every creation,
         // including recreations.
         AppUtils.setLongPref(this, "APP_USED_LAST_TIME_3", System.currentTimeMillis());
      }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      Intrinsics.checkNotNullParameter("menu", menu);
      this.getMenuInflater().inflate(MenuIds.main, menu);
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter("item", item);
      boolean handled = true;
      // The home item closes the activity; every other item goes to the default handling.
      if(item.getItemId() == android.R.id.home) {
         this.finish();
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   public final boolean onSupportNavigateUp() {
      // Falls back to the default up behaviour when the nav controller's navigateUp returns false.
      return Navigation.findNavController(this, ResourceIds.nav_host_fragment_content_main).navigateUp() || super.onSupportNavigateUp();
   }
}
