/*
 * Shows the detail screen for one challenge type, taken from ReminderSettingsViewModel through
 * getChallengeTypeOrDefault. onCreateView binds the layout, loads that type's icon, title,
 * description and goal text, and wires the close and why buttons. onResume then reads the stored
 * ReminderData row for the same type and sets the start and restart buttons by whether the type is
 * locked, has a row, or has a finished row. When the conditions hold, onResume also posts a
 * delayed task carrying the limited-time text. The binding field is set once in onCreateView and
 * read through getBinding by both methods, so onResume relies on onCreateView having completed.
 */
package com.syvonix.dailypositivefocus.ui.challenges;

import app.challenges.ChallengeClickListener;
import app.challenges.ChallengeInfoClickListener;
import app.challenges.ChallengeObserver;
import app.challenges.ChallengeOwnerLambda;
import app.challenges.HiltChallengeInfoBase;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.alarm.databinding.FragmentGalleryBinding;
import kotlin.Lazy;
import app.ui.base.ViewFinder;
import app.prompt.GlobalLayoutListener;
import app.logging.ErrorLogger;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.tasks.TaskRunnable;
import app.util.AppUtils;
import app.fenmetor.prompt.ReminderSettingsViewModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.util.ThemeHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ChallengeInfoFragment extends HiltChallengeInfoBase {
   /**
    * Stays null until onCreateView has found every required view; read it through getBinding,
    * which throws instead of returning null.
    */
   public FragmentGalleryBinding binding;
   /**
    * Resolves ReminderSettingsViewModel on the first getValue through createViewModelLazy and
    * returns that cached instance afterwards. The three ChallengeOwnerLambda objects, told apart
    * by 0, 1 and 2, supply the producers that call takes.
    */
   public final Lazy viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderSettingsViewModel.class), new ChallengeOwnerLambda(this, 0), new ChallengeOwnerLambda(this, 1), new ChallengeOwnerLambda(this, 2));

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter("inflater", inflater);
      // Inflated with a null parent and attachToRoot false, so the root comes back detached for
      // the fragment to return; it is cast to NestedScrollView when the binding is built.
      View view = this.getLayoutInflater().inflate(LayoutIds.challenge_info_fragment, null, false);
      // id always holds the resource id of the last lookup, so when any lookup returns null the
      // nested ifs fall through to the throw at the end, which names that id. For example, a
      // missing goalText view gives a message naming the goalText resource.
      int id = ResourceIds.closeButton;
      ImageButton closeButton = (ImageButton) ViewFinder.findViewInHierarchy(view, id);

      if(closeButton!=null){
         id = ResourceIds.goPremiumText;
         MaterialTextView goPremiumText = (MaterialTextView)ViewFinder.findViewInHierarchy(view, id);
         if(goPremiumText!=null) {
            id = ResourceIds.goal;
            // The goal view is only checked for presence; it is not passed to the binding.
            if((MaterialTextView)ViewFinder.findViewInHierarchy(view, id) != null) {
               id = ResourceIds.goalText;
               MaterialTextView goalText = (MaterialTextView)ViewFinder.findViewInHierarchy(view, id);
               if(goalText!=null) {
                  id = ResourceIds.imageView;
                  ShapeableImageView imageView = (ShapeableImageView)ViewFinder.findViewInHierarchy(view, id);
                  if(imageView!=null){
                     id = ResourceIds.messageText;
                     MaterialTextView messageText = (MaterialTextView)ViewFinder.findViewInHierarchy(view, id);
                     if(messageText!=null){
                        id = ResourceIds.restartChallenge;
                        MaterialButton restartChallenge = (MaterialButton)ViewFinder.findViewInHierarchy(view, id);
                        if(restartChallenge!=null){
                           id = ResourceIds.startChallenge;
                           MaterialButton startChallenge = (MaterialButton)ViewFinder.findViewInHierarchy(view, id);
                           if(startChallenge!=null){
                              id = ResourceIds.title;
                              MaterialTextView title = (MaterialTextView)ViewFinder.findViewInHierarchy(view, id);
                              if(title!=null){
                                 id = ResourceIds.whyChallenge;
                                 MaterialButton whyChallenge = (MaterialButton)ViewFinder.findViewInHierarchy(view, id);
                                 if(whyChallenge!=null) {
                                   // Built only after all ten lookups succeeded; the constructor
                                   // takes the root and the views positionally, so the argument
                                   // order decides which widget each binding field holds.
                                   this.binding = new FragmentGalleryBinding((NestedScrollView)view, closeButton, goPremiumText, goalText, imageView, messageText, restartChallenge, startChallenge, title, whyChallenge);
                                   // Observing with the view lifecycle owner ties this
                                   // ChallengeObserver to the current view, so it stops receiving
                                   // stepState updates when the view is destroyed rather than when
                                   // the fragment is.
                                   this.getViewModel().stepState.observe(this.getViewLifecycleOwner(), new ChallengeObserver(this, 2));

                                   // A failure while starting the icon load is only logged, so the
                                   // title, text, goal and button setup below still run.
                                   try {
                                      Context context = this.requireContext();
                                      // Loads the drawable id that ThemeHelper gives for the
                                      // challenge type into the image view; DiskCacheStrategy.DATA
                                      // makes Glide cache the source data rather than transformed
                                      // results.
                                      Glide.with(context)
                                              .load(Integer.valueOf(ThemeHelper.getTypeIconRes(this.getViewModel().getChallengeTypeOrDefault()))).diskCacheStrategy(DiskCacheStrategy.DATA).into((ShapeableImageView) this.getBinding().imageView);
                                   } catch (Exception e) {
                                      ErrorLogger.logError();
                                   }

                                   FragmentGalleryBinding currentBinding = this.getBinding();
                                   // Title and description both come from AppUtils lookups keyed
                                   // by the same challenge type; the false argument is passed to
                                   // getChallengeInfoRes as given.
                                   String text = this.getString(AppUtils.getChallengeTitleRes(this.getViewModel().getChallengeTypeOrDefault()));
                                   ((MaterialTextView) currentBinding.title).setText(text);
                                   currentBinding = this.getBinding();
                                   text = this.getString(AppUtils.getChallengeInfoRes(this.getViewModel().getChallengeTypeOrDefault(), false));
                                   ((MaterialTextView) currentBinding.messageText).setText(text);
                                   currentBinding = this.getBinding();
                                   // Goal text for each challenge type
                                   int goalRes;
                                   // Maps each challenge type code from 3001 to 3022 to its goal
                                   // string; for example 3007 selects
                                   // label_weekly_review_challenge_goal. Any code outside that
                                   // range falls to the default and shows type_own_question.
                                   switch(this.getViewModel().getChallengeTypeOrDefault()) {
                                   case 3001:
                                      goalRes = StringResources.label_daily_positivity_challenge_goal;
                                      break;
                                   case 3002:
                                      goalRes = StringResources.label_daily_three_positivity_challenge_goal;
                                      break;
                                   case 3003:
                                      goalRes = StringResources.label_daily_challenge_morning_challenge_goal;
                                      break;
                                   case 3004:
                                      goalRes = StringResources.label_daily_challenge_evening_challenge_goal;
                                      break;
                                   case 3005:
                                      goalRes = StringResources.positive_questions_challenge_notify_question;
                                      break;
                                   case 3006:
                                      goalRes = StringResources.label_know_yourself_better_challenge_goal;
                                      break;
                                   case 3007:
                                      goalRes = StringResources.label_weekly_review_challenge_goal;
                                      break;
                                   case 3008:
                                      goalRes = StringResources.positive_thinking_affirmations_challenge_goal;
                                      break;
                                   case 3009:
                                      goalRes = StringResources.love_your_self_affirmations_challenge_goal;
                                      break;
                                   case 3010:
                                      goalRes = StringResources.smile_more_affirmations_challenge_goal;
                                      break;
                                   case 3011:
                                      goalRes = StringResources.be_happy_affirmations_challenge_goal;
                                      break;
                                   case 3012:
                                      goalRes = StringResources.inner_peace_affirmations_challenge_goal;
                                      break;
                                   case 3013:
                                      goalRes = StringResources.achieving_goals_affirmations_challenge_goal;
                                      break;
                                   case 3014:
                                      goalRes = StringResources.positive_journaling_challenge_goal;
                                      break;
                                   case 3015:
                                      goalRes = StringResources.love_yourself_journaling_challenge_goal;
                                      break;
                                   case 3016:
                                      goalRes = StringResources.plan_your_future_affirmations_challenge_goal;
                                      break;
                                   case 3017:
                                      goalRes = StringResources.stop_procrastination_affirmations_challenge_goal;
                                      break;
                                   case 3018:
                                      goalRes = StringResources.think_big_affirmations_challenge_goal;
                                      break;
                                   case 3019:
                                      goalRes = StringResources.money_affirmations_challenge_goal;
                                      break;
                                   case 3020:
                                      goalRes = StringResources.health_affirmations_challenge_goal;
                                      break;
                                   case 3021:
                                      goalRes = StringResources.relationship_affirmations_challenge_goal;
                                      break;
                                   case 3022:
                                      goalRes = StringResources.weight_loss_affirmations_challenge_goal;
                                      break;
                                   default:
                                      goalRes = StringResources.type_own_question;
                                      break;
                                   }

                                   text = this.getString(goalRes);
                                   ((MaterialTextView) currentBinding.goalText).setText(text);
                                   currentBinding = this.getBinding();
                                   // Click listeners are told apart by their int argument: 1 for
                                   // the close button and 2 for the why button here, and 0 for the
                                   // restart button in onResume.
                                   ChallengeInfoClickListener listener = new ChallengeInfoClickListener(this, 1);
                                   ((ImageButton) currentBinding.closeButton).setOnClickListener(listener);
                                   currentBinding = this.getBinding();
                                   listener = new ChallengeInfoClickListener(this, 2);
                                   ((MaterialButton) currentBinding.whyChallenge).setOnClickListener(listener);
                                   // Returns the same NestedScrollView that was inflated above,
                                   // now reached through the binding.
                                   NestedScrollView root = (NestedScrollView) this.getBinding().root;
                                   Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
                                   return root;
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

      // Reached only when a lookup returned null; getResourceName turns the failing id into a
      // readable name for the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Creates an OfflineUploadHelper in the static field e_2.a only while it is still null, so
      // later resumes reuse that instance. The file name and the last two arguments are passed to
      // its constructor as given.
      if(e_2.a == null) {
         DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
         Context context = MiscUtils.getAppContext();
         e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
      }

      OfflineUploadHelper database = e_2.a;
      Intrinsics.checkNotNull(database);
      // A null item is treated below as no stored row for this type; the same value, null or not,
      // is also handed to the start button's listener.
      ReminderData item = database.getItemByType(this.getViewModel().getChallengeTypeOrDefault());
      FragmentGalleryBinding currentBinding;
      String text;
      // A locked type hides restart, shows the premium text and relabels the start button whatever
      // the stored row holds; the row only affects the buttons for unlocked types.
      if(AppUtils.isChallengeLocked(this.getViewModel().getChallengeTypeOrDefault())) {
         ((MaterialButton)this.getBinding().restartChallenge).setVisibility(View.GONE);
         ((MaterialTextView)this.getBinding().goPremiumText).setVisibility(View.VISIBLE);
         currentBinding = this.getBinding();
         text = this.getString(StringResources.label_go_pro_without_link);
         ((MaterialButton) currentBinding.startChallenge).setText(text);
      } else {
         ((MaterialTextView)this.getBinding().goPremiumText).setVisibility(View.GONE);
         if(item != null) {
            // For an unlocked type with a row, restart is shown and given listener 0 only when
            // c_2.isChallengeFinished returns true. The start button reads label_go_to_challenge
            // whether or not it is finished.
            if(com.bumptech.glide.c_2.isChallengeFinished(item)) {
               ((MaterialButton)this.getBinding().restartChallenge).setVisibility(View.VISIBLE);
               currentBinding = this.getBinding();
               ChallengeInfoClickListener listener = new ChallengeInfoClickListener(this, 0);
               ((MaterialButton) currentBinding.restartChallenge).setOnClickListener(listener);
            } else {
               ((MaterialButton)this.getBinding().restartChallenge).setVisibility(View.GONE);
            }

            currentBinding = this.getBinding();
            text = this.getString(StringResources.label_go_to_challenge);
            ((MaterialButton) currentBinding.startChallenge).setText(text);
         } else {
            // With no stored row the start button reads label_start_challenges and restart stays
            // hidden.
            currentBinding = this.getBinding();
            text = this.getString(StringResources.label_start_challenges);
            ((MaterialButton) currentBinding.startChallenge).setText(text);
            ((MaterialButton)this.getBinding().restartChallenge).setVisibility(View.GONE);
         }
      }

      currentBinding = this.getBinding();
      // Set on every path, including the locked one, so this listener gets item and decides what a
      // click does. Each resume installs a new listener in place of the previous one.
      ChallengeClickListener startListener = new ChallengeClickListener(this, 0, item);
      ((MaterialButton) currentBinding.startChallenge).setOnClickListener(startListener);
      Context context = this.requireContext();
      // The sale bounds are compared directly with System.currentTimeMillis below, and all three
      // values are also logged in formatted form.
      long saleStart = AppUtils.getSaleStartTime(context);
      long saleEnd = AppUtils.getSaleEndTime(context);
      long now = System.currentTimeMillis();
      boolean premium = AppUtils.isPremium(context);
      boolean locked = AppUtils.isChallengeLocked(this.getViewModel().getChallengeTypeOrDefault());
      this.getViewModel();
      ErrorLogger.logTimes(ViewFinder.formatDateTime(saleStart), ViewFinder.formatDateTime(saleEnd), ViewFinder.formatDateTime(now));
      // Offer the sale once for a locked challenge while the sale is running
      if(locked && !this.getViewModel().wasModified && !premium && saleStart < now && saleEnd > now) {
         // Setting wasModified before posting stops later resumes from posting again for as long
         // as this view model instance lives. Both bounds are exclusive: with start 1000 and end
         // 5000, a now of 3000 qualifies, but a now of 1000 or 5000 does not.
         this.getViewModel().wasModified = true;
         text = ViewFinder.getLimitedTimeText(this.requireContext());
         Looper mainLooper = Looper.getMainLooper();
         // Posted to the main looper with a 200 ms delay instead of run inline, so the
         // TaskRunnable, with this fragment, mode 7 and the text, runs after onResume has
         // returned.
         new Handler(mainLooper).postDelayed(new TaskRunnable(this, 7, text), 200L);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter("view", view);
      // Registers a GlobalLayoutListener that receives the view, this fragment and mode 3; it
      // fires on layout passes of the view tree after this call.
      view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, this, 3));
   }

   /**
    * Returns the stored binding, or throws UninitializedPropertyAccessException naming binding
    * when onCreateView has not yet set it; the throw null only ends that branch without a return
    * value.
    */
   public final FragmentGalleryBinding getBinding() {
      FragmentGalleryBinding current = this.binding;
      if(current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public final ReminderSettingsViewModel getViewModel() {
      // Each call goes through the lazy delegate, which builds the view model on first use and
      // returns that same instance afterwards.
      return (ReminderSettingsViewModel)this.viewModel$delegate.getValue();
   }
}
