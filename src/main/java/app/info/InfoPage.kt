package app.info

import android.app.Activity
import reminders.ReminderScheduler

/** Opens the info page (InfoDialogFragment) of a reminder type or section, e.g. 301 for someday tasks. */
fun showInfoPage(activity: Activity, type: Int) = ReminderScheduler.showInfo(activity, type)
