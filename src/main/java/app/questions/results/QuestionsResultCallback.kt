package app.questions.results

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment
import logging.ErrorLogger
import reminder.DailyPositiveSelfreminder

/**
 * One callback serves two launchers: mode 0 handles the return from the exact-alarm settings
 * screen, and any other mode handles a permission request result.
 */
class QuestionsResultCallback(private val fragment: DailyPositiveQuestionsFragment, private val mode: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // Hasil kembali dari halaman pengaturan alarm presisi
                result.toString()
                ErrorLogger.log()
                
                try {
                    // Before Android 12 there is no exact-alarm grant to wait for, so only newer
                    // versions reschedule here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        fragment.context?.let { ctx ->
                            DailyPositiveSelfreminder.schedule(ctx)
                        }
                    }
                    
                    // Any exception from resuming the permission flow is swallowed, so a failure
                    // here never crashes the activity result dispatch.
                    fragment.permissionFlow?.onPermissionsHandled(fragment.r0())
                } catch (ignored: Exception) {}
            }
            else -> {
                // Hasil permintaan izin; minta izin alarm presisi bila belum diberikan (Android 12+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    fragment.context?.let { ctx ->
                        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        if (!am.canScheduleExactAlarms()) {
                            fragment.exactAlarmLauncher.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${ctx.packageName}")))
                            // Returning here defers onPermissionsHandled until the exact-alarm
                            // settings screen comes back through mode 0, so the flow continues
                            // exactly once either way.
                            return
                        }
                    }
                }
                
                try {
                    fragment.permissionFlow?.onPermissionsHandled(fragment.r0())
                } catch (ignored: Exception) {}
            }
        }
    }
}
