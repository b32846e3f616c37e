/*
 * Handles results for the notification-permission fragment, with kind choosing how the output is
 * read. Kind 0 follows the exact-alarm settings screen: it calls rescheduleAllAlarms if exact
 * alarms are now allowed, then dismisses the fragment. Any other kind follows a Boolean permission
 * request. On API 31+ without exact-alarm access, it launches the settings request instead of
 * dismissing, so the fragment stays open.
 */
package app.permission

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.alarm.rescheduleAllAlarms
import app.logging.ErrorLogger
import app.notifications.NotificationPermissionFragment

class AlarmPermissionResultCallback(
    val host: NotificationPermissionFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(output: Any?) {
        when (kind) {
            0 -> {
                val result = output as ActivityResult

                result.toString()
                ErrorLogger.log()

                if (Build.VERSION.SDK_INT >= 31) {

                    val ctx = host.context
                    if (ctx != null) {

                        val mgr = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                        if (mgr.canScheduleExactAlarms()) {
                            rescheduleAllAlarms(ctx)
                        }
                    }
                }

                // Dismisses whether or not access was granted.
                host.dismiss()
            }
            else -> {
                // The flag is not read; live exact-alarm access decides whether to dismiss or
                // chain the settings request.
                val granted = output as Boolean

                if (Build.VERSION.SDK_INT >= 31) {
                    val ctx = host.context
                    if (ctx != null) {
                        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        if (!alarmManager.canScheduleExactAlarms()) {
                            val intent = Intent(
                                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                Uri.parse("package:${ctx.packageName}")
                            )
                            host.exactAlarmPermissionLauncher.launch(intent)
                            return
                        }
                    }
                }

                host.dismiss()
            }
        }
    }
}
