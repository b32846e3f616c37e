/*
 * Runs one of twenty-three small actions, chosen by the integer kind it was built with, against a
 * payload object that the action casts to the type it needs. Most kinds are UI work meant to be
 * posted or scheduled, such as recreating an activity, refreshing adapters or menus, finishing
 * screens and showing popups. Two kinds read the user's journey entries and compute day streaks,
 * one handing its count back through a posted task and the other filling a stats and calendar
 * screen. Others load emoji font metadata and report back under a lock, advance process lifecycle
 * events, write a queue to preferences, and build an app-start trace event for the metrics cache.
 */
package app.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import lifecycle.ProcessLifecycleOwner;

import calendar.StreakCalendarFragment;
import calendar.StreakDayDecorator;
import app.streaks.ui.TodayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import callbacks.FontLoadCallback;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.syvonix.dailypositivefocus.ui.affirmations.DailyPositiveAffirmationsFragment;
import com.syvonix.dailypositivefocus.ui.biometriclogin.LoginActivity;
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;
import com.syvonix.dailypositivefocus.ui.journey.JourneyListFragment;
import com.syvonix.dailypositivefocus.ui.streaks.StreakJournalListFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import androidx.core.content.ContextCompat;
import app.data.OfflineUploadHelper;
import dialog.DialogHelper;
import app.listener.someday.SomedayTasksFragment;
import executors.TaskExecutor;
import app.fonts.FontRequestResult;
import listeners.ClickListener;
import listeners.ScheduledAction;
import app.logging.ErrorLogger;
import messaging.MessageTask;
import metrics.PerfSessionType;
import metrics.TraceCounters;
import metrics.TraceEvent;
import metrics.TraceEventBuilder;
import app.journal.JourneyItem;
import popup.PopupController;
import popup.PopupHolder;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.StringResources;
import app.tasks.TaskRunnable;
import app.alarm.databinding.FocusSheetBinding;
import app.databinding.JourneyInfoBinding;
import shared.PreferenceQueue;
import shared.StreakStatsBinding;
import app.prompt.StreakFragment;
import org.joda.time.DateTime;
import org.joda.time.Days;
import androidx.core.os.TraceCompat;
import transport.MetricCache;
import typeface.TypefaceHelper;
import app.ui.base.ViewFinder;
import work.SettingsHolder;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Each instance carries exactly one action, so the caller must pair a kind with the payload type
 * that branch casts to; a mismatched payload fails with a ClassCastException when run.
 */
public final class ReminderStep implements Runnable {
   /**
    * Target object of the action; its expected type depends entirely on kind.
    */
   public final Object payload;
   /**
    * Selects the branch in run; values 0 to 21 have their own cases and any other value falls to
    * the app-start trace branch.
    */
   public final int kind;

   public ReminderStep(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   // Writes every queued entry, each followed by the separator, under the queue's key.
   private void persistJoinedList() {
      PreferenceQueue queue = (PreferenceQueue)this.payload;
      // Holding the queue's monitor while iterating keeps other code that locks the same deque
      // from changing it mid-loop.
      synchronized((ArrayDeque)queue.queue) {
         SharedPreferences.Editor editor = ((SharedPreferences)queue.preferences).edit();
         String key = (String)queue.key;
         StringBuilder builder = new StringBuilder();
         for (String item : (ArrayDeque<String>)queue.queue) {
            builder.append(item);
            builder.append((String)queue.separator);
         }
         // A separator follows every item, trailing one included: items "a" and "b" with separator
         // "," store "a,b,", and an empty queue stores "". commit writes synchronously on this
         // thread.
         editor.putString(key, builder.toString()).commit();
      }
   }

   @Override
   public void run() {
      // Every branch returns after its work, so exactly one action runs per call.
      switch(this.kind) {
      case 0: {
         // A finishing activity is left alone, since relaunching it would bring back a screen that
         // is going away.
         Activity activity = (Activity)this.payload;
         if (!activity.isFinishing()) {
            int sdk = Build.VERSION.SDK_INT;
            // From API 28 a plain recreate is used; older levels first try a relaunch through the
            // activity thread.
            if (sdk >= 28) {
               activity.recreate();
            } else {
               // On API 26 and 27 the reflective relaunch method is required; on other older
               // levels only one of the two perform-stop hooks must exist.
               boolean isApi26Or27 = sdk == 26 || sdk == 27;
               Method relaunchMethod = RecreateReflection.requestRelaunchMethod;
               // Relaunch through the activity thread when the reflective hooks are available.
               if ((!isApi26Or27 || relaunchMethod != null)
                     && (RecreateReflection.performStopMethod != null || RecreateReflection.performStopLegacyMethod != null)) {
                  try {
                     // The activity's token and main thread are read reflectively; if either is
                     // null the code drops to the plain recreate below.
                     Object token = RecreateReflection.tokenField.get(activity);
                     if (token != null) {
                        Object activityThread = RecreateReflection.mainThreadField.get(activity);
                        if (activityThread != null) {
                           Application application = activity.getApplication();
                           // The lifecycle callbacks are registered before the relaunch so they
                           // can observe the recreated activity.
                           RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                           application.registerActivityLifecycleCallbacks(callbacks);
                           Handler handler = RecreateReflection.mainHandler;
                           // The token is set by a posted task on the main handler, so it is in
                           // place only after the current main-thread work finishes.
                           handler.post(() -> callbacks.currentlyRecreatingToken = token);
                           try {
                              if (isApi26Or27) {
                                 // Nine arguments are passed positionally to the reflective
                                 // relaunch method; their order must match that method's
                                 // signature.
                                 relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                              } else {
                                 activity.recreate();
                              }
                           } finally {
                              // Unregistering is posted too, so it runs after the token assignment
                              // queued above on the same handler.
                              handler.post(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
                           }
                           // Returning here skips the fallback recreate, so the activity is
                           // relaunched only once.
                           return;
                        }
                     }
                  } catch (Throwable ignored) {
                  }
               }

               // Reached when the hooks are missing, the token or thread is null, or any
               // reflective step threw before the return.
               activity.recreate();
            }
         }
         return;
      }
      case 1: {
         StreakFragment fragment = (StreakFragment)this.payload;
         Ref.IntRef streak = new Ref.IntRef();
         // The shared OfflineUploadHelper is created lazily on first use from the app context and
         // reused afterwards.
         if (com.bumptech.glide.e_2.a == null) {
            Context context = com.bumptech.glide.MiscUtils.getAppContext();
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
         }

         OfflineUploadHelper database = com.bumptech.glide.e_2.a;
         // Streak checks below treat the first entry as the latest day and each later distinct day
         // as one step older.
         ArrayList<JourneyItem> items = database.getOwnJourneyItems(0L);
         ArrayList<String> days = new ArrayList<>();
         String firstDay;
         long previousDate;
         boolean streakActive;
         if (!items.isEmpty()) {
            previousDate = items.get(0).date;
            firstDay = ViewFinder.formatDateOptionalYear(true, previousDate);
            long firstDate = items.get(0).date;
            Calendar today = StreakFragment.truncateToDay(Calendar.getInstance(Locale.US).getTimeInMillis());
            long firstMillis = StreakFragment.truncateToDay(firstDate).getTimeInMillis();
            DateTime start = new DateTime(firstMillis);
            long todayMillis = today.getTimeInMillis();
            // Example: if the first entry's day is yesterday, truncated midnight to midnight gives
            // 1, so the streak starts at 1; a gap of 2 or more leaves it at 0 and inactive.
            int difference = Days.daysBetween(start, new DateTime(todayMillis)).getDays();
            ViewFinder.formatDateOptionalYear(true, firstDate);
            ErrorLogger.log();
            // The streak is only current if the latest entry is from today or yesterday.
            streakActive = difference == 1 || difference == 0;
            if (streakActive) {
               streak.element++;
            }
         } else {
            firstDay = "";
            previousDate = 0L;
            streakActive = false;
         }

         // Several entries on one day count once, because a day string already in days is skipped
         // entirely.
         for (JourneyItem item : items) {
            String day = ViewFinder.formatDateOptionalYear(true, item.date);
            if (!days.contains(day)) {
               days.add(day);
               // The first day was already counted before the loop, so only later days are
               // compared with the previous one.
               if (!firstDay.equals(day)) {
                  long date = item.date;
                  long previousMillis = StreakFragment.truncateToDay(previousDate).getTimeInMillis();
                  DateTime previous = new DateTime(previousMillis);
                  long currentMillis = StreakFragment.truncateToDay(date).getTimeInMillis();
                  int difference = Days.daysBetween(previous, new DateTime(currentMillis)).getDays();
                  ViewFinder.formatDateOptionalYear(true, previousDate);
                  ViewFinder.formatDateOptionalYear(true, date);
                  ErrorLogger.log();
                  // Consecutive means this day is exactly one day before the previous counted day.
                  boolean consecutive = difference == -1;
                  if (streakActive) {
                     if (!consecutive) {
                        // On a gap, continue skips the previousDate update, so later days are
                        // still measured from the last counted day. Example: today, yesterday,
                        // then three days ago gives a streak of 2.
                        continue;
                     }

                     streak.element++;
                  }
               }

               // While the streak is inactive, previousDate still follows each new day and no
               // count is added.
               previousDate = item.date;
            }
         }

         // The count is handed to the fragment as a TaskRunnable of kind 4 posted to the scroll
         // view, and any exception from the binding or post is ignored.
         try {
            FocusSheetBinding binding = fragment.binding;
            ((NestedScrollView)binding.root).post(new TaskRunnable(fragment, 4, streak));
         } catch (Exception ignored) {
         }
         return;
      }
      case 2: {
         DailyPositiveAffirmationsFragment fragment = (DailyPositiveAffirmationsFragment)this.payload;
         try {
            // Rebuilds the item list and swaps it into the adapter; a failure leaves the list as
            // it was.
            fragment.getAdapter().updateDataSet(fragment.buildItems());
         } catch (Exception ignored) {
         }
         return;
      }
      case 3:
         ((LoginActivity)this.payload).finish();
         return;
      case 4: {
         ChallengeInfoFragment fragment = (ChallengeInfoFragment)this.payload;
         try {
            // requireActivity throws when the fragment has no activity, which the catch absorbs.
            fragment.requireActivity().finish();
         } catch (Exception ignored) {
         }
         return;
      }
      case 5: {
         SettingsHolder holder = (SettingsHolder)this.payload;
         // Wrapping the holder in a ClickListener of kind 13 moves the work onto the holder's
         // executor instead of this thread.
         ClickListener listener = new ClickListener(holder, 13);
         ((TaskExecutor)holder.executor).execute(listener);
         return;
      }
      case 6: {
         JourneyInfoFragment fragment = (JourneyInfoFragment)this.payload;
         try {
            // The button is only extended while the fragment is added, so a detached fragment's
            // binding is not touched.
            if (fragment.isAdded()) {
               JourneyInfoBinding binding = fragment.binding;
               binding.saveButton.extend();
            }
         } catch (Exception ignored) {
         }
         return;
      }
      case 7: {
         JourneyListFragment fragment = (JourneyListFragment)this.payload;
         try {
            // Forces a full rebind of the journey list; exceptions are swallowed.
            fragment.getAdapter().notifyDataSetChanged();
         } catch (Exception ignored) {
         }
         return;
      }
      case 8:
         ((Activity)this.payload).invalidateOptionsMenu();
         return;
      case 9: {
         androidx.activity.h_2 pendingTask = (androidx.activity.h_2)this.payload;
         // The pending runnable runs at most once: it is cleared after running, so later calls
         // find null. If it throws, it is not cleared.
         Runnable pending = pendingTask.p;
         if (pending != null) {
            pending.run();
            pendingTask.p = null;
         }
         return;
      }
      case 10:
         // Delegates the whole action to a static helper on the payload's own type.
         androidx.activity.j_2.a((androidx.activity.j_2)this.payload);
         return;
      case 11: {
         androidx.emoji2.text.m_2 loader = (androidx.emoji2.text.m_2)this.payload;
         // With no callback registered there is no one to report to, so loading is skipped.
         synchronized(loader.r) {
            if (loader.v == null) {
               return;
            }
         }

         try {
            FontRequestResult font = loader.d();
            int status = font.statusCode;
            // Status 2 takes the lock only briefly and then still meets the non-zero check below,
            // which throws.
            if (status == 2) {
               synchronized(loader.r) {
               }
            }

            // Any non-zero status is reported through the catch as an error carrying the status.
            if (status != 0) {
               throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }

            androidx.emoji2.text.MetadataRepo repo;
            try {
               // Trace sections nest: the inner finally closes the metadata section before the
               // outer one closes the typeface section.
               TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               FontRequestResult[] fonts = new FontRequestResult[]{font};
               Typeface typeface = TypefaceHelper.impl.createFromFontInfo(loader.o, fonts, 0);
               MappedByteBuffer buffer = (MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(loader.o, null, font.uri);
               // Both a memory-mapped font file and a typeface are needed to build the metadata
               // repo.
               if (buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }

               try {
                  TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                  repo = androidx.emoji2.text.MetadataRepo.create(typeface, buffer);
               } finally {
                  TraceCompat.endSection();
               }
            } finally {
               TraceCompat.endSection();
            }

            // The callback is read again under the lock, so one cleared while the font loaded is
            // not called.
            synchronized(loader.r) {
               FontLoadCallback callback = loader.v;
               if (callback != null) {
                  callback.onAdLoaded(repo);
               }
            }

            // Called on both the success and failure paths after the callback has been notified.
            loader.b();
         } catch (Throwable error) {
            synchronized(loader.r) {
               FontLoadCallback callback = loader.v;
               if (callback != null) {
                  callback.onError(error);
               }
            }

            // Any Throwable from fetching, building or the success callback is sent to onError
            // under the same lock.
            loader.b();
         }
         return;
      }
      case 12: {
         ProcessLifecycleOwner owner = (ProcessLifecycleOwner)this.payload;
         int resumedCount = owner.p;
         LifecycleRegistry registry = owner.t;
         // ON_PAUSE is dispatched only when the count read into resumedCount is zero, and owner.q
         // is set first.
         if (resumedCount == 0) {
            owner.q = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
         }

         // ON_STOP needs owner.o to be zero and owner.q set; when both events fire in one run,
         // PAUSE always comes before STOP.
         if (owner.o == 0 && owner.q) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            owner.r = true;
         }
         return;
      }
      case 13: {
         SomedayTasksFragment fragment = (SomedayTasksFragment)this.payload;
         try {
            fragment.getAdapter().notifyDataSetChanged();
         } catch (Exception ignored) {
         }
         return;
      }
      case 14: {
         StreakCalendarFragment fragment = (StreakCalendarFragment)this.payload;
         // Same lazy creation of the shared database helper as the streak count branch.
         if (com.bumptech.glide.e_2.a == null) {
            Context context = com.bumptech.glide.MiscUtils.getAppContext();
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
         }

         OfflineUploadHelper database = com.bumptech.glide.e_2.a;
         ArrayList<JourneyItem> items = database.getOwnJourneyItems(0L);
         ArrayList<String> days = new ArrayList<>();
         ArrayList<CalendarDay> calendarDays = new ArrayList<>();
         long previousDate;
         boolean streakActive;
         int currentStreak;
         String firstDay;
         // Current-streak setup matches the streak count branch: 1 if the latest entry is today or
         // yesterday, otherwise 0.
         if (!items.isEmpty()) {
            previousDate = items.get(0).date;
            firstDay = ViewFinder.formatDateOptionalYear(true, previousDate);
            long firstDate = items.get(0).date;
            Calendar today = StreakCalendarFragment.truncateToDay(Calendar.getInstance(Locale.US).getTimeInMillis());
            long firstMillis = StreakCalendarFragment.truncateToDay(firstDate).getTimeInMillis();
            DateTime start = new DateTime(firstMillis);
            long todayMillis = today.getTimeInMillis();
            int difference = Days.daysBetween(start, new DateTime(todayMillis)).getDays();
            ViewFinder.formatDateOptionalYear(true, firstDate);
            ErrorLogger.log();
            streakActive = difference == 1 || difference == 0;
            if (streakActive) {
               // An active streak starts at 1 to count the latest day itself.
               currentStreak = 1;
            } else {
               currentStreak = 0;
            }
         } else {
            firstDay = "";
            previousDate = 0L;
            currentStreak = 0;
            streakActive = false;
         }

         Calendar calendar = Calendar.getInstance(Locale.US);
         int longestRun = 0;
         int currentRun = 0;
         // Each distinct day is added once to both the string list and the CalendarDay list,
         // keeping the calendar marks and the day total in step.
         for (JourneyItem item : items) {
            String day = ViewFinder.formatDateOptionalYear(true, item.date);
            if (!days.contains(day)) {
               calendar.setTimeInMillis(item.date);
               CalendarDay calendarDay = CalendarDay.from(calendar);
               calendarDays.add(calendarDay);
               days.add(day);
               if (!firstDay.equals(day)) {
                  long date = item.date;
                  long previousMillis = StreakCalendarFragment.truncateToDay(previousDate).getTimeInMillis();
                  DateTime previous = new DateTime(previousMillis);
                  long currentMillis = StreakCalendarFragment.truncateToDay(date).getTimeInMillis();
                  int difference = Days.daysBetween(previous, new DateTime(currentMillis)).getDays();
                  ViewFinder.formatDateOptionalYear(true, previousDate);
                  ViewFinder.formatDateOptionalYear(true, date);
                  ErrorLogger.log();
                  // Consecutive means exactly one day before the previous distinct day, so the
                  // walk expects newest first.
                  boolean consecutive = difference == -1;
                  if (streakActive) {
                     if (consecutive) {
                        currentStreak++;
                     } else {
                        streakActive = false;
                     }
                  }

                  // Track the longest run of consecutive days.
                  if (consecutive) {
                     // The first consecutive step adds two, one for each day of the pair; each
                     // further step adds one.
                     if (currentRun == 0) {
                        currentRun++;
                     }

                     currentRun++;
                  } else {
                     // On a gap the larger of the run and the best so far becomes longestRun and
                     // the run resets. Example: days 10, 9, 8, 6, 5 give runs 3 then 2, so longest
                     // is 3 while current is 3.
                     if (currentRun <= longestRun) {
                        currentRun = longestRun;
                     }

                     longestRun = currentRun;
                     currentRun = 0;
                  }
               }

               previousDate = item.date;
            }
         }

         // The final run has no gap after it, so it is compared here. A single isolated day gives
         // a longest streak of 1.
         int longestStreak = currentRun <= longestRun ? longestRun : currentRun;
         // With no consecutive pair at all but at least one day, the longest streak is reported as
         // 1; with no entries it stays 0.
         if (longestStreak == 0 && !days.isEmpty()) {
            longestStreak = 1;
         }
         StreakStatsBinding binding = fragment.binding;
         ((MaterialTextView)binding.currentStreakText).setText(fragment.getString(StringResources.current_streak_days, Integer.valueOf(currentStreak)));
         StreakStatsBinding binding1 = fragment.binding;
         ((MaterialTextView)binding1.longestStreakText).setText(fragment.getString(StringResources.current_streak_days, Integer.valueOf(longestStreak)));
         StreakStatsBinding binding2 = fragment.binding;
         ((MaterialTextView)binding2.totalEntriesText).setText(fragment.getString(StringResources.total_entries_count, Integer.valueOf(items.size())));
         StreakStatsBinding binding3 = fragment.binding;
         ((MaterialTextView)binding3.totalDaysText).setText(fragment.getString(StringResources.current_streak_days, Integer.valueOf(days.size())));
         StreakStatsBinding binding4 = fragment.binding;
         MaterialCalendarView calendarView = (MaterialCalendarView)binding4.calendarView;
         Context context = fragment.c0();
         int theme = AppUtils.getThemeName(fragment.c0());
         // Theme 0 uses the calendar selection color, 1 the blue window, 2 the yellow window, and
         // any other value the dark theme window.
         calendarView.setSelectionColor(ContextCompat.getColor(context,
               theme != 0
               ? theme != 1 ? theme != 2 ? ColorResources.dark_theme_window : ColorResources.yellow_window : ColorResources.blue_window
               : ColorResources.selected_calendar_bg_color));
         for (CalendarDay calendarDay : calendarDays) {
            StreakStatsBinding dayBinding = fragment.binding;
            MaterialCalendarView dayCalendarView = (MaterialCalendarView)dayBinding.calendarView;
            if (calendarDay == null) {
               continue;
            }

            dayCalendarView.setDateSelected(calendarDay, true);
         }

         StreakStatsBinding binding5 = fragment.binding;
         MaterialCalendarView decoratedView = (MaterialCalendarView)binding5.calendarView;
         Context context1 = fragment.c0();
         int theme1 = AppUtils.getThemeName(fragment.c0());
         // Dot color follows the same theme order: purple, blue, yellow, otherwise white.
         int dotColor = ContextCompat.getColor(context1,
               theme1 != 0 ? theme1 != 1 ? theme1 != 2 ? ColorResources.white : ColorResources.yellow_500 : ColorResources.blue_500
               : ColorResources.purple_500);
         // The decorator receives the full list of journal days to mark.
         StreakDayDecorator dayDecorator = new StreakDayDecorator(dotColor, calendarDays);
         decoratedView.addDecorator(dayDecorator);
         Drawable drawable = ContextCompat.getDrawable(fragment.c0(), DrawableIds.current_calendar_day_bg);
         // The today decorator is added only when the drawable resolves; it is loaded twice so the
         // decorator gets two separate Drawable objects.
         if (drawable != null) {
            Drawable drawable1 = ContextCompat.getDrawable(fragment.c0(), DrawableIds.current_calendar_day_bg);
            if (drawable1 != null) {
               StreakStatsBinding binding6 = fragment.binding;
               MaterialCalendarView todayView = (MaterialCalendarView)binding6.calendarView;
               CalendarDay todayDate = CalendarDay.from(Calendar.getInstance(Locale.US));
               TodayDecorator todayDecorator = new TodayDecorator(drawable, drawable1, todayDate, calendarDays);
               todayView.addDecorator(todayDecorator);
            }
         }

         // Date taps are routed to a ClickListener of kind 16 holding the fragment.
         StreakStatsBinding binding7 = fragment.binding;
         ((MaterialCalendarView)binding7.calendarView).setOnDateChangedListener(new ClickListener(fragment, 16));
         StreakStatsBinding binding8 = fragment.binding;
         // Visibility 0 is VISIBLE and 8 is GONE; the fade-in runs only while the progress bar
         // still shows, so a repeat run does not replay it.
         if (((ProgressBar)binding8.progressBar).getVisibility() == 0) {
            StreakStatsBinding binding9 = fragment.binding;
            ((ProgressBar)binding9.progressBar).setVisibility(8);
            StreakStatsBinding binding10 = fragment.binding;
            ((ConstraintLayout)binding10.contentLayout).setAlpha(0.0F);
            StreakStatsBinding binding11 = fragment.binding;
            ((ConstraintLayout)binding11.contentLayout).setVisibility(0);
            StreakStatsBinding binding12 = fragment.binding;
            ((ConstraintLayout)binding12.contentLayout).animate().setDuration(600L).alpha(1.0F).setListener(null);
         }
         return;
      }
      case 15: {
         StreakJournalListFragment fragment = (StreakJournalListFragment)this.payload;
         try {
            fragment.getAdapter().notifyDataSetChanged();
         } catch (Exception ignored) {
         }
         return;
      }
      case 16:
         // Runs the preference write on whichever thread executes this step.
         this.persistJoinedList();
         return;
      case 17: {
         MessageTask task = (MessageTask)this.payload;
         // Warns that handling the intent took too long, then calls d(null) on the task's
         // completion so waiting code is released without a result.
         Log.w("FirebaseMessaging", "Service took too long to process intent: " + task.intent.getAction() + " App may get closed.");
         task.completion.d(null);
         return;
      }
      case 18:
         ((Toolbar)this.payload).showOverflowMenu();
         return;
      case 19: {
         DialogHelper helper = (DialogHelper)this.payload;
         // The state is set before dismiss so it is already in place when dismissal runs.
         helper.setState(9);
         helper.dismiss();
         return;
      }
      case 20:
         ((PopupController)this.payload).setPopupVisible(true);
         return;
      case 21: {
         PopupHolder holder = (PopupHolder)this.payload;
         // Reads whether the dropdown's popup is showing right now.
         boolean popupShowing = holder.dropdown.isPopupShowing();
         // updateState runs before the field is overwritten, so it can still read the old
         // popupShowing value.
         holder.updateState(popupShowing);
         holder.popupShowing = popupShowing;
         return;
      }
      default: {
         // The trace branch for every kind not matched above.
         AppStartTrace trace = (AppStartTrace)this.payload;
         TraceEventBuilder builder = TraceEvent.newBuilder();
         builder.setName("_as");
         // The root event spans from trace.s to trace.v; the three subtraces cover s to t, t to u,
         // and u to v, each starting at its first mark's o value with duration from c.
         builder.setStartTime(trace.s.o);
         builder.setDuration(trace.s.c(trace.v));
         // Capacity 3 matches the three subtraces built below.
         ArrayList<TraceEvent> subtraces = new ArrayList<>(3);
         TraceEventBuilder uiBuilder = TraceEvent.newBuilder();
         uiBuilder.setName("_astui");
         uiBuilder.setStartTime(trace.s.o);
         uiBuilder.setDuration(trace.s.c(trace.t));
         subtraces.add((TraceEvent)uiBuilder.build());
         TraceEventBuilder firstDrawBuilder = TraceEvent.newBuilder();
         firstDrawBuilder.setName("_astfd");
         firstDrawBuilder.setStartTime(trace.t.o);
         firstDrawBuilder.setDuration(trace.t.c(trace.u));
         subtraces.add((TraceEvent)firstDrawBuilder.build());
         TraceEventBuilder interactiveBuilder = TraceEvent.newBuilder();
         interactiveBuilder.setName("_asti");
         interactiveBuilder.setStartTime(trace.u.o);
         interactiveBuilder.setDuration(trace.u.c(trace.v));
         subtraces.add((TraceEvent)interactiveBuilder.build());
         // copyOnWrite is called before each direct change to builder.instance, so the builder
         // works on its own copy of the message.
         builder.copyOnWrite();
         TraceEvent.addAllSubtraces((TraceEvent)builder.instance, subtraces);
         TraceCounters session = trace.w.a();
         builder.copyOnWrite();
         TraceEvent.addPerfSession((TraceEvent)builder.instance, session);
         TraceEvent event = (TraceEvent)builder.build();
         PerfSessionType state = PerfSessionType.FOREGROUND_BACKGROUND;
         MetricCache cache = trace.p;
         // The finished event is handed to the cache's executor as a ScheduledAction of kind 5
         // with the FOREGROUND_BACKGROUND session type, so sending happens off this thread.
         cache.executor.execute(new ScheduledAction(cache, event, state, 5));
         return;
      }
      }
   }
}
