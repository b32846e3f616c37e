/*
 * Handles results of permission requests launched from the affirmations screen, with kind choosing
 * how the output is read. Kind 0 takes an ActivityResult from the exact-alarm settings screen. It
 * calls rescheduleAllAlarms once exact alarms are allowed, then refreshes the fragment's view
 * model. Any other kind takes a Boolean permission result and refreshes the view model. It may
 * then chain into the exact-alarm settings request, and finally decides whether the
 * notification-permission banner in the fragment's binding is shown or hidden. Both branches catch
 * and drop every Exception, so a null binding after the view is gone ends the callback quietly.
 */
package app.affirmations

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.alarm.rescheduleAllAlarms
import app.data.OfflineUploadHelper
import app.logging.ErrorLogger
import app.util.AppUtils
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication
import com.syvonix.dailypositivefocus.ui.affirmations.DailyPositiveAffirmationsFragment

class AffirmationsPermissionResultCallback(
    val fragment: DailyPositiveAffirmationsFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(output: Any?) {
        when (kind) {
            0 -> {
                // The result code and data are not read; the arrival of this callback is what
                // triggers the recheck below.
                val result = output as ActivityResult

                result.toString()
                ErrorLogger.log()

                try {
                    // canScheduleExactAlarms exists from API 31; below it exact alarms need no
                    // user grant, so nothing is rescheduled there.
                    if (Build.VERSION.SDK_INT >= 31) {

                        val ctx = fragment.context
                        if (ctx != null) {

                            val mgr = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                            if (mgr.canScheduleExactAlarms()) {
                                rescheduleAllAlarms(ctx)
                            }
                        }
                    }

                    // The view model is refreshed from the fragment's current state whether or not
                    // alarms were rescheduled.
                    fragment.viewModel().update(fragment.currentState())
                } catch (e: Exception) {
                }
            }
            else -> {
                // The Boolean grant flag is not consulted; the checks below read the live
                // permission and alarm state instead.
                val granted = output as Boolean

                try {
                    fragment.viewModel().update(fragment.currentState())

                    // Below API 33 there is no runtime notification permission, so the outer else
                    // simply hides the banner.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            val ctx = fragment.context
                            if (ctx != null) {
                                val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                if (!alarmManager.canScheduleExactAlarms()) {
                                    // Sends the user to the system exact-alarm page for this
                                    // package; returning here leaves the banner as it is.
                                    fragment.exactAlarmPermissionLauncher.launch(
                                        Intent(
                                            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                            Uri.parse("package:${ctx.packageName}")
                                        )
                                    )
                                    return
                                }
                            }
                        }

                        // Notifications are blocked while reminders are on: show the warning if alarms exist.
                        if (ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED &&
                            AppUtils.isRemindersEnabled(fragment.requireContext())
                        ) {
                            // The shared helper is built only while the field is still null and
                            // reused afterwards. The banner appears only when the helper reports
                            // at least one active alarm. Example: notifications denied, reminders
                            // on, one active alarm gives VISIBLE; zero alarms falls through to
                            // GONE.
                            if (com.bumptech.glide.e_2.a == null) {
                                val application = DailyPositiveFocusApplication.instance
                                val context = com.bumptech.glide.MiscUtils.getAppContext()
                                com.bumptech.glide.e_2.a =
                                    OfflineUploadHelper(
                                        context,
                                        "DailyPositiveDBName8.db",
                                        null,
                                        32
                                    )
                            }
                            val database = com.bumptech.glide.e_2.a!!
                            if (!database.activeAlarms.isEmpty()) {
                                fragment.binding!!.notificationPermissionView.visibility = View.VISIBLE

                                // Tapping the banner is handled by FragmentClickListener with kind
                                // 2.
                                fragment.binding!!.notificationPermissionView.setOnClickListener(
                                    FragmentClickListener(
                                        fragment,
                                        2
                                    )
                                )

                                return
                            }
                        }

                        fragment.binding!!.notificationPermissionView.visibility = View.GONE
                    } else {
                        fragment.binding!!.notificationPermissionView.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
