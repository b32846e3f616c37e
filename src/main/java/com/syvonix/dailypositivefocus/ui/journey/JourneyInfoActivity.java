/*
 * Sets up a screen that shows one journal question inside a toolbar layout. onCreate first applies
 * one of three themes and loads the activity-scoped ChallengeViewModel, storing the challenge
 * group id from the launching intent. It then inflates the layout and checks for its app bar,
 * container and toolbar before wiring them into a ContentBinding. Next it sets the toolbar title
 * and the up arrow. Last, it places a JourneyInfoFragment built from the intent extras into the
 * container, or closes the screen when no question was passed.
 */
package com.syvonix.dailypositivefocus.ui.journey;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.ContentBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.util.AppUtils;

import app.callbacks.BackgroundPickerActivity;

import app.fenmetor.prompt.ChallengeViewModel;

import app.ui.base.ViewFinder;

import androidx.lifecycle.ViewModelProvider;

public final class JourneyInfoActivity extends BackgroundPickerActivity {

   /**
    * Filled once in onCreate, only after the app bar, container and toolbar have all been found,
    * so its view fields are non-null from then on.
    */
   public ContentBinding binding;

   public ChallengeViewModel journalListViewModel;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Theme 1 selects blue and 2 selects yellow; 0 and any other value fall back to the default
      // NoActionBar theme.
      int themeName = AppUtils.getThemeName(this);
      switch (themeName) {
         case 1:
            this.setTheme(StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar);
            break;
         case 2:
            this.setTheme(StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar);
            break;
         case 0:
         default:
            this.setTheme(StyleIds.Theme_DailyPositiveFocus_NoActionBar);
      }

      // ViewModelProvider scopes the model to this activity, so the same instance comes back after
      // a configuration change; challengeId is still rewritten from the intent on every create and
      // is 0 when the extra is absent.
      ChallengeViewModel viewModel = this.journalListViewModel = (ChallengeViewModel) new ViewModelProvider(this).get(ChallengeViewModel.class);
      Intent intent = this.getIntent();
      viewModel.challengeId = intent.getLongExtra("EXTRA_CHALLENGE_GROUP", 0L);
      View view = this.getLayoutInflater().inflate(LayoutIds.journey_info_activity, null, false);
      // viewId always holds the id most recently looked up, so if a check fails the exception
      // below names that exact view; for example, a layout with an app bar but no root_container
      // reports root_container.
      int viewId = ResourceIds.appBarLayout;
      if ((AppBarLayout) view.findViewById(viewId) != null) {
         viewId = ResourceIds.root_container;
         FrameLayout rootContainer = (FrameLayout) view.findViewById(viewId);
         if (rootContainer != null) {
            viewId = ResourceIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(viewId);
            if (toolbar != null) {
               // The inflated root is cast to LinearLayout, so the layout's top element must be
               // one.
               LinearLayout rootLayout = (LinearLayout) view;
               this.binding = new ContentBinding(2);
               this.binding.root = rootLayout;
               this.binding.rootContainer = rootContainer;
               this.binding.toolbar = toolbar;
               this.setContentView(rootLayout);

               // Toolbar and title setup failures are ignored.
               try {
                  this.setSupportActionBar((MaterialToolbar) this.binding.toolbar);
                  // A known challenge gets its title from the view model; otherwise the bar reads
                  // as a new journal entry.
                  if (this.journalListViewModel.hasChallengeId()) {
                     ActionBar actionBar = this.getSupportActionBar();
                     if (actionBar != null) {
                        actionBar.setTitle(this.journalListViewModel.getTitle(this));
                     }
                  } else {
                     ActionBar actionBar = this.getSupportActionBar();
                     if (actionBar != null) {
                        actionBar.setTitle(this.getString(StringResources.label_new_journal_entry));
                     }
                  }

                  ActionBar actionBar = this.getSupportActionBar();
                  if (actionBar != null) {
                     actionBar.setDisplayHomeAsUpEnabled(true);
                  }
               } catch (Exception ignored) {
               }

               // The question extra is required: without it the activity finishes straight away.
               if (this.getIntent().hasExtra("EXTRA_QUESTION")) {
                  // On recreation the fragment manager restores the fragment already added, so a
                  // new one is only built on first launch.
                  if (savedInstanceState == null) {
                     FragmentManager fragmentManager = this.getSupportFragmentManager();
                     FragmentTransaction transaction = fragmentManager.beginTransaction();
                     int containerId = ResourceIds.root_container;
                     Intent questionIntent = this.getIntent();
                     String question;
                     // Missing extras fall back to defaults: empty question, not an affirmation,
                     // and 0 for both group and date.
                     if (questionIntent == null || (question = questionIntent.getStringExtra("EXTRA_QUESTION")) == null) {
                        question = "";
                     }

                     Intent affirmationIntent = this.getIntent();
                     boolean isAffirmation = affirmationIntent != null ? affirmationIntent.getBooleanExtra("EXTRA_IS_AFFIRMATION", false) : false;

                     Intent groupIntent = this.getIntent();
                     long challengeGroup = groupIntent != null ? groupIntent.getLongExtra("EXTRA_CHALLENGE_GROUP", 0L) : 0L;

                     Intent dateIntent = this.getIntent();
                     long date = dateIntent != null ? dateIntent.getLongExtra("EXTRA_DATE", 0L) : 0L;

                     Fragment fragment = new JourneyInfoFragment();
                     Bundle arguments = new Bundle(1);
                     arguments.putString("EXTRA_QUESTION", question);
                     arguments.putBoolean("EXTRA_IS_AFFIRMATION", isAffirmation);
                     arguments.putLong("EXTRA_CHALLENGE_GROUP", challengeGroup);
                     arguments.putLong("EXTRA_DATE", date);
                     fragment.setArguments(arguments);
                     // Replace puts this fragment into root_container in place of any fragment
                     // already there.
                     transaction.replace(containerId, fragment, null);
                     transaction.commitAllowingStateLoss();
                  }
               } else {
                  this.finish();
               }

               return;
            }
         }
      }

      // Reached only when one of the three required views is missing.
      String resourceName = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      // Returning true makes the inflated main menu visible.
      this.getMenuInflater().inflate(MenuIds.main, menu);
      return true;
   }
}
