package app.questions.results

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import com.syvonix.dailypositivefocus.ui.questions.DailyPositiveQuestionsFragment
import app.alarm.rescheduleAllAlarms
import app.logging.ErrorLogger

/**
 * One callback serves two launchers: mode 0 handles the return from the exact-alarm settings
 * screen, and any other mode handles a permission request result.
 */
class QuestionsResultCallback(private val fragment: DailyPositiveQuestionsFragment, private val mode: Int) : ActivityResultCallback<Any?> {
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
                            rescheduleAllAlarms(ctx)
                        }
                    }
                    
                    // The list is rebuilt so the permission row goes once the grant is in; any
                    // exception is swallowed, so it never crashes the activity result dispatch.
                    fragment.adapter?.updateDataSet(fragment.buildItems())
                } catch (ignored: Exception) {}
            }
            else -> {
                // Hasil permintaan izin; minta izin alarm presisi bila belum diberikan (Android 12+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    fragment.context?.let { ctx ->
                        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        if (!am.canScheduleExactAlarms()) {
                            fragment.resultLauncher.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${ctx.packageName}")))
                            // Returning here defers the list rebuild until the exact-alarm
                            // settings screen comes back through mode 0, so it runs exactly once
                            // either way.
                            return
                        }
                    }
                }
                
                try {
                    fragment.adapter?.updateDataSet(fragment.buildItems())
                } catch (ignored: Exception) {}
            }
        }
    }
}
