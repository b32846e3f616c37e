/*
 * Carries out one of many small UI and background actions, picked by taskId, so that each can be
 * posted as a plain Runnable to a handler or executor. The constructor fixes target and argument,
 * and run casts both to the types the chosen branch expects, so a mismatched pair fails with
 * ClassCastException only when the runnable runs. The branches post delayed work, hand results to
 * listeners, apply fonts, show tooltips, restore list scroll positions, set picker errors and
 * store metric entries. Branch 2 goes through deliverResult, the only helper; every other branch
 * is written inline in run.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import app.util.ThemeHelper
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.measurement.internal.A0_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.A_2
import com.google.android.material.datepicker.v_2
import com.google.android.material.textview.MaterialTextView
import com.syvonix.dailypositivefocus.notifications.NotificationActivity
import com.syvonix.dailypositivefocus.ui.challenges.AffirmationChallengeFragment
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeInfoFragment
import com.syvonix.dailypositivefocus.ui.journey.JourneyListFragment
import com.syvonix.dailypositivefocus.ui.streaks.StreakJournalListFragment

import app.resources.ColorResources
import app.resources.StringResources
import app.listener.someday.SomedayTasksFragment
import app.callbacks.BackgroundDialogFragment
import app.prompt.StreakFragment
import app.util.AppUtils
import app.material.MaterialStrings

import app.components.PendingResult
import app.components.NavigateClickListener

import app.fonts.TypefaceCallback

import app.providers.ResultListener
import app.providers.Result

import app.loading.LoadCallback
import app.values.ValueSupplier
import app.perf.PerfPreferences
import app.metrics.MetricCache
import app.metrics.MetricEntry
import app.ui.base.ViewFinder
import app.tooltip.TooltipBuilder
import app.tooltip.decoration.TooltipDecoration

import java.util.Date
import java.util.Random

import kotlin.jvm.internal.Ref

/**
 * Runnable whose action is chosen by [taskId]; [target] is the object the action works on
 * and [argument] is its input.
 */
class TaskRunnable(val target: Any?, val taskId: Int, val argument: Any?) :
    Runnable {
    /**
     * Hands the Result to the PendingResult under its lock. While values is null, the Result
     * itself is queued in pending. Otherwise its unwrapped value from get() is appended straight
     * to values. Locking on task makes the null check and the add one step with respect to any
     * other code that synchronizes on the same object.
     */
    private fun deliverResult() {
        val task = target as PendingResult
        val result = argument as Result
        synchronized(task) {
            val t = task.values
            if (t == null) {
                task.pending.add(result)
            } else {
                t.add(result.get())
            }
        }

    }

    /**
     * Dispatches on taskId. Each branch needs target and argument of the exact types it casts to.
     * Any id without a branch of its own, including negatives and ids above 16, falls to the else
     * branch, which treats target as a MetricCache and argument as a MetricEntry.
     */
    override fun run() {
        when (taskId) {
            0-> {
                target as ProfileInstallerInitializer
                // From API 28 the handler comes from AsyncHandlers.createAsync on the main looper.
                // Older releases get an ordinary main-looper Handler.
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt is 0 to 999 and the delay below is 5000 to
                // 5999 ms. For example, nextInt 250 posts the ContextRunnable after 5250 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextRunnable(argument as Context, 0), (nextInt + 5000).toLong())
            }
            1 -> {
                val provider = target as NavigateClickListener
                val result = argument as Result
                // A provider may be given a result only once. Any delegate other than the UNSET
                // marker means a result was already stored, so a second call throws.
                if (provider.delegate !== NavigateClickListener.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val listener: ResultListener?
                synchronized(provider) {
                    listener = provider.handler
                    provider.handler = null
                    provider.delegate = result
                }
                listener!!.handle(result)
            }
            2-> deliverResult()
            3 -> (target as TypefaceCallback)
                .applyFont(argument as Typeface)
            4-> {
                val fragment = target as StreakFragment
                val currentStreakCount = argument as Ref.IntRef
                try {
                    // When the streak info should show, the count from the IntRef is filled into
                    // the string and the text fades in from alpha 0 to 1 over 600 ms. Otherwise
                    // the text is removed from layout with GONE. Any Exception here, such as
                    // requireContext throwing on a detached fragment, is caught and dropped.
                    if (AppUtils.shouldShowStreakInfo(fragment.requireContext())) {
                        (fragment.binding!!.streakInfoText as MaterialTextView).alpha = 0.0f
                        (fragment.binding!!.streakInfoText as MaterialTextView).visibility = View.VISIBLE
                        (fragment.binding!!.streakInfoText as MaterialTextView).text = fragment.getString(
                            StringResources.current_streak_days_info,
                            currentStreakCount.element
                        )
                        (fragment.binding!!.streakInfoText as MaterialTextView).animate()
                            .setDuration(600L).alpha(1.0f).setListener(null)
                    } else {
                        (fragment.binding!!.streakInfoText as MaterialTextView).visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }
            5-> {
                val activity = target as NotificationActivity
                val text = argument as String
                // Builds a tooltip anchored on the activity's info button, dismissed by a touch
                // inside or outside it and drawn without an arrow. Text is set only when
                // non-empty, and the tooltip is shown only if build returns non-null.
                val builder = TooltipBuilder(activity)
                builder.anchor(activity.binding.infoButton as ImageButton)
                builder.rootView = ViewFinder.findRootView(activity)
                builder.gravity = 17
                builder.textGravity = 17
                builder.backgroundColor = ContextCompat.getColor(activity, ColorResources.purple_500_first_time_info_bubble)
                builder.textColor = -1
                builder.arrowWidth = -1
                builder.arrowHeight = -1
                builder.dismissOnInsideTouch = true
                builder.dismissOnOutsideTouch = true
                builder.showArrow = false
                if (text.length > 0) {
                    builder.text = text
                }
                builder.build()?.show()
            }
            6-> {
                run {
                    val fragment =
                        target as AffirmationChallengeFragment
                    // Restores the list's scroll position from earlier saved state. The layout
                    // manager must be a LinearLayoutManager or the cast fails.
                    val state = argument as Parcelable
                    ((fragment.binding!!.recyclerView as RecyclerView).layoutManager as LinearLayoutManager)
                        .onRestoreInstanceState(state)
                }
            }
            7-> {
                val fragment = target as ChallengeInfoFragment
                val text = argument as String
                // Builds the same tooltip as branch 5, but takes the activity and context from the
                // fragment, anchors on its MaterialButton and adds a TooltipDecoration.
                val builder = TooltipBuilder(fragment.requireActivity())
                builder.anchor(fragment.binding.infoButton as MaterialButton)
                builder.rootView = ViewFinder.findRootView(fragment.requireContext())
                builder.gravity = 17
                builder.textGravity = 17
                builder.backgroundColor = ContextCompat.getColor(
                    fragment.requireContext(),
                    ColorResources.purple_500_first_time_info_bubble
                )
                builder.decoration = TooltipDecoration()
                builder.textColor = -1
                builder.arrowWidth = -1
                builder.arrowHeight = -1
                builder.dismissOnInsideTouch = true
                builder.dismissOnOutsideTouch = true
                builder.showArrow = false
                if (text.length > 0) {
                    builder.text = text
                }
                builder.build()?.show()
            }
            // Tells the JobService that the job is done. Passing false asks that it not be
            // rescheduled.
            8-> (target as JobInfoSchedulerService)!!.jobFinished(argument as JobParameters?, false)
            9 ->run {
        val fragment =
            target as JourneyListFragment
        // Same scroll restore as branch 6, for the JourneyListFragment list.
        val state = argument as Parcelable
        ((fragment.binding!!.recyclerView as RecyclerView).layoutManager as LinearLayoutManager)
                .onRestoreInstanceState(state)
            }
            10-> {
                val watcher = target as v_2
                val layout = watcher.o
                val context = layout.context
                // The error set on the layout is three lines joined by newlines: the
                // invalid-format message, the expected format taken from argument, and an example
                // that formats the date from A_2.e() with watcher.p. Spaces in the format and the
                // example become U+00A0 no-break spaces, so neither is split across lines when the
                // error wraps.
                val string = context.getString(MaterialStrings.mtrl_picker_invalid_format)
                val s1 = String.format(
                    context.getString(MaterialStrings.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val string1 = context.getString(MaterialStrings.mtrl_picker_invalid_format_example)
                val date = Date(A_2.e().timeInMillis)
                layout.error = string + "\n" + s1 + "\n" +
                    String.format(string1, watcher.p.format(date).replace(' ', '\u00a0'))
                watcher.u.a()
            }
            11->run {
                // Same scroll restore as branch 6, read from the SomedayTasksFragment binding,
                // which is not null-asserted here.
                val state = argument as Parcelable
                val labelTasksBinding =
                    (target as SomedayTasksFragment).binding
                ((labelTasksBinding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager)
                    .onRestoreInstanceState(
                        state
                    )

            }
            12->run {
        val fragment =
            target as StreakJournalListFragment
        // Same scroll restore as branch 6, for the StreakJournalListFragment list.
        val state = argument as Parcelable
        (fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager)
                .onRestoreInstanceState(state)
            }
            13-> run {
        val fragment =
            target as BackgroundDialogFragment
        // Makes the image button, message text and action button visible before choosing the
        // message font.
        val context = argument as Context
        (fragment.binding.imageButton as ImageButton).visibility = View.VISIBLE
        (fragment.binding.messageText as MaterialTextView).visibility = View.VISIBLE
        (fragment.binding.actionButton as Button).visibility = View.VISIBLE
        // The custom-font flag defaults to false. With no stored value, the theme font for
        // selectedFont is applied rather than the custom one.
        val preferences = AppUtils.getPreferences(context)
        if (preferences.getBoolean(
                "PREFERENCES_USE_CUSTOM_FONT",
                false
            )
        ) {
            ThemeHelper.applyCustomFont(
                context,
                fragment.binding.messageText as MaterialTextView,
                false
            )
        } else {
            ThemeHelper.applyThemeFont(
                context, fragment.binding.messageText as MaterialTextView,
                fragment.selectedFont
            )
        }
            }
            14-> {
                val intent = argument as Intent?
                target as A0_2
                A0_2.a(intent)
            }
            15-> {
                // Runs the supplier and routes its value to setResult. If the supplier throws an
                // Exception, that exception goes to setException instead; Errors are not caught.
                val callback = argument as LoadCallback<Any>
                try {
                    val res = (target as ValueSupplier<Any>).get()
                    callback.setResult(res)
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }

            16-> {
                // Opens the shared preferences lazily, only when none are set yet and a context is
                // given. A null context leaves the field null, so a later call can still fill it.
                // Mode 0 is Context.MODE_PRIVATE.
                val preferences = target as PerfPreferences
                val context = argument as Context?
                if (preferences.sharedPreferences == null && context != null) {
                    preferences.sharedPreferences =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }


            else -> (target as MetricCache)
                .store((argument as MetricEntry).key, argument.value)
        }
    }
}
