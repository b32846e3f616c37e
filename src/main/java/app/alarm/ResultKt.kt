/*
 * Schedules, re-arms and cancels reminder alarms through AlarmManager, and keeps a matching row
 * for each armed alarm in a database helper that getDatabase creates once and then reuses.
 * rescheduleAllAlarms reads the active rows and sends each one, by its type code, to
 * scheduleAlarmById, scheduleSomedayReminder or scheduleSomedayTask. Each of these builds a
 * broadcast PendingIntent for AlarmReceiver, hands it to setExactAlarm, then saves or deletes the
 * row. The parcel writers share one layout: beginObjectHeader writes the id and a size
 * placeholder, and finishObjectHeader must follow the payload to fill in the size. The remaining
 * helpers cover themes, colors, shapes, navigation, coroutines and device-credential prompts, and
 * the file suppressions let the file name kotlin.Result.Failure, which is not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("ResultKt")
package app.alarm

import app.data.OfflineUploadHelper as DatabaseHelper
import alarm.ActiveAlarm
import app.util.AppUtils
import app.callbacks.BackgroundPickerActivity
import androidx.navigation.ui.AppBarConfiguration
import binding.ContentBinding
import callbacks.ClientCallbacks
import client.BaseClient
import client.ConnectionCallbacks
import client.ConnectionFailedListener
import colors.ColorMath
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorParams
import kotlin.coroutines.Continuation
import androidx.fragment.app.FragmentActivity as OptionsMenuHost
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation
import app.logging.ErrorLogger
import androidx.navigation.ActivityNavigator.Destination as ActivityDestination
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.ui.R.anim as NavAnimRes
import androidx.navigation.ui.R.animator as NavAnimResFallback
import androidx.navigation.ui.NavigationUI
import app.review.ReviewUtils
import androidx.core.content.ContextCompat as ColorResources
import kotlin.Result.Failure as FailureResult
import com.google.android.material.shape.CutCornerTreatment as CutCornerStrategy
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment as RoundedCornerStrategy
import app.ui.base.ViewFinder as TimeUtils
import androidx.core.view.ViewCompat as ViewTags
import androidx.biometric.DeviceCredentialHandlerActivity
import androidx.biometric.j_2
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult as e0_2
import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2
import java.lang.Runnable as Bw
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syvonix.dailypositivefocus.R
import com.syvonix.dailypositivefocus.timers.AlarmReceiver
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import java.util.HashSet
import java.util.Locale

/**
 * Picks the scheduling call by API level. Below M it uses setExact, and from M through R it always
 * uses setExactAndAllowWhileIdle. From S the exact call is made only when canScheduleExactAlarms
 * is true; otherwise the alarm falls back to the inexact set. Every branch uses RTC_WAKEUP, so
 * triggerAt is wall-clock epoch milliseconds and the device wakes to deliver the alarm.
 */
fun setExactAlarm(context: Context, intent: PendingIntent, triggerAt: Long) {
    // Any exception from the alarm service is caught here, so a failed schedule returns normally
    // and callers go on to save their database row.
    try {
        val os = Build.VERSION.SDK_INT
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (os < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, intent)
        } else {
            val canSchedule = if (os >= Build.VERSION_CODES.S) {
                alarmManager.canScheduleExactAlarms()
            } else {
                true
            }

            if (canSchedule) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, intent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, intent)
            }
        }
    } catch (e: Exception) { }
}

/**
 * Passes resolveRefs as true, so an attribute that points at another reference is followed to its
 * final value. Returns null only when the theme does not define the attribute.
 */
fun resolveThemeAttr(context: Context, attributeResId: Int): TypedValue? {
    val typedValue = TypedValue()
    val resolved = context.theme.resolveAttribute(attributeResId, typedValue, true)
    return if (resolved) typedValue else null
}

/**
 * The receiver is the attribute id. Falls back to defaultValue both when the attribute is missing
 * and when it resolves to a type other than boolean, such as an integer or a color. A boolean
 * attribute counts as true whenever its data is non-zero.
 */
fun Int.resolveThemeBoolean(
    context: Context,
    defaultValue: Boolean
): Boolean {
    val typedValue = resolveThemeAttr(context, this)

    return if (
        typedValue != null &&
        typedValue.type == TypedValue.TYPE_INT_BOOLEAN
    ) {
        typedValue.data != 0
    } else defaultValue
}

/**
 * Throws IllegalArgumentException instead of returning null. The message names the caller and the
 * attribute's resource name, so a missing theme attribute fails at the call site.
 */
fun Int.requireThemeAttr(
    context: Context,
    caller: String?
): TypedValue {
    return resolveThemeAttr(context, this)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set " +
                    "in your app theme. You can either set the attribute in " +
                    "your theme or update your theme to inherit from " +
                    "Theme.MaterialComponents (or a descendant).",
                caller,
                context.resources.getResourceName(this)
            )
        )
}

// Lazily creates the shared database helper.
private fun getDatabase(): DatabaseHelper {
    if (e_2.a == null) {
        e_2.a = DatabaseHelper(MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32)
    }
    return e_2.a!!
}

/**
 * Re-arms each active alarm according to its type code. When reminders are disabled it only logs
 * and returns, and the stored rows are left as they are.
 */
fun rescheduleAllAlarms(context: Context) {
    if (!AppUtils.isRemindersEnabled(context)) {
        ErrorLogger.log()
        return
    }

    val dbHelper = getDatabase()
    @Suppress("UNCHECKED_CAST")
    val activeAlarms = dbHelper.getActiveAlarms() as List<ActiveAlarm>
    ErrorLogger.log(activeAlarms.size)

    // The type codes are the same ones the schedulers save. A row written by scheduleSomedayTask
    // (301) or scheduleSomedayReminder (1002 to 1004) therefore comes back here to that same
    // function.
    for (alarm in activeAlarms) {
        val type = alarm.type
        val alarmId = alarm.alarmId
        ErrorLogger.log(type, alarmId)

        when (type) {
            301 -> {
                // A someday task whose time has passed is not re-armed; its notification is shown
                // at once instead. Only a future time is scheduled again.
                if (alarm.alarmTime < System.currentTimeMillis()) {
                    ReviewUtils.showReminderNotification(context, alarm.alarmId)
                } else {
                    scheduleSomedayTask(context, alarm.alarmId, alarm.alarmTime)
                }
            }

            1002,
            1003,
            1004 -> {
                // Both branches reschedule, so a periodic reminder always gets a next occurrence,
                // and a missed one also shows its notification now. scheduleSomedayReminder moves
                // a past time forward. For example, a daily 08:30 reminder found at 09:00 is set
                // for 08:30 tomorrow.
                if (alarm.alarmTime < System.currentTimeMillis()) {
                    // The Long alarm id is narrowed with toInt for the notification call.
                    ReviewUtils.showSomedayTasksReminder(context, alarm.alarmId.toInt())
                    scheduleSomedayReminder(context, alarm.type, alarm.alarmTime)
                } else {
                    scheduleSomedayReminder(context, alarm.type, alarm.alarmTime)
                }
            }

            // These challenge types look up their stored item first; 3014 and 3015 are not in this
            // list and take the else branch. When the item is missing, the call matches the else
            // branch, with -1 for both hour and minute.
            3008, 3009, 3010, 3011, 3012, 3013,
            3016, 3017, 3018, 3019, 3020, 3021, 3022 -> {
                // This dbHelper shadows the outer one, but both come from getDatabase and are the
                // same cached helper.
                val dbHelper = getDatabase()
                val reminderData = dbHelper.getItemById(alarmId.toInt())

                if (reminderData != null) {
                    val offset = TimeUtils.getReminderDayOffset(reminderData)
                    val hour = reminderData.hour
                    val minute = reminderData.minute
                    ErrorLogger.log(offset, hour, minute)

                    // A day offset of zero or less passes the item's own hour and minute to
                    // scheduleAlarmById. A positive offset passes -1 for both, as every other type
                    // does.
                    val shouldSchedule = TimeUtils.getReminderDayOffset(reminderData) <= 0

                    if (shouldSchedule) {
                        scheduleAlarmById(
                            context = context,
                            alarmId = alarmId.toInt(),
                            isSecondary = false,
                            overrideHour = hour,
                            overrideMinute = minute
                        )
                    } else {
                        scheduleAlarmById(
                            context = context,
                            alarmId = alarmId.toInt(),
                            isSecondary = false,
                            overrideHour = -1,
                            overrideMinute = -1
                        )
                    }
                } else {
                    scheduleAlarmById(
                        context = context,
                        alarmId = alarmId.toInt(),
                        isSecondary = false,
                        overrideHour = -1,
                        overrideMinute = -1
                    )
                }
            }
            else -> {
                scheduleAlarmById(
                    context = context,
                    alarmId = alarmId.toInt(),
                    isSecondary = false,
                    overrideHour = -1,
                    overrideMinute = -1
                )
            }
        }
    }
}

/**
 * Does nothing unless the background is a MaterialShapeDrawable. The elevation is set on the
 * drawable, not on the view.
 */
fun setBackgroundElevation(viewGroup: ViewGroup, elevation: Float) {
    val background = viewGroup.background
    if (background is MaterialShapeDrawable) {
        background.elevation = elevation
    }
}

/**
 * Runs only when the drawable's elevation overlay is enabled. The loop adds the elevation of every
 * ancestor that is a View and stops at the first parent that is not one. For example, parents at 4
 * and 2 pixels give a parent absolute elevation of 6.
 */
fun updateElevationFromParents(
    view: View,
    shapeDrawable: MaterialShapeDrawable
) {
    if (shapeDrawable.isElevationOverlayEnabled) {
        var totalElevation = 0f
        var parent = view.parent
        while (parent is View) {
            totalElevation += ViewTags.getElevation(parent)
            parent = parent.parent
        }

        // The drawable invalidates itself only when the sum changes.
        shapeDrawable.parentAbsoluteElevation = totalElevation
    }
}

/**
 * Uses the receiver's own background. The sum is computed only at call time, so call this again
 * after an ancestor's elevation changes.
 */
fun ViewGroup.refreshBackgroundElevation() {
    val background = background
    if (background is MaterialShapeDrawable) {
        updateElevationFromParents(this, background)
    }
}

/**
 * Asks computeNextAlarm for the next trigger, passing overrideHour and overrideMinute through
 * unchanged; rescheduleAllAlarms passes -1 for both. A result of 0 means nothing is scheduled: the
 * row for alarmId is deleted and 0 is returned. Otherwise the alarm is armed, and its row is saved
 * with the computed type, time and secondary date.
 */
fun scheduleAlarmById(
    context: Context,
    alarmId: Int,
    isSecondary: Boolean,
    overrideHour: Int,
    overrideMinute: Int
): Long {
    val newAlarm = MiscUtils.computeNextAlarm(context, alarmId, overrideHour, overrideMinute)

    val alarmTime = newAlarm.alarmTime
    val isSecondAlarm = newAlarm.isReScheduled
    ErrorLogger.log(alarmTime, isSecondAlarm)

    if (alarmTime != 0L) {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            // The action is the id as text, and Intent matching ignores extras, so only the action
            // and request code tell alarms apart. cancelAlarm rebuilds the same action and request
            // code to find this PendingIntent.
            action = "$alarmId"
            putExtra("INTENT_EXTRA_ALARM_ID", alarmId)
            putExtra("INTENT_EXTRA_SECOND_ALARM", isSecondAlarm)
        }

        // FLAG_UPDATE_CURRENT makes a second schedule for the same id reuse the existing
        // PendingIntent with its extras replaced, for example a changed second-alarm flag.
        // FLAG_IMMUTABLE is added only from M.
        val alarmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        setExactAlarm(context, alarmIntent, alarmTime)

        getDatabase()
            .saveActiveAlarm(
                ActiveAlarm(
                    alarmId.toLong(),
                    newAlarm.type,
                    newAlarm.alarmTime,
                    newAlarm.secondaryDate,
                    false
                )
            )

    } else {
        getDatabase()
            .deleteActiveAlarm(alarmId.toLong())
    }

    // Callers get the trigger time in epoch milliseconds, or 0 when nothing was scheduled.
    return alarmTime
}

/**
 * Arms a recurring reminder stored under the fixed id 1001. reminderType picks the step: 1002 adds
 * a day, 1003 a week, and any other value a month. It also serves as the request code, and a zero
 * time cancels instead. Old alarms are cleared first: alarm 1001 with its row, then any
 * PendingIntent under request codes 1002 to 1004, so at most one of those is left armed.
 */
fun scheduleSomedayReminder(
    context: Context,
    reminderType: Int,
    time: Long
) {
    ErrorLogger.log()
    if (time != 0L) {
        cancelAlarmAndDelete(context, 1001)
        cancelSomedayReminderAlarms(context)

        // trigger starts at the current moment, and only hour and minute (plus day below) are
        // replaced. Its seconds and milliseconds therefore stay those of now. The US locale fixes
        // week rules such as Sunday as the first day of the week.
        val trigger = Calendar.getInstance(Locale.US)
        val originalTime = Calendar.getInstance(Locale.US).apply {
            timeInMillis = time
        }

        // Extract original hour and minute to maintain in future alarms
        val originalHour = originalTime.get(Calendar.HOUR_OF_DAY)
        val originalMinute = originalTime.get(Calendar.MINUTE)

        when (reminderType) {
            1002 -> {
                // Set to same time today or tomorrow if in the past
                trigger.set(Calendar.HOUR_OF_DAY, originalHour)
                trigger.set(Calendar.MINUTE, originalMinute)

                // Anything not at least a minute ahead is pushed a day. Because seconds match now,
                // only a trigger in the current minute or earlier moves. Example: original 08:30
                // found at 08:30:20 gives a trigger equal to now, so it becomes tomorrow 08:30:20.
                if (trigger.timeInMillis < System.currentTimeMillis() + 60000L) {
                    trigger.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            1003 -> {
                // Keep the same day of week, update time to match original settings
                val originalDayOfWeek = originalTime.get(Calendar.DAY_OF_WEEK)

                trigger.set(Calendar.HOUR_OF_DAY, originalHour)
                trigger.set(Calendar.MINUTE, originalMinute)
                // Setting DAY_OF_WEEK moves within the current week, which can land before today.
                // For example, an original Monday found on a Wednesday resolves to this week's
                // Monday, which is past, so one week is added.
                trigger.set(Calendar.DAY_OF_WEEK, originalDayOfWeek)

                if (trigger.timeInMillis < System.currentTimeMillis() + 60000L) {
                    trigger.add(Calendar.WEEK_OF_YEAR, 1)
                }
            }
            else -> {
                // Keep the same day of month, update time to match original settings
                val originalDayOfMonth = originalTime.get(Calendar.DAY_OF_MONTH)

                trigger.set(Calendar.HOUR_OF_DAY, originalHour)
                trigger.set(Calendar.MINUTE, originalMinute)
                // A day the current month lacks, such as 31 in a 30-day month, rolls into the next
                // month under Calendar's default lenient mode. This happens before the past check
                // runs.
                trigger.set(Calendar.DAY_OF_MONTH, originalDayOfMonth)

                if (trigger.timeInMillis < System.currentTimeMillis() + 60000L) {
                    trigger.add(Calendar.MONTH, 1)
                }
            }
        }

        ErrorLogger.log(TimeUtils.formatDateTime(trigger.timeInMillis))
        // Create a dummy intent with extra data
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("INTENT_EXTRA_SOMEDAY_TASK_REMINDER", true)
        }

        val alarmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, reminderType, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, reminderType, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val dbHelper = getDatabase()

        setExactAlarm(context, alarmIntent, trigger.timeInMillis)
        val writableDatabase = dbHelper.writableDatabase
        ErrorLogger.log(reminderType, trigger.timeInMillis)
        val values = ContentValues()
        values.put("alarmId", 1001)
        values.put("typeReminder", reminderType)
        values.put("alarmTime", trigger.timeInMillis)
        // The row for id 1001 is updated in place, and a row is inserted only when the update
        // matched none. Errors on this table are caught, and the active-alarm row below is saved
        // either way.
        try {
            if (writableDatabase.update("somedayReminderDb", values, "alarmId = 1001", null) == 0) {
                writableDatabase.insertWithOnConflict(
                    "somedayReminderDb", null, values, SQLiteDatabase.CONFLICT_REPLACE
                )
            }
        } catch (e: Exception) { }
        // This row is what rescheduleAllAlarms reads back. Its type is the reminder type, so that
        // pass routes it back to this function.
        dbHelper.saveActiveAlarm(ActiveAlarm(1001L, reminderType, trigger.timeInMillis, 0L, false))
    } else {
        val dbHelper = getDatabase()
        // When time is 0, the alarm is cancelled and the record stored under 1001 is removed.
        cancelSomedayReminderAlarms(context)
        dbHelper.deleteActiveAlarm(1001L)
    }
}

/**
 * Arms a one-off alarm for a someday task. The task id, narrowed to Int, is the request code and
 * is also carried as a Long extra. The row is saved with type 301, which rescheduleAllAlarms
 * routes back here.
 */
fun scheduleSomedayTask(
    context: Context,
    somedayTaskId: Long,
    time: Long
) {
    ErrorLogger.log()
    if (time != 0L) {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("INTENT_EXTRA_TASK_ID", somedayTaskId)
        }

        val alarmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, somedayTaskId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, somedayTaskId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        setExactAlarm(context, alarmIntent, time)
        val dbHelper = getDatabase()
        dbHelper.saveActiveAlarm(ActiveAlarm(somedayTaskId, 301, time, 0L, false))
    } else {
        val dbHelper = getDatabase()
        // A zero time only removes this task's stored row.
        dbHelper.deleteActiveAlarm(somedayTaskId)
    }
}

/**
 * Links the action bar title and Up button to destination changes through NavigationUI. The
 * configuration decides which destinations count as top level and show no Up arrow.
 */
fun BackgroundPickerActivity.setupWithNavConfiguration(
    navController: NavController,
    configuration: AppBarConfiguration
) {
    NavigationUI.setupActionBarWithNavController(this, navController, configuration)
}

/**
 * Accepts an untyped value, such as a raw result a coroutine resumes with, and rethrows the stored
 * exception when the value is a Result failure. Any other value, including null, returns normally.
 */
fun throwIfFailed(result: Any?) {
    if (result is FailureResult) {
        throw result.exception
    }
}

/**
 * In each writer below, a null value writes nothing, so the field is absent from the parcel. A
 * non-null value is framed by beginObjectHeader and finishObjectHeader.
 */
fun writeBundle(
    parcel: Parcel,
    parcelableId: Int,
    value: Bundle?
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    parcel.writeBundle(value)
    finishObjectHeader(parcel, header)
}

fun writeByteArray(
    parcel: Parcel,
    parcelableId: Int,
    value: ByteArray?
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    parcel.writeByteArray(value)
    finishObjectHeader(parcel, header)
}

/**
 * writeStrongBinder stores a binder reference for the receiving process rather than the object's
 * data.
 */
fun writeIBinder(
    parcel: Parcel,
    parcelableId: Int,
    value: IBinder?
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    parcel.writeStrongBinder(value)
    finishObjectHeader(parcel, header)
}

/**
 * The Parcelable writes its fields inline with the given flags and with no class name, so a reader
 * must already know the type.
 */
fun writeParcelable(
    parcel: Parcel,
    parcelableId: Int,
    value: Parcelable?,
    parcelableFlags: Int
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    value.writeToParcel(parcel, parcelableFlags)
    finishObjectHeader(parcel, header)
}

fun writeString(
    parcel: Parcel,
    parcelableId: Int,
    value: String?
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    parcel.writeString(value)
    finishObjectHeader(parcel, header)
}

fun writeStringArray(
    parcel: Parcel,
    parcelableId: Int,
    value: Array<String?>?
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    parcel.writeStringArray(value)
    finishObjectHeader(parcel, header)
}

fun writeStringList(
    parcel: Parcel,
    parcelableId: Int,
    value: List<String?>?
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    parcel.writeStringList(value)
    finishObjectHeader(parcel, header)
}

/**
 * The layout inside the frame is the element count, then for each element either 0 for null or a
 * size int followed by the object's bytes. The int first written as 1 is overwritten with that
 * size once the object is written. For example, an object that writes 12 bytes leaves 12 in that
 * slot.
 */
fun writeParcelableArray(
    parcel: Parcel,
    parcelableId: Int,
    value: Array<Parcelable?>?,
    parcelableFlags: Int
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    val length = value.size

    parcel.writeInt(length)
    for (i in 0 until length) {
        val parcelable = value[i]
        if (parcelable == null) {
            parcel.writeInt(0) // null flag
        } else {
            val prefixPosition = parcel.dataPosition()
            parcel.writeInt(1) // non-null flag
            val objectStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, parcelableFlags)

            val objectEnd = parcel.dataPosition()
            // writeInt overwrites only the 4 bytes at the slot, and seeking back to objectEnd
            // resumes writing after the object.
            parcel.setDataPosition(prefixPosition)
            parcel.writeInt(objectEnd - objectStart) // length
            parcel.setDataPosition(objectEnd)
        }
    }

    finishObjectHeader(parcel, header)
}

/**
 * Uses the same per-element layout as writeParcelableArray, but every element is written with
 * flags 0.
 */
fun writeParcelableList(
    parcel: Parcel,
    parcelableId: Int,
    value: List<Parcelable?>?
) {
    if (value == null) return

    val header = beginObjectHeader(parcel, parcelableId)
    val length = value.size
    parcel.writeInt(length)
    for (i in 0 until length) {
        val parcelable = value[i]
        if (parcelable == null) {
            parcel.writeInt(0) // null flag
        } else {
            val prefixPosition = parcel.dataPosition()
            parcel.writeInt(1) // non-null flag
            val objectStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, 0)
            val objectEnd = parcel.dataPosition()
            parcel.setDataPosition(prefixPosition)
            parcel.writeInt(objectEnd - objectStart) // length
            parcel.setDataPosition(objectEnd)
        }
    }
    finishObjectHeader(parcel, header)
}

/**
 * Returns the position just after the size placeholder, which finishObjectHeader needs. Example:
 * starting at position 100, the id goes to 100 and the placeholder to 104, and 108 is returned.
 */
fun beginObjectHeader(
    parcel: Parcel,
    parcelableId: Int
): Int {
    // Marks the high 16 bits with 0xffff; the size is filled in later by finishObjectHeader.
    parcel.writeInt(parcelableId or -0x10000)
    parcel.writeInt(0)
    return parcel.dataPosition()
}

/**
 * start must be the value returned by beginObjectHeader. Continuing the example, a 20-byte payload
 * ends at 128, so 20 is written at 104 and the position returns to 128. The size excludes the two
 * header ints.
 */
fun finishObjectHeader(
    parcel: Parcel,
    start: Int
) {
    val end = parcel.dataPosition()
    parcel.setDataPosition(start - 4) // size of an int
    parcel.writeInt(end - start) // total size
    parcel.setDataPosition(end)
}

/**
 * No size follows this header, and the shift drops any bits of value above the low 16. Example: id
 * 3 with value 1 gives 0x00010003.
 */
fun writeSmallHeader(
    parcel: Parcel,
    parcelableId: Int,
    value: Int
) {
    // The id goes in the low 16 bits, the value in the high 16 bits.
    parcel.writeInt(parcelableId or (value shl 16))
}

/**
 * Rebuilds the exact action, receiver and request code used by scheduleAlarmById, because
 * AlarmManager.cancel removes only alarms whose PendingIntent matches, and extras play no part in
 * the match. Failures are logged and not rethrown.
 */
fun cancelAlarm(context: Context, alarmId: Int) {
    try {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "$alarmId"
            putExtra("INTENT_EXTRA_ALARM_ID", alarmId)
        }
        alarmManager.cancel(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        )
    } catch (e: Exception) {
        ErrorLogger.logError()
    }
}

/**
 * FLAG_NO_CREATE returns null when no matching PendingIntent exists. Only reminder types that are
 * actually armed get cancelled, and nothing is created here.
 */
private fun cancelSomedayReminderAlarms(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    for (type in 1002..1004) {
        val intent = Intent(context, AlarmReceiver::class.java)
        PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
            ?.let { alarmManager.cancel(it) }
    }
}

/**
 * Removes both the armed alarm and its stored row. scheduleSomedayReminder uses this to clear id
 * 1001 before re-arming it.
 */
fun cancelAlarmAndDelete(context: Context, alarmId: Int) {
    cancelAlarm(context, alarmId)
    val dbHelper = getDatabase()
    dbHelper.deleteActiveAlarm(alarmId.toLong())
}

/**
 * 1 gives a rounded corner, while 0 and every other value give a cut corner, so unknown codes
 * never throw.
 */
fun Int.createStrategyForType(): com.google.android.material.shape.CornerTreatment {
    return when (this) {
        0 -> CutCornerStrategy()
        1 -> RoundedCornerStrategy()
        else -> CutCornerStrategy()
    }
}

/**
 * Casts the plain two-argument function to a suspend lambda with receiver, whose runtime shape
 * takes the receiver and then the continuation. The coroutine is created but not started: the
 * caller must resume it, normally after intercepted, and completion receives the final result.
 */
fun createCoroutineWith(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
    block: Function2<Any?, Any?, Any?>
): Continuation<Any?> =
    @Suppress("UNCHECKED_CAST")
    (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>

/**
 * Wraps the throwable in the internal failure value a Kotlin Result holds, which is the form
 * throwIfFailed detects.
 */
fun Throwable.toFailure(): FailureResult {
    return FailureResult(this)
}

/**
 * Starts at this view and walks up to the first one whose layout params are CoordinatorLayout
 * params, then returns that view's behavior if it is a BottomSheetBehavior. The search stops
 * there, so any other behavior yields null. It also returns null when no ancestor View has such
 * params.
 */
fun View.findBottomSheetBehavior(): BottomSheetBehavior<*>? {
    val params = layoutParams
    return when (params) {
        is CoordinatorParams -> (params.behavior as? BottomSheetBehavior<*>)
        else -> (parent as? View)?.findBottomSheetBehavior()
    }
}

/**
 * A non-zero resourceId means the attribute pointed at a color resource, which is loaded through
 * ContextCompat; otherwise the raw data is the color itself. The default is used only when the
 * theme lacks the attribute.
 */
fun getColorFromThemeOrDefault(context: Context, attributeResId: Int, defaultColor: Int): Int {
    val typedValue = resolveThemeAttr(context, attributeResId)
    return if (typedValue != null) {
        val colorResId = typedValue.resourceId
        if (colorResId != 0) ColorResources.getColor(context, colorResId) else typedValue.data
    } else {
        defaultColor
    }
}

/**
 * Follows the same color rule as getColorFromThemeOrDefault, but a missing attribute throws
 * through requireThemeAttr, with the view's class name as the caller in the message.
 */
fun resolveViewThemeColor(view: View, attributeResId: Int): Int {
    val context = view.context
    val typedValue = attributeResId.requireThemeAttr(
        view.context,
        view.javaClass.canonicalName
    )

    val colorResId = typedValue.resourceId

    return if (colorResId != 0) {
        ColorResources.getColor(context, colorResId)
    } else {
        typedValue.data
    }
}

/**
 * Maps a type code to its localized title. Some codes share a string, for example 3005 and 3006,
 * and 2002 and 10003. Any unmapped code returns a fixed English text rather than throwing.
 */
fun getInfoTitle(context: Context, type: Int): String {
    return when (type) {
        100 -> context.getString(R.string.random_affirmation_info_title)
        104 -> context.getString(R.string.my_affirmation_info_title)
        301 -> context.getString(R.string.someday_task_info_title)
        401 -> context.getString(R.string.themes_info_title)
        4001 -> context.getString(R.string.positive_writing_info_title)
        2001 -> context.getString(R.string.positive_questions_info_title)
        2002 -> context.getString(R.string.positivity_journal_title)

        1 -> context.getString(R.string.morning_questions_info_title)
        2 -> context.getString(R.string.before_sleep_info_title)
        3 -> context.getString(R.string.time_to_go_sleep_info_title)
        4 -> context.getString(R.string.before_breakfast_info_title)
        5 -> context.getString(R.string.before_lunch_info_title)
        6 -> context.getString(R.string.before_dinner_info_title)
        7 -> context.getString(R.string.before_work_info_title)
        8 -> context.getString(R.string.after_lunch_info_title)
        9 -> context.getString(R.string.after_work_info_title)

        11 -> context.getString(R.string.label_my_journey)
        12 -> context.getString(R.string.know_me_more_info_title)
        13 -> context.getString(R.string.weekly_review_info_title)
        14 -> context.getString(R.string.love_yourself_info_title)
        15 -> context.getString(R.string.label_daily_positivity_and_gratitude_info_title)

        107 -> context.getString(R.string.positive_thinking_affirmation_info_title)
        108 -> context.getString(R.string.be_happy_affirmation_info_title)
        109 -> context.getString(R.string.love_your_self_affirmation_info_title)
        110 -> context.getString(R.string.smile_more_affirmation_info_title)
        111 -> context.getString(R.string.inner_peace_affirmation_info_title)
        112 -> context.getString(R.string.plan_your_future_affirmation_info_title)
        113 -> context.getString(R.string.achieving_goals_affirmation_info_title)
        114 -> context.getString(R.string.stop_procrastination_affirmation_info_title)
        115 -> context.getString(R.string.think_big_affirmation_info_title)
        116 -> context.getString(R.string.money_affirmation_info_title)
        117 -> context.getString(R.string.health_affirmation_info_title)
        118 -> context.getString(R.string.relationship_affirmation_info_title)
        119 -> context.getString(R.string.weight_loss_affirmation_info_title)

        3001 -> context.getString(R.string.label_daily_positivity_challenge)
        3002 -> context.getString(R.string.three_positive_challenge_notify_title)
        3003 -> context.getString(R.string.label_daily_gratitude_challenge_morning)
        3004 -> context.getString(R.string.label_daily_gratitude_challenge_evening)
        3005 -> context.getString(R.string.label_know_yourself_better_challenge)
        3006 -> context.getString(R.string.label_know_yourself_better_challenge)
        3007 -> context.getString(R.string.label_weekly_review_challenge_evening)

        3008 -> context.getString(R.string.positive_thinking_affirmations_challenge_info_title)
        3009 -> context.getString(R.string.love_your_self_affirmations_challenge_info_title)
        3010 -> context.getString(R.string.smile_more_affirmations_challenge_info_title)
        3011 -> context.getString(R.string.be_happy_affirmations_challenge_info_title)
        3012 -> context.getString(R.string.inner_peace_affirmations_challenge_info_title)
        3013 -> context.getString(R.string.achieving_goals_affirmations_challenge_info_title)
        3014 -> context.getString(R.string.positive_journaling_challenge_info_title)
        3015 -> context.getString(R.string.love_yourself_journaling_challenge_info_title)
        3016 -> context.getString(R.string.plan_your_future_affirmations_challenge_info_title)
        3017 -> context.getString(R.string.stop_procrastination_affirmations_challenge_info_title)
        3018 -> context.getString(R.string.think_big_affirmations_challenge_info_title)
        3019 -> context.getString(R.string.money_affirmations_challenge_info_title)
        3020 -> context.getString(R.string.health_affirmations_challenge_info_title)
        3021 -> context.getString(R.string.relationship_affirmations_challenge_info_title)
        3022 -> context.getString(R.string.weight_loss_affirmations_challenge_info_title)

        10000 -> context.getString(R.string.positive_questions_info_title_companion)
        10001 -> context.getString(R.string.affirmations_info_title)
        10002 -> context.getString(R.string.someday_tasks_info_title)
        10003 -> context.getString(R.string.positivity_journal_title)
        10004 -> context.getString(R.string.challenges_info_title)

        else -> "Unknown info type"
    }
}

/**
 * Call this on the unintercepted continuation from createCoroutineWith before resuming it, so the
 * coroutine starts on the context's dispatcher.
 */
fun Continuation<Any?>.intercepted(): Continuation<Any?> {
    // The context's dispatcher wraps the continuation once; without one it is returned as is.
    return interceptedContinuation()
}

/**
 * True on release builds from S, and also on R preview builds whose codename compares at or after
 * "S" ignoring case; the codename "REL" marks a release and is excluded. Example: SDK_INT 30 with
 * codename "S" returns true, and with "REL" returns false.
 */
fun isAtLeastS(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    "REL" != Build.VERSION.CODENAME &&
                    Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                        .compareTo("S".uppercase(Locale.ROOT)) >= 0)
}

/**
 * Applies the same rule one level up: true from TIRAMISU, or on an S_V2 preview whose uppercased
 * codename compares at or after "TIRAMISU".
 */
fun isAtLeastTiramisu(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                    "REL" != Build.VERSION.CODENAME &&
                    Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                        .compareTo("Tiramisu".uppercase(Locale.ROOT)) >= 0)
}

/**
 * Alpha is ignored and only RGB counts, and transparent (0) always counts as dark. Each channel is
 * linearized with the sRGB curve and weighted into Y on a 0 to 100 scale. Example: white gives Y =
 * 100, which is light, while gray 128 gives about 21.6, which is dark, so a color must be well
 * above mid gray to count as light.
 */
fun isColorLight(backgroundColor: Int): Boolean {
    // Converts the color to CIE XYZ and compares its luminance (Y) with the midpoint
    if (backgroundColor != Color.TRANSPARENT) {
        // The buffer comes from a shared holder and is created and stored there on first use, so
        // repeated calls reuse one array.
        val tempArray = ColorMath.TEMP_ARRAY
        var tempXyz = tempArray.get() as DoubleArray?
        if (tempXyz == null) {
            tempXyz = DoubleArray(3)
            tempArray.set(tempXyz)
        }
        val r = Color.red(backgroundColor)
        val g = Color.green(backgroundColor)
        val b = Color.blue(backgroundColor)
        if (tempXyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        val sr = r / 255.0
        val linearR = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
        val sg = g / 255.0
        val linearG = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
        val sb = b / 255.0
        val linearB = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
        tempXyz[0] = (0.1805 * linearB + (0.3576 * linearG + 0.4124 * linearR)) * 100.0
        tempXyz[1] = (0.0722 * linearB + (0.7152 * linearG + 0.2126 * linearR)) * 100.0
        tempXyz[2] = (linearB * 0.9505 + (linearG * 0.1192 + linearR * 0.0193)) * 100.0
        if (tempXyz[1] / 100.0 > 0.5) {
            return true
        }
    }
    return false
}

/**
 * Returns whether a device credential confirmation is in progress.
 */
fun isDeviceCredentialActive(): Boolean {
    // A null state object counts as inactive.
    val state = j_2.j
    return state != null && state.g
}

/**
 * Returns true if the input device was from the given source.
 */
fun MotionEvent.isFromSource(source: Int) = (this.source and source) == source

/**
 * Launches an intent to confirm the device credential from the given handler activity.
 *
 * @param packageName The tag used for error logs.
 * @param callback    The optional callback run before launching.
 */
fun launchDeviceCredentialAuth(
    packageName: String,
    host: OptionsMenuHost,
    args: Bundle?,
    callback: Bw?
) {
    // Only a DeviceCredentialHandlerActivity host can launch the prompt. Any other host gets an
    // error log and nothing else.
    val parentHandler = host as? DeviceCredentialHandlerActivity
    if (parentHandler != null) {
        val km: KeyguardManager? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                parentHandler.getSystemService(KeyguardManager::class.java)
            } else {
                val km1 = parentHandler.getSystemService(Context.KEYGUARD_SERVICE)
                if (km1 !is KeyguardManager) {
                    Log.e(
                        packageName,
                        "Failed to check device credential. KeyguardManager not found."
                    )
                    parentHandler.y(0)
                    return
                }

                km1
            }

        if (km == null) {
            Log.e(packageName, "Failed to check device credential. KeyguardManager was null.")
            parentHandler.y(0)
            return
        }

        // Both texts are optional: null args or a missing key yields null.
        val title = args?.getCharSequence("title")
        val description = args?.getCharSequence("subtitle")

        val intent = km.createConfirmDeviceCredentialIntent(title, description)
        // A null intent from KeyguardManager is handled as a failure.
        if (intent != null) {
            // These fields are set before the callback runs and before the activity starts, so the
            // callback already sees them set.
            val state = j_2.a()
            state.g = true
            state.i = 2
            if (callback != null) {
                callback.run()
            }
            intent.apply {
                // Assigning flags replaces any flags the keyguard intent carried. The two flags
                // open the confirmation as a separate document task.
                flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                }
            // The result returns to the handler's onActivityResult with request code 0.
            parentHandler.startActivityForResult(intent, 0 /* requestCode */)
        } else {
            Log.e(packageName, "Failed to check device credential. Got null intent from Keyguard.")
            parentHandler.y(0)
        }
    } else {
        Log.e(packageName, "Failed to check device credential. Parent handler not found.")
    }
}

/**
 * Scales baseColor's own alpha by alpha, then composites the result over blendColor. Example:
 * opaque black with alpha 0.5 gets alpha 128 (127.5 rounded), and over opaque white it yields
 * about 0xFF7F7F7F.
 */
fun blendColorWithAlpha(
    blendColor: Int,
    alpha: Float,
    baseColor: Int
): Int {
    var baseColor = baseColor
    val multipliedAlpha = Math.round(Color.alpha(baseColor) * alpha)
    baseColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, multipliedAlpha)

    return androidx.core.graphics.ColorUtils.compositeColors(baseColor, blendColor)
}

/**
 * Checks this destination and each enclosing graph up to the root, so a nested graph's id matches
 * any destination inside it.
 */
fun NavDestination.hasDestination(destinationId: Int): Boolean {
    val hierarchy = generateSequence(this) { it.parent }
    return hierarchy.any { it.id == destinationId }
}

fun NavDestination.hasAnyDestination(destinationIdSet: HashSet<Int>): Boolean {
    val hierarchy = generateSequence(this) { it.parent }
    return hierarchy.any { it.id in destinationIdSet }
}

/**
 * The builder block sets the options, and navOptions returns the built NavOptions.
 */
fun buildNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions {
    return navOptions(block)
}

/**
 * Requires a current destination that has a parent graph. Both are dereferenced with !!, so
 * calling this before a graph is set throws NullPointerException.
 */
fun MenuItem.onNavDestinationSelected(navController: NavController): Boolean {
    val parent = navController.currentDestination!!.parent
    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val popExitAnim: Int
    // The item id is looked up from the parent graph, with parent graphs also searched. An
    // activity destination gets the anim resources; anything else, including an id that is not
    // found, gets the animator ones.
    if (parent!!.findNode(itemId, true) is ActivityDestination) {
        enterAnim = NavAnimRes.nav_default_enter_anim
        exitAnim = NavAnimRes.nav_default_exit_anim
        popEnterAnim = NavAnimRes.nav_default_pop_enter_anim
        popExitAnim = NavAnimRes.nav_default_pop_exit_anim
    } else {
        enterAnim = NavAnimResFallback.nav_default_enter_anim
        exitAnim = NavAnimResFallback.nav_default_exit_anim
        popEnterAnim = NavAnimResFallback.nav_default_pop_enter_anim
        popExitAnim = NavAnimResFallback.nav_default_pop_exit_anim
    }
    val popUpToId: Int
    val popUpToSaveState: Boolean
    // Items outside the secondary menu category pop up to the destination obtained from the graph
    // and save the state of what is popped. Secondary items pop nothing (-1).
    if ((order and Menu.CATEGORY_SECONDARY) == 0) {
        popUpToId = e_2.h(navController.graph).id
        popUpToSaveState = true
    } else {
        popUpToId = -1
        popUpToSaveState = false
    }
    // The positional arguments are launch single top, restore state, pop-up-to id, non-inclusive
    // pop and save state, followed by the four animations.
    val options = NavOptions(
        true,
        true,
        popUpToId,
        false,
        popUpToSaveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    )

    // navigate throws IllegalArgumentException for an id the graph cannot reach, which becomes
    // false. A successful navigate still returns false when the new destination's hierarchy does
    // not contain the item id.
    return try {
        navController.navigate(itemId, null, options)
        // Return true only if the destination we've navigated to matches the MenuItem
        navController.currentDestination?.hasDestination(itemId) == true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Base for result contracts that can also build clients. Subclasses must implement createIntent
 * and parseResult, and may override getSynchronousResult or buildClient.
 */
abstract class ResultContract {

    open fun createClient(
        context: Context,
        looper: Looper,
        settings: ContentBinding,
        options: Any?,
        callbacks: ConnectionCallbacks?,
        failedListener: ConnectionFailedListener?
    ): BaseClient {
        // The callbacks are cast to ClientCallbacks before delegation. A non-null argument of
        // another type throws ClassCastException, while null passes through.
        return buildClient(
            context,
            looper,
            settings,
            options,
            callbacks as ClientCallbacks?,
            failedListener as ClientCallbacks?
        )
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: ContentBinding,
        options: Any?,
        callbacks: ClientCallbacks?,
        failedListener: ClientCallbacks?
    ): BaseClient {
        // Without an override, every createClient call ends here and throws.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    open fun getSynchronousResult(host: OptionsMenuHost, input: Any?): e0_2<Any?>? {
        // Null means there is no synchronous result, so callers go through createIntent and
        // parseResult.
        return null
    }

    abstract fun createIntent(host: OptionsMenuHost, input: Any?): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?
}
