/*
 * Static Android helpers live in the companion of this abstract class. They start a coroutine
 * body, wrap Play Services Task calls, suppress ViewGroup layout, hide the keyboard, and gate
 * notification and battery prompts by device brand. r decides whether a prompt is needed, w builds
 * the dialog from the texts that o and n pick, and v opens vendor settings screens through A,
 * always with request code 1230. The companion fields are shared process-wide: a caches the helper
 * that m creates, and b stays true until C sees the layout call fail.
 */
package com.bumptech.glide

import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity
import dagger.hilt.EntryPoints
import app.data.OfflineUploadHelper
import dialogs.DialogDismissListener
import fragments.PermissionFragment
import permission.NotificationPermissionListener
import app.resources.StringResources
import app.resources.StyleIds
import app.review.ReviewBottomSheetFragment
import app.util.AppUtils
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Subclasses must implement B and y, while d and t are optional overrides; all other members are
 * static helpers in the companion object.
 */
abstract class e_2 {
    /**
     * Returns false unless a subclass overrides it.
     */
    open fun d(): Boolean = false

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun t() {}

    abstract fun B()

    abstract fun y()

    companion object {
        // Starts null and is filled by the first call to m, which returns this same instance on
        // every later call.
        @JvmField var a: OfflineUploadHelper? = null

        // Gate for the pre-API-29 path of C: once a NoSuchMethodError sets it false, later calls
        // on that path skip the layout call for the rest of the process.
        @JvmField var b: Boolean = true

        // Starts the block as a cancellable coroutine; a failure while starting is
        // delivered to the completion and rethrown.
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic fun z(
            block: suspend AbstractCoroutine<Any?>.() -> Any?,
            receiver: AbstractCoroutine<Any?>,
            completion: AbstractCoroutine<Any?>,
        ) {
            // The block is bound to receiver with completion as its final continuation, wrapped by
            // the interceptor from completion's context, then resumed with Unit, so the body may
            // run on a dispatcher rather than inline; no cancellation callback is passed.
            try {
                block.createCoroutineUnintercepted(receiver, completion)
                    .intercepted()
                    .resumeCancellableWith(Result.success(Unit), null)
            } catch (error: Throwable) {
                completion.resumeWith(Result.failure(error))
                throw error
            }
        }

        @JvmStatic fun A(
            fragment: Fragment,
            packageName: String,
            className: String,
        ) {
            // The intent names an exact package and activity class, so a missing or unexported
            // component throws here; the stack trace is printed and the exception is rethrown so
            // callers such as v can try the next screen.
            try {
                val intent = Intent()
                intent.component = ComponentName(packageName, className)
                // Results come back to the fragment's onActivityResult under request code 1230,
                // the same code used by every settings launch in v.
                fragment.startActivityForResult(intent, 1230)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        // Sets or clears layout suppression on the group; on API 29 and up the call is made
        // directly every time.
        @JvmStatic fun C(viewGroup: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                viewGroup.suppressLayout(suppress)
                return
            }

            // Below API 29 the call is only attempted while b is true, so a device lacking the
            // method pays for the NoSuchMethodError once and later calls do nothing.
            if (b) {
                try {
                    viewGroup.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    b = false
                }
            }
        }

        @JvmStatic fun i(e: Exception): Task<Any?> {
            return Tasks.forException(e)
        }

        @JvmStatic fun j(result: Any?): Task<Any?> {
            return Tasks.forResult(result)
        }

        // The returned task fails if any listed task fails and succeeds only when all of them
        // succeed.
        @JvmStatic fun D(list: List<Task<*>?>?): Task<*> {
            return Tasks.whenAll(list)
        }

        // Unlike D, the returned task succeeds once every task has finished, whether each one
        // succeeded, failed or was cancelled.
        @JvmStatic fun E(vararg tasks: Task<*>): Task<*> {
            return Tasks.whenAllComplete(*tasks)
        }

        // Reads the outcome of a finished task without waiting, so call it only after the task has
        // completed. Success returns the result, cancellation throws CancellationException, and
        // any other state throws ExecutionException wrapping task.exception.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun G(task: Task<*>): Any? {
            if (task.isSuccessful) {
                return task.result
            }
            if (task.isCanceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.exception)
        }

        // On success the task's result is returned. A failed task throws ExecutionException, a
        // cancelled one throws CancellationException, and a null task fails with a
        // NullPointerException from the !! before any wait begins.
        @JvmStatic fun a(task: Task<*>?): Any? {
            // Blocking the main thread on a latch would freeze the UI, so this is rejected before
            // any waiting starts.
            // This waits with no timeout. If the task never finishes, the calling thread stays
            // blocked.
            return Tasks.await(task!!)
        }

        // Same as a but bounded: TimeoutException is thrown if the task is not done within timeout
        // in unit, and a null task or unit fails with a NullPointerException before waiting.
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun b(
            task: Task<*>?,
            timeout: Long,
            unit: TimeUnit?,
        ): Any? {
            // When the timeout ends first, the task is left running and only this caller gives up.
            return Tasks.await(task!!, timeout, unit!!)
        }

        // The callable runs on the given executor; if it throws, the exception becomes the task's
        // failure instead of reaching this caller.
        @JvmStatic fun c(executor: Executor?, callable: Callable<*>?): Task<*> {
            // The task is returned at once and completed later by the executor.
            return Tasks.call(executor!!, callable!!)
        }

        // Scrambles the bits of a hash code.
        @JvmStatic fun F(value: Int): Int {
            // Both multiplications and the rotation by 15 bits work on 32-bit ints, so overflow
            // wraps silently and every input maps to some int, negatives included.
            return Integer.rotateLeft(value * -862048943, 15) * 461845907
        }

        // Hides the soft keyboard tied to the fragment's view window, and does nothing when the
        // fragment has no view or no context, for example before onCreateView or after detach.
        @JvmStatic fun q(fragment: Fragment) {
            val view = fragment.view
            if (view != null) {
                val context = fragment.context
                if (context != null) {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        //region Notifications/Battery Logic
        @JvmStatic fun r(activity: FragmentActivity): Boolean {
            // Returns true when the app should prompt the user about notifications or background
            // limits.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 33) {
                // This check always holds inside the API 33 branch. On 33 and up the result is
                // true if exact alarms cannot be scheduled, otherwise true only when
                // POST_NOTIFICATIONS is not granted.
                if (sdkInt >= 31) {
                    if (!(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()) {
                        return true
                    }
                }
                return (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") !=
                        PackageManager.PERMISSION_GRANTED)
            }

            // Below API 33, a stored false for this preference (default true) suppresses the
            // prompt entirely, before any brand or power check.
            val preferences = AppUtils.getPreferences(activity)
            if (!preferences.getBoolean("PREFERENCES_SHOW_BATTERY_QUERY", true)) {
                return false
            }
            // The seven brands listed here always get the prompt; the same list is repeated in n,
            // o, s, l and v, so adding a brand means updating all six.
            when (Build.BRAND.lowercase(Locale.getDefault())) {
                "huawei",
                "xiaomi",
                "asus",
                "letv",
                "oppo",
                "vivo",
                "honor" ->
                    return true
            }
            // For other brands the prompt is needed only when the app is not exempt from battery
            // optimization; below API 23 the result is false.
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (
                sdkInt >= 23 &&
                !powerManager.isIgnoringBatteryOptimizations(activity.packageName)
            ) {
                return true
            }
            return false
        }

        // Picks the label for the positive button of the dialog in w: listed brands get the
        // generic settings label, every other brand gets the battery-optimization label.
        @JvmStatic fun n(activity: FragmentActivity): String {
            return when (Build.BRAND.lowercase(Locale.getDefault())) {
                "huawei",
                "xiaomi",
                "asus",
                "letv",
                "oppo",
                "vivo",
                "honor" -> activity.getString(StringResources.label_settings)
                else -> activity.getString(StringResources.label_battery_optimization)
            }
        }

        // Picks the dialog message for the pre-33 dialog in w; honor reuses the huawei text, and
        // unlisted brands get the generic notification text.
        @JvmStatic fun o(activity: FragmentActivity): String {
            return when (Build.BRAND.lowercase(Locale.getDefault())) {
                "huawei" -> activity.getString(StringResources.to_get_notifications_dialog_info_huawei)
                "xiaomi" -> activity.getString(StringResources.to_get_notifications_dialog_info_xiaomi)
                "asus" -> activity.getString(StringResources.to_get_notifications_dialog_info_asus)
                "letv" -> activity.getString(StringResources.to_get_notifications_dialog_info_letv)
                "oppo" -> activity.getString(StringResources.to_get_notifications_dialog_info_oppo)
                "vivo" -> activity.getString(StringResources.to_get_notifications_dialog_info_vivo)
                "honor" -> activity.getString(StringResources.to_get_notifications_dialog_info_huawei)
                else -> activity.getString(StringResources.to_get_notifications)
            }
        }

        // True exactly for the seven brands that r, n and v treat as vendor-specific.
        @JvmStatic fun s(): Boolean {
            return when (Build.BRAND.lowercase(Locale.getDefault())) {
                "huawei",
                "xiaomi",
                "asus",
                "letv",
                "oppo",
                "vivo",
                "honor" -> true
                else -> false
            }
        }

        // Returns the brand's notification hint text, with honor sharing the huawei text; any
        // other brand gets an empty string.
        @JvmStatic fun l(context: Context): String {
            return when (Build.BRAND.lowercase(Locale.getDefault())) {
                "huawei" -> context.getString(StringResources.to_get_notifications_info_huawei)
                "xiaomi" -> context.getString(StringResources.to_get_notifications_info_xiaomi)
                "asus" -> context.getString(StringResources.to_get_notifications_info_asus)
                "letv" -> context.getString(StringResources.to_get_notifications_info_letv)
                "oppo" -> context.getString(StringResources.to_get_notifications_info_oppo)
                "vivo" -> context.getString(StringResources.to_get_notifications_info_vivo)
                "honor" -> context.getString(StringResources.to_get_notifications_info_huawei)
                else -> ""
            }
        }

        // Opens the vendor's auto-start settings screen, falling back to the generic settings.
        @JvmStatic
        @Throws(ClassNotFoundException::class)
        fun v(fragment: Fragment) {
            // The brand is lowercased with the default locale, so "Xiaomi" and "XIAOMI" both match
            // "xiaomi".
            val brand = Build.BRAND.lowercase(Locale.getDefault())

            // Each listed brand's branch either starts an activity and returns, or throws
            // ClassNotFoundException after its last fallback fails. Only unlisted brands reach the
            // battery-exemption request below.
            when (brand) {
                "huawei" -> {
                    try {
                        // Tries huawei's startup control screen first, then the protected-apps
                        // screen, then the generic settings screen.
                        A(
                            fragment,
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity",
                        )
                        return
                    } catch (e: Exception) {
                        try {
                            A(
                                fragment,
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity",
                            )
                            return
                        } catch (ex: Exception) {
                            try {
                                // The generic settings intent names no component, so it is the
                                // last resort shared by most branches.
                                fragment.startActivityForResult(Intent("android.settings.SETTINGS"), 1230)
                                return
                            } catch (exc: Exception) {
                                exc.printStackTrace()
                                throw ClassNotFoundException()
                            }
                        }
                    }
                }

                "xiaomi" -> {
                    try {
                        A(
                            fragment,
                            "com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity",
                        )
                        return
                    } catch (e: Exception) {
                        try {
                            fragment.startActivityForResult(Intent("android.settings.SETTINGS"), 1230)
                            return
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            throw ClassNotFoundException()
                        }
                    }
                }

                "asus" -> {
                    try {
                        A(
                            fragment,
                            "com.asus.mobilemanager",
                            "com.asus.mobilemanager.powersaver.PowerSaverSettings",
                        )
                        return
                    } catch (e: Exception) {
                        try {
                            fragment.startActivityForResult(Intent("android.settings.SETTINGS"), 1230)
                            return
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            throw ClassNotFoundException()
                        }
                    }
                }

                "letv" -> {
                    try {
                        A(
                            fragment,
                            "com.letv.android.letvsafe",
                            "com.letv.android.letvsafe.AutobootManageActivity",
                        )
                        return
                    } catch (e: Exception) {
                        try {
                            fragment.startActivityForResult(Intent("android.settings.SETTINGS"), 1230)
                            return
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            throw ClassNotFoundException()
                        }
                    }
                }

                "oppo" -> {
                    // No vendor screen is tried for oppo; the branch goes straight to the generic
                    // settings.
                    try {
                        fragment.startActivityForResult(Intent("android.settings.SETTINGS"), 1230)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw ClassNotFoundException()
                    }
                }

                "vivo" -> {
                    // vivo gets three vendor screens in order before the generic settings, and
                    // each failure's stack trace is printed before the next try.
                    try {
                        A(
                            fragment,
                            "com.iqoo.secure",
                            "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity",
                        )
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            A(
                                fragment,
                                "com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
                            )
                            return
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            try {
                                A(
                                    fragment,
                                    "com.iqoo.secure",
                                    "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager",
                                )
                                return
                            } catch (exc: Exception) {
                                exc.printStackTrace()
                                try {
                                    fragment.startActivityForResult(
                                        Intent("android.settings.SETTINGS"),
                                        1230,
                                    )
                                    return
                                } catch (exc2: Exception) {
                                    exc2.printStackTrace()
                                    throw ClassNotFoundException()
                                }
                            }
                        }
                    }
                }

                "honor" -> {
                    // honor starts with huawei's protected-apps screen, then falls back to the
                    // generic settings.
                    try {
                        A(
                            fragment,
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity",
                        )
                        return
                    } catch (e: Exception) {
                        try {
                            fragment.startActivityForResult(
                                Intent("android.settings.SETTINGS"),
                                1230,
                            )
                            return
                        } catch (ex: Exception) {
                            try {
                                fragment.startActivityForResult(
                                    Intent("android.settings.SETTINGS"),
                                    1230,
                                )
                                return
                            } catch (exc: Exception) {
                                exc.printStackTrace()
                                throw ClassNotFoundException()
                            }
                        }
                    }
                }
            }

            // Asks the system to exempt this package from battery optimization. On API levels
            // below 23 nothing is launched for unlisted brands.
            if (Build.VERSION.SDK_INT >= 23) {
                val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                // The request needs a "package:" URI naming this app; requireContext throws if the
                // fragment is not attached.
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivityForResult(intent, 1230)
            }
        }

        // Shows the notification prompt chosen by API level; listener is handed to the button
        // handlers rather than called here.
        @JvmStatic fun w(
            fragment: Fragment,
            listener: (() -> Unit)?,
        ) {
            // Any exception, including an unattached fragment in requireContext, is swallowed, so
            // the call may show nothing without telling the caller.
            try {
                val sdkInt = Build.VERSION.SDK_INT
                // The API 31 test is always true here; the exact-alarm request is launched only
                // when notifications are already granted and the fragment is a PermissionFragment.
                if (sdkInt >= 33) {
                    if (sdkInt >= 31) {
                        val context = fragment.context
                        if (
                            context != null &&
                            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            val alarmManager =
                                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            // When that request is launched the method returns without a dialog;
                            // in every other API-33 case the one-button dialog below is shown.
                            if (!alarmManager.canScheduleExactAlarms() && fragment is PermissionFragment) {
                                val uri = Uri.parse("package:" + context.packageName)
                                fragment.permissionLauncher.launch(
                                    Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", uri),
                                )
                                return
                            }
                        }
                    }
                    // The API 33 and up dialog has a single OK button, whose handler receives mode
                    // 0.
                    val builder = AlertDialog.Builder(fragment.requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
                    val message = fragment.getString(StringResources.to_get_notifications_13_version)
                    builder.setMessage(message)
                    builder.setPositiveButton(
                        fragment.getString(StringResources.label_ok),
                        NotificationPermissionListener(fragment, listener, 0),
                    )
                    builder.show()
                } else {
                    // Below API 33 the message comes from o and the positive label from n, so both
                    // follow the device brand.
                    val builder = AlertDialog.Builder(fragment.requireContext(), StyleIds.Theme_DailyPositive_Dialog_Alert)
                    val message = o(fragment.requireActivity())
                    builder.setMessage(message)
                    builder.setNegativeButton(
                        fragment.getString(StringResources.label_not_now),
                        DialogDismissListener(listener),
                    )
                    // The neutral button's handler receives mode 1 and the positive button's
                    // receives mode 2, while the negative button only passes the listener on to
                    // DialogDismissListener.
                    builder.setNeutralButton(
                        fragment.getString(StringResources.label_do_not_show_anymore),
                        NotificationPermissionListener(fragment, listener, 1),
                    )
                    builder.setPositiveButton(
                        n(fragment.requireActivity()),
                        NotificationPermissionListener(fragment, listener, 2),
                    )
                    builder.show()
                }
            } catch (e: Exception) {}
        }

        // Shows the review bottom sheet under the tag "rateAppBottomDialog"; an activity that is
        // not a FragmentActivity gets nothing.
        @JvmStatic fun x(activity: Activity) {
            val dialogFragment: DialogFragment = ReviewBottomSheetFragment()

            if (activity is FragmentActivity) {
                dialogFragment.show(activity.supportFragmentManager, "rateAppBottomDialog")
            } else if (activity is FragmentActivity) {
                dialogFragment.show(activity.supportFragmentManager, "rateAppBottomDialog")
            }
        }

        //endregion
        @JvmStatic fun m(): OfflineUploadHelper {
            // The database helper is built on first use from the application context, so no
            // activity is held by the cached instance.
            if (a == null) {
                val context: Context = MiscUtils.getAppContext()
                // The file name and the number 32 go straight to the helper's constructor, and the
                // third argument is passed as null.
                a = OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32)
            }

            return a!!
        }

        // The challenge id is stored as a Long extra under "challenge", so the receiving activity
        // must read it as a long.
        @JvmStatic fun p(context: Context, challengeId: Long): Intent {
            val intent = Intent(context, ChallengeActivity::class.java)
            intent.putExtra("challenge", challengeId)
            return intent
        }

        // Uses the application context so the Hilt entry point resolves from any context; ep must
        // be an interface annotated as an entry point.
        @JvmStatic fun k(context: Context, ep: Class<*>): Any? {
            return EntryPoints.get(context.applicationContext, ep)
        }

        // Follows nested graphs down through their start destinations and returns the innermost
        // one, not the nested graph itself.
        @JvmStatic
        fun h(graph: NavGraph): NavDestination {
            return graph.findStartDestination()
        }

        // Throws NullPointerException carrying message when value is null, and returns normally
        // otherwise.
        @JvmStatic fun e(message: String, value: Any?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Accepts radix values from 2 to 36 inclusive: 16 passes, while 1 or 37 throws
        // IllegalArgumentException.
        @JvmStatic fun f(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range 2..36")
            }
        }

        // Throws IllegalStateException when value is false and does nothing when it is true.
        @JvmStatic fun g(
            value: Boolean,
            errorMessageTemplate: String,
            vararg errorMessageArgs: Any?,
        ) {
            if (!value) {
                // Formatting happens only on failure, so a passing check never formats. For
                // example, g(false, "count %d", 3) throws with message "count 3", and a template
                // that does not match its args throws a format exception instead.
                val format =
                    String.format(errorMessageTemplate, *errorMessageArgs)
                throw IllegalStateException(format)
            }
        }

        // Sets or clears the view's tooltip text; a null tooltipText removes it.
        @JvmStatic fun u(v: View, tooltipText: CharSequence?) {
            // API 26 and up has the platform property; older versions go through TooltipCompat.
            if (Build.VERSION.SDK_INT >= 26) {
                v.tooltipText = tooltipText
                return
            }

            TooltipCompat.setTooltipText(v, tooltipText)
        }
    }
}
