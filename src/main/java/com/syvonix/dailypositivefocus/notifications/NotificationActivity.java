/*
 * Shows a full-screen, swipeable page of questions or affirmations opened from a reminder, widget
 * or notification, with a streak badge, theme, close and premium buttons and a banner ad. onCreate
 * picks the theme, binds the layout by hand, records usage, resolves the background and calls
 * setUpContent. setUpContent reads the intent extras to build the item list and hands it to an
 * AdPositionAdapter on the ViewPager2. Per-screen state such as streak counts, challenge ids, the
 * request code and completion lives in a NotificationPromptViewModel shared by every method.
 * onNewIntent swaps in the new intent and rebuilds content, onResume rechecks theme, premium
 * state, review or sale prompts and the streak badge, and onDestroy may broadcast a widget
 * refresh.
 */
package com.syvonix.dailypositivefocus.notifications;

import app.tasks.TaskRunnable;

import app.resources.StringArrays;
import app.resources.ResourceIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringResources;
import app.resources.StyleIds;
import app.resources.ActivityInjectionCallback;

import com.bumptech.glide.request.RequestOptions;

import androidx.lifecycle.ViewModelLazy;
import app.alarm.databinding.ActivityBinding;

import app.prompt.ActivityProvider;
import app.prompt.AdPositionAdapter;
import app.prompt.NavigationClickListener;
import app.prompt.StreakAnimationListener;
import app.prompt.AdRefreshCoroutine;
import app.prompt.AdInitCoroutine;
import app.prompt.ConsentCallbacks;

import app.ads.AdManager;

import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;

import app.questions.results.OwnQuestionData;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.e_2;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentInformation;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider;
import com.syvonix.dailypositivefocus.ui.biometriclogin.LoginActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.util.AppUtils;
import app.data.OfflineUploadHelper;
import app.data.AffirmationChallengeData;
import app.data.ReminderData;
import app.fenmetor.prompt.NotificationPromptViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.ViewFinder;

import app.callbacks.BindingCallback;

import app.review.ReviewUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlin.ranges.IntRange;

import com.google.android.ump.ConsentRequestParameters;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.logging.ErrorLogger;

/**
 * Implements GeneratedComponentManager so Hilt can reach the activity component through
 * generatedComponent(). Methods that touch views need binding, so they must not run before
 * onCreate has finished binding.
 */
public final class NotificationActivity extends AppCompatActivity implements GeneratedComponentManager {
   public static final int UNSET_VALUE = 0;
   /**
    * Created lazily by generatedComponent under lock. It is volatile so the unlocked null test in
    * the double-checked pattern sees a fully published instance.
    */
   public volatile ActivityComponentManager hiltComponentManager;
   /**
    * Filled only after every required view is found in onCreate. Methods that touch views
    * dereference it without a null check.
    */
   public ActivityBinding binding;
   /**
    * Pager adapter, replaced each time setUpContent builds a new item list.
    */
   public AdPositionAdapter adapter;
   /**
    * Theme style applied in onCreate. onResume recomputes it from the saved theme name and
    * recreates the activity when the two differ.
    */
   public int themeResId;
   /**
    * Premium state captured in onCreate. onResume recreates the activity when this was false and
    * AppUtils now reports premium.
    */
   public boolean premiumUser;
   public boolean handledIntent;
   /**
    * Consent information handle, stored only when a consent update is requested in onCreate. It
    * stays null for premium users and when the consent form was already shown.
    */
   public ConsentInformation consentForm;
   public AdManager adManager;
   /**
    * Monitor guarding the first creation of hiltComponentManager.
    */
   public final Object lock = new Object();
   public boolean injected = false;
   /**
    * Resolves NotificationPromptViewModel on first getViewModel call. All later calls return that
    * same instance.
    */
   public final ViewModelLazy viewModelLazy;
   /**
    * Receives the LoginActivity result launched from onCreate. Any result code other than
    * RESULT_OK, including the user backing out, finishes this activity, so the content does not
    * stay open without a successful login. Registration happens in a field initializer, which
    * meets the rule that launchers are registered before the activity starts.
    */
   public final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getResultCode() != RESULT_OK) {
         finish();
      }
   });

   public NotificationActivity() {
      // Attaches ActivityInjectionCallback to the context-available event, which fires inside
      // super.onCreate, before any view is bound.
      this.addOnContextAvailableListener(new ActivityInjectionCallback(this, 1));
      // ViewModelLazy takes the store producer, the factory producer and the extras producer, in
      // that order. ActivityProvider kinds 1, 0 and 2 fill those three roles, and nothing is
      // created until getValue.
      ActivityProvider factoryProducer = new ActivityProvider(this, 0);
      this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationPromptViewModel.class), new ActivityProvider(this, 1), factoryProducer, new ActivityProvider(this, 2));
   }

   /**
    * Shows or hides the overlay controls together; 0 and 8 are View.VISIBLE and View.GONE. The
    * premium button is checked against the live premium state, so re-showing the controls never
    * reveals it to a premium user.
    */
   public final void setControlsVisible(boolean visible) {
      ((ImageButton)this.binding.themeButton).setVisibility(visible ? 0 : 8);
      ((ImageButton)this.binding.closeButton).setVisibility(visible ? 0 : 8);
      ((LinearLayout)this.binding.currentStreakButton).setVisibility(visible ? 0 : 8);
      ((LinearLayout)this.binding.challengeButton).setVisibility(visible ? 0 : 8);
      ((RelativeLayout)this.binding.adViewReleaseLayout).setVisibility(visible ? 0 : 8);
      if (AppUtils.isPremium(this)) {
         ((ImageButton)this.binding.goPremiumButton).setVisibility(8);
      } else {
         ((ImageButton)this.binding.goPremiumButton).setVisibility(visible ? 0 : 8);
      }
   }

   /**
    * Draws the background for the view model's current index. Indexes 0 through 8 clear the image
    * view and set the theme resource as the root's background. Any other index, such as 12, loads
    * that resource into backgroundImage through Glide, center-cropped and without disk caching.
    */
   public final void applyDefaultBackground() {
      int backgroundIndex = this.getViewModel().getBackgroundIndex(this);
      switch(backgroundIndex) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            ((ShapeableImageView)this.binding.backgroundImage).setImageDrawable(null);
            ((ConstraintLayout)this.binding.root).setBackgroundResource(app.util.ThemeHelper.getThemeBackgroundRes(this, backgroundIndex));
            break;
         default:
            RequestBuilder request = (RequestBuilder)com.bumptech.glide.Glide.with(this).load(app.util.ThemeHelper.getThemeBackgroundRes(this, backgroundIndex)).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())).diskCacheStrategy(DiskCacheStrategy.NONE);
            request.into((ShapeableImageView)this.binding.backgroundImage);
      }
   }

   /**
    * Uses the user's own background file only when the index is 1001 and the file exists;
    * otherwise falls back to applyDefaultBackground. This load lets Glide cache on disk
    * (AUTOMATIC), while the load in onCreate uses NONE.
    */
   public final void loadDisplayImage() {
      int backgroundIndex = this.getViewModel().getBackgroundIndex(this);
      String ownBackgroundPath = AppUtils.getOwnBackground(this);
      File ownBackgroundFile = new File(ownBackgroundPath);
      if (ownBackgroundFile.exists() && backgroundIndex == 1001) {
         RequestBuilder request = (RequestBuilder)com.bumptech.glide.Glide.with(this).load(ownBackgroundFile).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
         request.into((ShapeableImageView)this.binding.backgroundImage);
      } else {
         this.applyDefaultBackground();
      }
   }

   @Override
   public final Object generatedComponent() {
      // The first null check avoids taking the lock once the manager exists. The second check,
      // inside the lock, keeps two racing threads from each creating a manager.
      if (this.hiltComponentManager == null) {
         synchronized(this.lock) {
            if (this.hiltComponentManager == null) {
               this.hiltComponentManager = new ActivityComponentManager((Activity)this);
            }
         }
      }

      return this.hiltComponentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory in Hilt's activity factory, so view models created through this
      // activity's default factory go through Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onBackPressed() {
      // Back on the first page closes the screen. On any later page it moves the pager back one
      // page instead, for example from page 2 to page 1.
      if (((ViewPager2)this.binding.pager).getCurrentItem() == 0) {
         // A root task on API level 29 ends with finishAfterTransition, which finishes only the
         // activity. Every other case also removes the task from recents.
         if (this.isTaskRoot() && Build.VERSION.SDK_INT == 29) {
            this.finishAfterTransition();
         } else {
            this.finishAndRemoveTask();
         }
      } else {
         ViewPager2 pager = (ViewPager2)this.binding.pager;
         pager.setCurrentItem(pager.getCurrentItem() - 1);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The steps run in a set order: the EXIT check comes before any layout work, the theme is
      // set before inflation so its attributes apply, and setUpContent runs only after binding and
      // the background are ready.
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      if (intent != null) {
         Bundle extras = intent.getExtras();
         // An EXIT extra closes the task at once and returns before binding. In that case binding
         // stays null for the rest of this activity's life.
         if (extras != null && extras.getBoolean("EXIT", false)) {
            this.finishAndRemoveTask();
            return;
         }
      }

      // FEATURE_NO_TITLE (1) and FLAG_FULLSCREEN (1024) are requested here because window features
      // must be set before content is added.
      this.requestWindowFeature(1);
      this.getWindow().setFlags(1024, 1024);
      // Saved theme 1 picks the blue style, 2 the yellow one, and any other value the default.
      // onResume repeats this exact mapping to detect a change.
      switch(AppUtils.getThemeName(this)) {
         case 1:
            this.themeResId = StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar_Background;
            break;
         case 2:
            this.themeResId = StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar_Background;
            break;
         default:
            this.themeResId = StyleIds.Theme_DailyPositiveFocus_NoActionBar_Background;
      }

      this.setTheme(this.themeResId);
      View view = this.getLayoutInflater().inflate(LayoutIds.notification_activity, null, false);
      // Binds every required view; the first missing one is reported below
      int id = ResourceIds.adViewReleaseLayout;
      RelativeLayout adViewReleaseLayout = (RelativeLayout)ViewFinder.findChildViewById(view, id);
      if (adViewReleaseLayout != null) {
         id = ResourceIds.backgroundImage;
         ShapeableImageView backgroundImage = (ShapeableImageView)ViewFinder.findChildViewById(view, id);
         if (backgroundImage != null) {
            id = ResourceIds.banner_layout;
            View bannerView = ViewFinder.findChildViewById(view, id);
            if (bannerView != null) {
               AdManagerAdView bannerAdView = (AdManagerAdView)bannerView;
               // The banner ad view is wrapped in BindingCallback kind 6. onDestroy reaches the ad
               // view again through the wrapper's owner field.
               BindingCallback bannerLayout = new BindingCallback(bannerAdView, 6);
               id = ResourceIds.challengeButton;
               LinearLayout challengeButton = (LinearLayout)ViewFinder.findChildViewById(view, id);
               if (challengeButton != null) {
                  id = ResourceIds.challengeButtonIcon;
                  // Some views are only checked for presence and are not kept in the binding. A
                  // missing one still aborts onCreate through the exception at the end.
                  if ((ImageView)ViewFinder.findChildViewById(view, id) != null) {
                     id = ResourceIds.challengeButtonText;
                     if ((TextView)ViewFinder.findChildViewById(view, id) != null) {
                        id = ResourceIds.closeButton;
                        ImageButton closeButton = (ImageButton)ViewFinder.findChildViewById(view, id);
                        if (closeButton != null) {
                           id = ResourceIds.collapsing_toolbar_image_logo_layout2;
                           if ((RelativeLayout)ViewFinder.findChildViewById(view, id) != null) {
                              id = ResourceIds.currentStreakButton;
                              LinearLayout currentStreakButton = (LinearLayout)ViewFinder.findChildViewById(view, id);
                              if (currentStreakButton != null) {
                                 id = ResourceIds.currentStreakButtonText;
                                 TextView currentStreakButtonText = (TextView)ViewFinder.findChildViewById(view, id);
                                 if (currentStreakButtonText != null) {
                                    id = ResourceIds.goPremiumButton;
                                    ImageButton goPremiumButton = (ImageButton)ViewFinder.findChildViewById(view, id);
                                    if (goPremiumButton != null) {
                                       id = ResourceIds.imageViewGetOtherApp3;
                                       if ((ShapeableImageView)ViewFinder.findChildViewById(view, id) != null) {
                                          ConstraintLayout root = (ConstraintLayout)view;
                                          id = ResourceIds.pager;
                                          ViewPager2 pager = (ViewPager2)ViewFinder.findChildViewById(view, id);
                                          if (pager != null) {
                                             id = ResourceIds.themeButton;
                                             ImageButton themeButton = (ImageButton)ViewFinder.findChildViewById(view, id);
                                             if (themeButton != null) {
                                                ActivityBinding activityBinding = new ActivityBinding();
                                                activityBinding.adViewReleaseLayout = adViewReleaseLayout;
                                                activityBinding.backgroundImage = backgroundImage;
                                                activityBinding.bannerLayout = bannerLayout;
                                                activityBinding.challengeButton = challengeButton;
                                                activityBinding.closeButton = closeButton;
                                                activityBinding.currentStreakButton = currentStreakButton;
                                                activityBinding.currentStreakButtonText = currentStreakButtonText;
                                                activityBinding.goPremiumButton = goPremiumButton;
                                                activityBinding.root = root;
                                                activityBinding.pager = pager;
                                                activityBinding.themeButton = themeButton;
                                                this.binding = activityBinding;
                                                this.setContentView(root);
                                                // Stores the time of this opening under
                                                // APP_USED_LAST_TIME_3 before any content is built.
                                                AppUtils.setLongPref(this, "APP_USED_LAST_TIME_3", System.currentTimeMillis());
                                                this.premiumUser = AppUtils.isPremium(this);
                                                // Non-premium users get the premium button with
                                                // NavigationClickListener kind 4; premium users
                                                // never see it. The premiumUser value stored here is
                                                // compared again in onResume.
                                                if (this.premiumUser) {
                                                   ((ImageButton)this.binding.goPremiumButton).setVisibility(8);
                                                } else {
                                                   ((ImageButton)this.binding.goPremiumButton).setVisibility(0);
                                                   ((ImageButton)this.binding.goPremiumButton).setOnClickListener(new NavigationClickListener(this, 4));
                                                }

                                                // Runs only on a fresh start, not when the activity
                                                // is rebuilt with saved state. This means these
                                                // view-model fields are not reset by a configuration
                                                // change.
                                                if (savedInstanceState == null) {
                                                   // A failure launching the ad refresh coroutine is
                                                   // logged, and onCreate carries on.
                                                   try {
                                                      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdRefreshCoroutine(this, null));
                                                   } catch (Exception e) {
                                                      ErrorLogger.logException();
                                                   }

                                                   NotificationPromptViewModel viewModel = this.getViewModel();
                                                   // A pending reset sets requestCode to -1 once. The
                                                   // flag is cleared right after, so the reset does not
                                                   // repeat on later fresh starts that share this view
                                                   // model.
                                                   if (viewModel.resetRequestCode) {
                                                      viewModel.requestCode = -1;
                                                   }

                                                   viewModel.resetRequestCode = false;
                                                   this.getViewModel().showStreak = true;
                                                   // Stores the active-day count seen at opening.
                                                   // onResume and onDestroy compare fresh counts
                                                   // against this value to detect a streak increase.
                                                   this.getViewModel().streakDays = NotificationPromptViewModel.countActiveDays();
                                                }

                                                // Challenge ids come from the intent. challengeDay
                                                // defaults to -1 when its extra is absent, and
                                                // setUpContent passes it on only for alarm types
                                                // 3001 to 3022.
                                                if (this.getIntent().hasExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID")) {
                                                   this.getViewModel().challengeGroupId = this.getIntent().getLongExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", 0L);
                                                   this.getViewModel().challengeDay = this.getIntent().getIntExtra("INTENT_EXTRA_CHALLENGE_DAY", -1);
                                                }

                                                if (this.getIntent().hasExtra("INTENT_EXTRA_LOCK_BACKGROUND")) {
                                                   this.getViewModel().setNotificationType(this, this.getIntent().getIntExtra("INTENT_EXTRA_LOCK_BACKGROUND", -1));
                                                }

                                                if (this.getIntent().hasExtra("INTENT_EXTRA_PUSH_ALARM_TIME")) {
                                                   NotificationPromptViewModel viewModel = this.getViewModel();
                                                   // Moves the push alarm time to noon of its day:
                                                   // startOfDay clears the time, and field 11
                                                   // (Calendar.HOUR_OF_DAY) is then set to 12. For
                                                   // example, an alarm at 07:45 becomes 12:00 of that
                                                   // same day. Without the extra the value is reset to
                                                   // 0.
                                                   Calendar calendar = NotificationPromptViewModel.startOfDay(this.getIntent().getLongExtra("INTENT_EXTRA_PUSH_ALARM_TIME", 0L));
                                                   calendar.set(11, 12);
                                                   viewModel.pushAlarmTime = calendar.getTimeInMillis();
                                                } else {
                                                   this.getViewModel().pushAlarmTime = 0L;
                                                }

                                                this.getViewModel().updateShownCounts(this);
                                                int backgroundIndex = this.getViewModel().getBackgroundIndex(this);
                                                String ownBackgroundPath = AppUtils.getOwnBackground(this);
                                                File ownBackgroundFile = new File(ownBackgroundPath);
                                                // Same own-background rule as loadDisplayImage, but
                                                // skipping the disk cache. When index 1001 is saved
                                                // but its file is gone, the saved background theme
                                                // is reset to 0 before the default background is
                                                // drawn.
                                                if (ownBackgroundFile.exists() && backgroundIndex == 1001) {
                                                   RequestBuilder request = (RequestBuilder)com.bumptech.glide.Glide.with(this).load(ownBackgroundFile).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())).diskCacheStrategy(DiskCacheStrategy.NONE);
                                                   request.into((ShapeableImageView)this.binding.backgroundImage);
                                                } else {
                                                   if (backgroundIndex == 1001) {
                                                      AppUtils.setBackgroundTheme(this, 0);
                                                   }

                                                   this.applyDefaultBackground();
                                                }

                                                // Flag 4 is SYSTEM_UI_FLAG_FULLSCREEN. onResume
                                                // applies it again each time the screen returns.
                                                this.getWindow().getDecorView().setSystemUiVisibility(4);
                                                this.setUpContent();
                                                // Ads are set up only for non-premium users. If the
                                                // consent form was already shown, AdInitCoroutine
                                                // starts with the application context. Otherwise
                                                // consent information is requested with default
                                                // parameters, and ConsentCallbacks serves as both
                                                // the success and the failure listener.
                                                if (!AppUtils.isPremium(this) && AppUtils.isConsentFormShown(this)) {
                                                   Context applicationContext = this.getApplicationContext();
                                                   BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdInitCoroutine(this, applicationContext, null));
                                                } else if (!AppUtils.isPremium(this) && !AppUtils.isConsentFormShown(this)) {
                                                   ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
                                                   this.consentForm = UserMessagingPlatform.getConsentInformation(this);
                                                   UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(this, params, new ConsentCallbacks(this), new ConsentCallbacks(this));
                                                }

                                                // Biometric login runs only when the preference is
                                                // on and the intent is not yet marked
                                                // DO_NOT_SHOW_LOGIN_VIEW. The mark is written into
                                                // this intent before launching, so a later check
                                                // against the same intent skips the login.
                                                if (AppUtils.getPreferences(this).getBoolean("PREFERENCES_ENABLE_BIOMETRIC_LOGIN", false)) {
                                                   Intent currentIntent = this.getIntent();
                                                   if (currentIntent == null || !currentIntent.getBooleanExtra("DO_NOT_SHOW_LOGIN_VIEW", false)) {
                                                      Intent loginFlagIntent = this.getIntent();
                                                      if (loginFlagIntent != null) {
                                                         loginFlagIntent.putExtra("DO_NOT_SHOW_LOGIN_VIEW", true);
                                                      }

                                                      Context applicationContext = this.getApplicationContext();
                                                      // The application's splashPending flag is cleared,
                                                      // and the current time is stored as
                                                      // PREFERENCES_USER_ACTIVITY before LoginActivity
                                                      // starts.
                                                      if (applicationContext instanceof DailyPositiveFocusApplication) {
                                                         DailyPositiveFocusApplication app = (DailyPositiveFocusApplication)applicationContext;
                                                         if (app.splashPending) {
                                                            app.splashPending = false;
                                                         }
                                                      }

                                                      AppUtils.setLongPref(this, "PREFERENCES_USER_ACTIVITY", System.currentTimeMillis());
                                                      Intent loginIntent = new Intent(this, LoginActivity.class);
                                                      this.loginLauncher.launch(loginIntent);
                                                   }
                                                }

                                                // The fully bound path ends here. Only a failed
                                                // lookup reaches the code below.
                                                return;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the last attempted ID into its resource name, so the crash message names the view
      // that is missing from the layout.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      // Inflates the main menu; returning true lets it be shown.
      this.getMenuInflater().inflate(MenuIds.main, menu);
      return true;
   }

   @Override
   public final void onDestroy() {
      // The labeled block lets a streak that did not rise skip the widget broadcast with break
      // while still reaching super.onDestroy. Any exception inside, including one from an unbound
      // binding after an EXIT start, is caught, so super.onDestroy still runs.
      widgetUpdate: {
         try {
            ((AdManagerAdView)((BindingCallback)this.binding.bannerLayout).owner).removeAllViews();
            // Nothing is broadcast when the intent carries INTENT_EXTRA_APP_WIDGET_NO_UPDATE. With
            // INTENT_EXTRA_LOCK_BACKGROUND present the widgets are refreshed unconditionally.
            // Otherwise they are refreshed only if the active-day count rose: stored 3 and now 4
            // sends the update, while stored 4 and now 4 does not.
            if (!this.getIntent().hasExtra("INTENT_EXTRA_APP_WIDGET_NO_UPDATE")) {
               if (!this.getIntent().hasExtra("INTENT_EXTRA_LOCK_BACKGROUND")) {
                  NotificationPromptViewModel viewModel = this.getViewModel();
                  int newDays = NotificationPromptViewModel.countActiveDays();
                  boolean streakIncreased;
                  if (viewModel.streakDays < newDays) {
                     viewModel.streakDays = newDays;
                     streakIncreased = true;
                  } else {
                     viewModel.streakDays = newDays;
                     streakIncreased = false;
                  }

                  if (!streakIncreased) {
                     break widgetUpdate;
                  }
               }

               // The intent flag picks the affirmation or the regular widget provider. The same
               // class is used for the id lookup below, so the ids and the receiver match.
               boolean isAffirmation = this.getIntent().getBooleanExtra("INTENT_EXTRA_APP_WIDGET_IS_AFFIRMATION", false);
               Intent updateIntent = isAffirmation ? new Intent(this, PositiveAffirmationWidgetProvider.class) : new Intent(this, PositiveAppWidgetProvider.class);
               updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
               int[] widgetIds;
               // A widget id in the intent targets just that widget. Without it, every placed
               // widget of the chosen provider is updated.
               if (this.getIntent().hasExtra("INTENT_EXTRA_APP_WIDGET_ID")) {
                  widgetIds = new int[]{this.getIntent().getIntExtra("INTENT_EXTRA_APP_WIDGET_ID", 0)};
               } else {
                  widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), isAffirmation ? PositiveAffirmationWidgetProvider.class : PositiveAppWidgetProvider.class));
               }

               // appWidgetIds is the AppWidgetManager.EXTRA_APPWIDGET_IDS key that an
               // APPWIDGET_UPDATE receiver reads.
               updateIntent.putExtra("appWidgetIds", widgetIds);
               this.sendBroadcast(updateIntent);
            }
         } catch (Exception e) {
         }
      }

      super.onDestroy();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replaces the stored intent, so setUpContent and every later getIntent call read the new
      // extras rather than those from the first start.
      this.setIntent(intent);

      // Failures while copying challenge ids or updating shown counts are ignored, so the content
      // is still rebuilt.
      try {
         if (intent != null && intent.hasExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID")) {
            this.getViewModel().challengeGroupId = intent.getLongExtra("INTENT_EXTRA_CHALLENGE_GROUP_ID", 0L);
            this.getViewModel().challengeDay = intent.getIntExtra("INTENT_EXTRA_CHALLENGE_DAY", -1);
         }

         this.getViewModel().updateShownCounts(this);
      } catch (Exception e) {
      }

      // Rebuilds the pager items and the click listeners from the new intent.
      this.setUpContent();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      // The toolbar home item closes the whole task; any other item goes to the default handling.
      if (item.getItemId() == android.R.id.home) {
         this.finishAndRemoveTask();
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Reapplies full-screen system UI each time the activity comes back to the front.
      this.getWindow().getDecorView().setSystemUiVisibility(4);
      int currentThemeResId;
      // Same theme mapping as onCreate. A different result means the theme was changed while the
      // screen was away, so recreate rebuilds it with the new style.
      switch(AppUtils.getThemeName(this)) {
         case 1:
            currentThemeResId = StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar_Background;
            break;
         case 2:
            currentThemeResId = StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar_Background;
            break;
         default:
            currentThemeResId = StyleIds.Theme_DailyPositiveFocus_NoActionBar_Background;
      }

      if (currentThemeResId != this.themeResId) {
         this.recreate();
      }

      // A user who became premium while away also triggers recreate, so onCreate's
      // premium-dependent button and ad setup runs again. Both checks can call recreate in the
      // same pass.
      if (!this.premiumUser && AppUtils.isPremium(this)) {
         this.recreate();
      }

      // The background is reloaded only when the view model reports settings need refreshing,
      // using the same rule as loadDisplayImage.
      if (this.getViewModel().shouldRefreshSettings(this)) {
         int backgroundIndex = this.getViewModel().getBackgroundIndex(this);
         String ownBackgroundPath = AppUtils.getOwnBackground(this);
         File ownBackgroundFile = new File(ownBackgroundPath);
         if (ownBackgroundFile.exists() && backgroundIndex == 1001) {
            RequestBuilder request = (RequestBuilder)com.bumptech.glide.Glide.with(this).load(ownBackgroundFile).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            request.into((ShapeableImageView)this.binding.backgroundImage);
         } else {
            this.applyDefaultBackground();
         }
      }

      NotificationPromptViewModel viewModel = this.getViewModel();
      // A review request takes precedence over the sale promo. When askForReview is set and a
      // review is pending or the session is completed, the pending flag is cleared. reviewShown
      // then records whether canRequestReview allowed e_2.x to be called.
      if (viewModel.askForReview && (viewModel.reviewPending || viewModel.completed)) {
         this.getViewModel().reviewPending = false;
         NotificationPromptViewModel reviewViewModel = this.getViewModel();
         boolean reviewShown;
         if (ReviewUtils.canRequestReview(this)) {
            e_2.x(this);
            reviewShown = true;
         } else {
            reviewShown = false;
         }

         reviewViewModel.reviewShown = reviewShown;
      } else {
         NotificationPromptViewModel saleViewModel = this.getViewModel();
         Context context = com.bumptech.glide.MiscUtils.getAppContext();
         // The sale window comes from preferences. The first-shown key includes SALE_ID, so each
         // sale keeps its own flag, for example IS_SALE_FIRST_TIME_SHOWN7 for sale 7.
         long start = AppUtils.getSaleStartTime(context);
         long end = AppUtils.getSaleEndTime(context);
         long now = System.currentTimeMillis();
         String firstTimeKey = "IS_SALE_FIRST_TIME_SHOWN" + (AppUtils.getPreferences(context).getInt("SALE_ID", -1));
         boolean isShown = AppUtils.getPreferences(context).getBoolean(firstTimeKey, false);
         // isShown was read before the flag is written as true here, so the first resume after a
         // sale begins still sees false.
         AppUtils.setBooleanPref(context, "IS_SALE_FIRST_TIME_SHOWN" + AppUtils.getPreferences(context).getInt("SALE_ID", -1), true);
         int shownTimes = AppUtils.getPreferences(com.bumptech.glide.MiscUtils.getAppContext()).getInt("NOTIFICATION_ACTIVITY_SHOWN_TIMES", 0);
         boolean isPremium = AppUtils.isPremium(context);
         ErrorLogger.logTimes(ViewFinder.formatDateTime(start), ViewFinder.formatDateTime(end), ViewFinder.formatDateTime(now));
         // The promo shows at most once per view model (saleShown), never to premium users, and
         // only while start < now < end. Within that window it appears on the first view of the
         // sale, when the shown-times count is a multiple of 5 (0, 5, 10 and so on), or when less
         // than a day (86400000 ms) remains. For example, an end 20 hours away makes nearingEnd
         // true.
         if (!saleViewModel.saleShown && !isPremium && start < now && end > now) {
            boolean nearingEnd = System.currentTimeMillis() + 86400000L > end;
            if (!isShown || shownTimes % 5 == 0 || nearingEnd) {
               saleViewModel.saleShown = true;
               String saleMessage = ViewFinder.getSalePromoText(this);
               // Posts the promo text through TaskRunnable kind 5 on the main looper, 200 ms
               // later.
               new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 5, saleMessage), 200L);
            }
         }
      }

      // The badge logic runs only while showStreak is set; setUpContent clears it for affirmation
      // challenges. When the streak setting is off or the screen shows affirmations, the challenge
      // button takes the badge's place.
      if (this.getViewModel().showStreak) {
         if (AppUtils.getShowStreak(this) && !this.getViewModel().isAffirmation) {
            NotificationPromptViewModel streakViewModel = this.getViewModel();
            // Compares a fresh active-day count with the stored one. The new value is stored in
            // either case.
            int newDays = NotificationPromptViewModel.countActiveDays();
            boolean streakIncreased;
            if (streakViewModel.streakDays < newDays) {
               streakViewModel.streakDays = newDays;
               streakIncreased = true;
            } else {
               streakViewModel.streakDays = newDays;
               streakIncreased = false;
            }

            // With no active days and no increase, the challenge button is shown instead of the
            // badge.
            if (this.getViewModel().streakDays <= 0 && !streakIncreased) {
               ((LinearLayout)this.binding.currentStreakButton).setVisibility(8);
               ((LinearLayout)this.binding.challengeButton).setVisibility(0);
            } else {
               ((LinearLayout)this.binding.challengeButton).setVisibility(8);
               // On an increase the badge first shows the previous count, new days minus one (4
               // shows 3). It then scales from 1.0 to 1.3, anchored at its bottom-left
               // (RELATIVE_TO_SELF, 0 and 1.0), starting after 1200 ms and lasting 200 ms.
               // StreakAnimationListener receives the animation events.
               if (streakIncreased) {
                  ((LinearLayout)this.binding.challengeButton).setVisibility(8);
                  ((LinearLayout)this.binding.currentStreakButton).setVisibility(0);
                  String streakText = this.getString(StringResources.current_streak_days, Integer.valueOf(this.getViewModel().streakDays - 1));
                  ((TextView)this.binding.currentStreakButtonText).setText(streakText);
                  Animation animation = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 1, 0.0F, 1, 1.0F);
                  animation.setStartOffset(1200L);
                  animation.setDuration(200L);
                  animation.setAnimationListener(new StreakAnimationListener(this));
                  ((LinearLayout)this.binding.currentStreakButton).startAnimation(animation);
               } else {
                  ((LinearLayout)this.binding.currentStreakButton).setVisibility(0);
                  // Without an increase the stored count is shown as is, with no animation.
                  String streakText = this.getString(StringResources.current_streak_days, Integer.valueOf(this.getViewModel().streakDays));
                  ((TextView)this.binding.currentStreakButtonText).setText(streakText);
               }
            }
         } else {
            ((LinearLayout)this.binding.currentStreakButton).setVisibility(8);
            ((LinearLayout)this.binding.challengeButton).setVisibility(0);
         }
      }
   }

   public final NotificationPromptViewModel getViewModel() {
      // Every call goes through the same lazy, so all members share one view model instance.
      return (NotificationPromptViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Builds the pager items from the current intent, checking extras in a fixed priority:
    * INTENT_EXTRA_AFFIRMATION_CHALLENGE, then INTENT_EXTRA_NOTIFICATION_MESSAGE, then
    * INTENT_EXTRA_TYPE, then INTENT_EXTRA_ALARM_ID. With none of them the activity finishes. The
    * four click listeners are attached at the end unless a branch returned early.
    */
   public final void setUpContent() {
      // isStreak is true when the type extra is 12 or, further below, when the alarm's stored item
      // type is 12.
      boolean isStreak = this.getIntent().hasExtra("INTENT_EXTRA_TYPE") && this.getIntent().getIntExtra("INTENT_EXTRA_TYPE", 0) == 12;
      if (this.getIntent().hasExtra("INTENT_EXTRA_TYPE")) {
         this.getIntent().getIntExtra("INTENT_EXTRA_TYPE", 0);
      }

      if (this.getIntent().hasExtra("INTENT_EXTRA_ALARM_ID")) {
         int id = this.getIntent().getIntExtra("INTENT_EXTRA_ALARM_ID", 0);
         // e_2.a holds the database helper once created. Each use here creates it on first need
         // with the same file name and version 32, so every branch shares one instance.
         if (e_2.a == null) {
            Context context = com.bumptech.glide.MiscUtils.getAppContext();
            e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
         }

         OfflineUploadHelper database = e_2.a;
         if (database.getItemType(id) == 12) {
            isStreak = true;
         }
      }

      this.getViewModel().isStreak = isStreak;
      this.getIntent().hasExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE");
      // Ads are allowed only when the session is not completed and the user is not premium. The
      // single-message branch passes false regardless.
      boolean showAds = !this.getViewModel().completed && !AppUtils.isPremium(com.bumptech.glide.MiscUtils.getAppContext());
      ((ViewPager2)this.binding.pager).setOffscreenPageLimit(2);
      // Reset before the branches so a previous intent's value does not carry over. Each branch
      // sets it again where needed.
      this.getViewModel().isAffirmation = false;
      content: {
         // Affirmation challenge branch. The streak badge is suppressed, and the challenge row
         // whose challengeDate equals the extra is loaded; if several rows match, the last one is
         // used.
         if (this.getIntent().hasExtra("INTENT_EXTRA_AFFIRMATION_CHALLENGE")) {
            this.getViewModel().showStreak = false;
            long challengeId = this.getIntent().getLongExtra("INTENT_EXTRA_AFFIRMATION_CHALLENGE", -1L);
            if (e_2.a == null) {
               Context context = com.bumptech.glide.MiscUtils.getAppContext();
               e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
            }

            SQLiteOpenHelper database = e_2.a;
            Cursor cursor = database.getReadableDatabase().rawQuery("select * from affirmationChallenges where challengeDate=" + challengeId, null);
            AffirmationChallengeData challenge;
            // The row's columns become an AffirmationChallengeData, with challengeStrings parsed
            // into a list of ints. The cursor is closed on both paths.
            if (cursor.moveToLast()) {
               String challengeStrings = cursor.getString(cursor.getColumnIndex("challengeStrings"));
               String challengeDateStamp = cursor.getString(cursor.getColumnIndex("challengeDateStamp"));
               int challengeType = cursor.getInt(cursor.getColumnIndex("type"));
               int background = cursor.getInt(cursor.getColumnIndex("background"));
               long challengeDate = cursor.getLong(cursor.getColumnIndex("challengeDate"));
               long challengeGroup = cursor.getLong(cursor.getColumnIndex("challengeGroup"));
               cursor.close();
               List parts = ViewFinder.parseIntList(challengeStrings);
               challenge = new AffirmationChallengeData(challengeGroup, challengeDate, challengeType, background, challengeDateStamp, parts);
            } else {
               cursor.close();
               challenge = null;
            }

            // The challenge's background is passed to setNotificationType before the display image
            // is loaded.
            if (challenge != null) {
               this.getViewModel().setNotificationType(this, challenge.background);
               this.loadDisplayImage();

               // An empty item list, or any exception while building items, finishes the activity.
               // On success the theme button is hidden, and the labeled break skips the finish and
               // goes on to listener setup.
               try {
                  List list = com.bumptech.glide.MiscUtils.getNotificationItems(this, challenge);
                  if (list.isEmpty()) {
                     this.finish();
                     return;
                  }

                  ArrayList items = new ArrayList<>((Collection)list);
                  boolean completed = this.getViewModel().completed;
                  this.adapter = new AdPositionAdapter(this, this, items, false, false, completed, showAds);
                  ((ViewPager2)this.binding.pager).setAdapter(this.adapter);
                  ((ImageButton)this.binding.themeButton).setVisibility(8);
                  break content;
               } catch (Exception e) {
               }

               this.finish();
            } else {
               this.finish();
            }
         } else if (this.getIntent().hasExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE")) {
            // Single-message branch; isAffirmation comes from the widget extra.
            this.getViewModel().isAffirmation = this.getIntent().getBooleanExtra("INTENT_EXTRA_APP_WIDGET_IS_AFFIRMATION", false);
            String message;
            // With a push alarm time, the message is a random entry from the yesterday_prompts
            // array. Otherwise the notification text from the intent is used.
            if (this.getIntent().hasExtra("INTENT_EXTRA_PUSH_ALARM_TIME")) {
               Random random = new Random();
               String[] prompts = this.getResources().getStringArray(StringArrays.yesterday_prompts);
               int index = random.nextInt(prompts.length);
               if (index < prompts.length) {
                  message = prompts[index];
               } else {
                  message = prompts[0];
               }
            } else {
               message = this.getIntent().getStringExtra("INTENT_EXTRA_NOTIFICATION_MESSAGE");
            }

            // A null message leaves the list empty, which finishes the activity. A message is
            // shown in a one-item adapter with ads off.
            ArrayList list = new ArrayList<>();
            if (message != null) {
               list.add(message);
            }

            if (!list.isEmpty()) {
               this.adapter = new AdPositionAdapter(this, this, list, false, true, false, false);
               ((ViewPager2)this.binding.pager).setAdapter(this.adapter);
            } else {
               this.finish();
            }
         } else if (this.getIntent().hasExtra("INTENT_EXTRA_TYPE")) {
            // Type branch; AppUtils.isAffirmationId decides between the affirmation and question
            // sources.
            int type = this.getIntent().getIntExtra("INTENT_EXTRA_TYPE", 0);
            boolean isAffirmation = AppUtils.isAffirmationId(type);
            this.getViewModel().isAffirmation = isAffirmation;
            List list;
            if (isAffirmation) {
               // Affirmation type 105 takes 10 random built-in entries, and 106 loads the stored
               // affirmations from the database. Any other affirmation type combines the user's
               // own questions, listed first, with the built-in ones.
               if (type != 105) {
                  if (type != 106) {
                     ArrayList questions = new ArrayList<>();
                     if (e_2.a == null) {
                        Context context = com.bumptech.glide.MiscUtils.getAppContext();
                        e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                     }

                     OfflineUploadHelper database = e_2.a;
                     for (OwnQuestionData question : (ArrayList<OwnQuestionData>)database.getOwnQuestions(type)) {
                        questions.add(question.question);
                     }

                     questions.addAll((Collection)ArraysKt.toList(ViewFinder.getQuestionsForType(this, type)));
                     // For non-premium users the listed types are cut to 3 random items. Otherwise
                     // the whole combined list is shuffled.
                     if (!AppUtils.isPremium(this) && (type == 109 || type == 118 || type == 119 || type == 110 || type == 111 || type == 116 || type == 112 || type == 113 || type == 115 || type == 114)) {
                        List shuffled = CollectionsKt.toMutableList(questions);
                        Collections.shuffle(shuffled);
                        list = CollectionsKt.take(shuffled, 3);
                     } else {
                        list = CollectionsKt.toMutableList(questions);
                        Collections.shuffle(list);
                     }
                  } else {
                     if (e_2.a == null) {
                        Context context = com.bumptech.glide.MiscUtils.getAppContext();
                        e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                     }

                     OfflineUploadHelper database = e_2.a;
                     list = database.getAffirmations();
                  }
               } else {
                  // take returns fewer items when the pool is smaller, so 6 entries yield all 6.
                  List shuffled = CollectionsKt.toMutableList((Iterable)ArraysKt.toList(ViewFinder.getQuestionsForType(this, type)));
                  Collections.shuffle(shuffled);
                  list = CollectionsKt.take(shuffled, 10);
               }
            } else if (type != 12 && type != 14 && type != 15) {
               ArrayList questions = new ArrayList<>();
               list = questions;
               if (e_2.a == null) {
                  Context context = com.bumptech.glide.MiscUtils.getAppContext();
                  e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
               }

               OfflineUploadHelper database = e_2.a;
               for (OwnQuestionData question : (ArrayList<OwnQuestionData>)database.getOwnQuestions(type)) {
                  questions.add(question.question);
               }

               questions.addAll((Collection)ArraysKt.toList(ViewFinder.getQuestionsForType(this, type)));
            } else {
               List shuffled = CollectionsKt.toMutableList((Iterable)ArraysKt.toList(ViewFinder.getQuestionsForType(this, type)));
               Collections.shuffle(shuffled);
               list = CollectionsKt.take(shuffled, 3);
            }

            Collection collection = (Collection)list;
            // An empty result finishes the activity. Otherwise isAffirmationId tells the adapter
            // how to treat the items.
            if (!collection.isEmpty()) {
               list.size();
               ArrayList items = new ArrayList<>(collection);
               boolean affirmationItems = AppUtils.isAffirmationId(type);
               boolean completed = this.getViewModel().completed;
               this.adapter = new AdPositionAdapter(this, this, items, affirmationItems, false, completed, showAds);
               ((ViewPager2)this.binding.pager).setAdapter(this.adapter);
            } else {
               this.finish();
            }
         } else {
            // Alarm branch, reached when no other extra is present. With no alarm id either, there
            // is nothing to show.
            if (!this.getIntent().hasExtra("INTENT_EXTRA_ALARM_ID")) {
               this.finish();
               return;
            }

            int alarmId = this.getIntent().getIntExtra("INTENT_EXTRA_ALARM_ID", 0);
            if (e_2.a == null) {
               Context context = com.bumptech.glide.MiscUtils.getAppContext();
               e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
            }

            OfflineUploadHelper database = e_2.a;
            // The alarm's stored item type decides the route below.
            int type = database.getItemType(alarmId);
            int challengeDay;
            // challengeDay from the view model is passed on only for types 3001 through 3022;
            // every other type uses -1.
            switch(type) {
               case 3001:
               case 3002:
               case 3003:
               case 3004:
               case 3005:
               case 3006:
               case 3007:
               case 3008:
               case 3009:
               case 3010:
               case 3011:
               case 3012:
               case 3013:
               case 3014:
               case 3015:
               case 3016:
               case 3017:
               case 3018:
               case 3019:
               case 3020:
               case 3021:
               case 3022:
                  challengeDay = this.getViewModel().challengeDay;
                  break;
               default:
                  challengeDay = -1;
            }

            boolean isPositivityChallengeDay;
            // Types 3008 to 3013 and 3016 to 3022 count as a positivity challenge day, which also
            // marks the content as affirmations.
            switch(type) {
               case 3008:
               case 3009:
               case 3010:
               case 3011:
               case 3012:
               case 3013:
               case 3016:
               case 3017:
               case 3018:
               case 3019:
               case 3020:
               case 3021:
               case 3022:
                  isPositivityChallengeDay = true;
                  break;
               default:
                  isPositivityChallengeDay = false;
            }

            this.getViewModel().isAffirmation = AppUtils.isAffirmationId(type) || isPositivityChallengeDay;
            List empty = CollectionsKt.emptyList();
            List questions;
            // Positivity-day path: find or create the day's challenge selection for this alarm,
            // then derive the items from it.
            if (isPositivityChallengeDay) {
               Intent alarmIntent = this.getIntent();
               long alarmTime;
               if (alarmIntent != null) {
                  // The alarm time from the intent decides the date of the selection; without it
                  // the current time is used.
                  alarmTime = alarmIntent.getLongExtra("INTENT_EXTRA_ALARM_TIME", System.currentTimeMillis());
               } else {
                  alarmTime = System.currentTimeMillis();
               }

               NotificationPromptViewModel viewModel = this.getViewModel();
               // A random background is chosen and kept as the view model's requestCode. A newly
               // created challenge saves this value.
               int requestCode = app.util.ThemeHelper.getRandomBackground(this, -1);
               viewModel.requestCode = requestCode;
               boolean secondAlarm = this.getIntent().getBooleanExtra("INTENT_EXTRA_SECOND_ALARM", false);
               if (e_2.a == null) {
                  Context context = com.bumptech.glide.MiscUtils.getAppContext();
                  e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
               }

               OfflineUploadHelper challengeDatabase = e_2.a;
               ReminderData item = challengeDatabase.getItemByType(type);
               AffirmationChallengeData challenge;
               if (item != null) {
                  // The date stamp joins the formatted alarm date, the item's time stamp and the
                  // second-alarm flag as text (true or false). As a result, a first and a second
                  // alarm at the same date and time keep separate selections.
                  String dateStamp = ViewFinder.formatDate(alarmTime) + item.timeStamp + secondAlarm;
                  // An existing row with this type and stamp is reused, so reopening the same
                  // alarm that day shows the same items.
                  Cursor cursor = challengeDatabase.getReadableDatabase().rawQuery("select * from affirmationChallenges where type=" + type + " and challengeDateStamp=?", new String[]{dateStamp});
                  if (cursor.moveToFirst()) {
                     String challengeStrings = cursor.getString(cursor.getColumnIndex("challengeStrings"));
                     String challengeDateStamp = cursor.getString(cursor.getColumnIndex("challengeDateStamp"));
                     int challengeType = cursor.getInt(cursor.getColumnIndex("type"));
                     int background = cursor.getInt(cursor.getColumnIndex("background"));
                     long challengeDate = cursor.getLong(cursor.getColumnIndex("challengeDate"));
                     long challengeGroup = cursor.getLong(cursor.getColumnIndex("challengeGroup"));
                     cursor.close();
                     List parts = ViewFinder.parseIntList(challengeStrings);
                     challenge = new AffirmationChallengeData(challengeGroup, challengeDate, challengeType, background, challengeDateStamp, parts);
                  } else {
                     cursor.close();
                     challenge = null;
                  }

                  // With no saved row, a challenge is created and saved. It uses the item's own
                  // index string when present, and otherwise randomly drawn indices.
                  if (challenge == null) {
                     String challengeStrings = item.strings;
                     if (challengeStrings.length() == 0) {
                        ArrayList allQuestions = new ArrayList<>();
                        for (OwnQuestionData question : (ArrayList<OwnQuestionData>)challengeDatabase.getOwnQuestions(type)) {
                           allQuestions.add(question.question);
                        }

                        allQuestions.addAll((Collection)ArraysKt.toList(ViewFinder.getQuestionsForType(this, type)));
                        // Indices run from 0 to lastIndex over own questions followed by built-in
                        // ones; the count wanted comes from getRandomQuestionsCount.
                        int lastIndex = allQuestions.size() - 1;
                        ArrayList indices = new ArrayList<>();
                        int maxCount = AppUtils.getRandomQuestionsCount(this, type);
                        // Collects distinct random question indices, giving up after 30 attempts
                        for (int attempt = 0; indices.size() < maxCount && attempt < 30; attempt++) {
                           // Each attempt draws one index, and a duplicate draw uses up the
                           // attempt. With maxCount 3 and a pool of 2, the loop stops after 30
                           // attempts holding only 2 indices; with a large pool it normally stops
                           // once 3 are collected.
                           IntRange range = new IntRange(0, lastIndex);
                           int randomIndex = kotlin.ranges.RangesKt.random(range, kotlin.random.Random.Default);
                           Iterator iterator = indices.iterator();
                           Object existing;
                           // Scans the collected indices for the drawn value. existing stays null
                           // only when none matches, and only then is the index added.
                           do {
                              if (!iterator.hasNext()) {
                                 existing = null;
                                 break;
                              }

                              existing = iterator.next();
                           } while (((Number)existing).intValue() != randomIndex);

                           if ((Integer)existing == null) {
                              indices.add(Integer.valueOf(randomIndex));
                           }
                        }

                        indices.toString();
                        ErrorLogger.log();
                        // The new challenge stores the item's time stamp, the alarm time, the
                        // type, the random background and the date stamp. Saving it lets the
                        // lookup above find it next time.
                        challenge = new AffirmationChallengeData(item.timeStamp, alarmTime, type, requestCode, dateStamp, indices);
                        challengeDatabase.saveChallenge(challenge);
                     } else {
                        List parts = ViewFinder.parseIntList(challengeStrings);
                        challenge = new AffirmationChallengeData(item.timeStamp, alarmTime, type, requestCode, dateStamp, parts);
                        challengeDatabase.saveChallenge(challenge);
                     }
                  }
               } else {
                  challenge = null;
               }

               // A missing reminder item or challenge leaves the list empty, which leads to the
               // fallback below.
               if (challenge != null) {
                  this.getViewModel().setNotificationType(this, challenge.background);
                  this.loadDisplayImage();
                  questions = com.bumptech.glide.MiscUtils.getNotificationItems(this, challenge);
               } else {
                  questions = empty;
               }
            } else {
               // Other alarm types get their items from the reminder, together with the challenge
               // day chosen above.
               questions = com.bumptech.glide.MiscUtils.getItemsForReminder(this, alarmId, challengeDay);
            }

            // Fallback when nothing was produced: the reminder's own questions that are marked
            // selected are used. Any error counts as none.
            if (questions.isEmpty()) {
               List enabledQuestions;
               try {
                  if (e_2.a == null) {
                     Context context = com.bumptech.glide.MiscUtils.getAppContext();
                     e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                  }

                  OfflineUploadHelper fallbackDatabase = e_2.a;
                  ReminderData reminder = fallbackDatabase.getItemById(alarmId);
                  if (reminder != null) {
                     int reminderType = reminder.type;
                     ArrayList enabled = new ArrayList<>();
                     enabledQuestions = enabled;
                     for (OwnQuestionData question : (ArrayList<OwnQuestionData>)fallbackDatabase.getOwnQuestions(reminderType)) {
                        if (question.isSelected) {
                           enabled.add(question.question);
                        }
                     }
                  } else {
                     enabledQuestions = empty;
                  }
               } catch (Exception e) {
                  ErrorLogger.logException();
                  enabledQuestions = empty;
               }

               // If still nothing is found, a long toast says there are no affirmations or no
               // questions, depending on the type. The activity then finishes and returns without
               // attaching listeners.
               if (enabledQuestions.size() <= 0) {
                  Toast.makeText(this.getApplicationContext(), AppUtils.isAffirmationId(type) ? this.getString(StringResources.label_no_affirmations_toast) : this.getString(StringResources.label_no_questions_toast), 1).show();
                  this.finish();
                  return;
               }

               // Fallback items are always passed to the adapter as non-affirmation items.
               ArrayList items = new ArrayList<>((Collection)enabledQuestions);
               boolean completed = this.getViewModel().completed;
               this.adapter = new AdPositionAdapter(this, this, items, false, false, completed, showAds);
            } else {
               ArrayList items = new ArrayList<>((Collection)questions);
               boolean affirmationItems = AppUtils.isAffirmationId(type);
               boolean completed = this.getViewModel().completed;
               this.adapter = new AdPositionAdapter(this, this, items, affirmationItems, false, completed, showAds);
            }

            ((ViewPager2)this.binding.pager).setAdapter(this.adapter);
         }
      }

      ((ImageButton)this.binding.themeButton).setOnClickListener(new NavigationClickListener(this, 0));
      ((LinearLayout)this.binding.challengeButton).setOnClickListener(new NavigationClickListener(this, 1));
      ((LinearLayout)this.binding.currentStreakButton).setOnClickListener(new NavigationClickListener(this, 2));
      ((ImageButton)this.binding.closeButton).setOnClickListener(new NavigationClickListener(this, 3));
   }
}
