/*
 * Turns Firebase Cloud Messaging data messages into either preference changes or a delayed local
 * notification. onMessageReceived reads the data map in a fixed order: a pushTime key restarts
 * reminders, an isSalePush key records a sale window in preferences, and any other message is
 * parsed into audience flags and day thresholds. scheduleNotification packs those values into
 * WorkManager input data, and MyWorker later unpacks them under the same keys and calls
 * showPushNotification. That method checks the thresholds against timestamps kept in preferences,
 * updates the timestamps and a shown counter, and then builds and posts the notification. The
 * preference keys APP_USED_LAST_TIME_3 and PUSH_NOTIFICATION_SHOWN_LAST_TIME are read by the gates
 * and rewritten after each shown push, so each push affects when the next one may appear.
 */
package com.syvonix.dailypositivefocus

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import app.util.ThemeHelper
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bumptech.glide.c_2
import com.bumptech.glide.MiscUtils
import com.bumptech.glide.e_2
import com.google.firebase.messaging.FirebaseMessagingService
import app.data.OfflineUploadHelper
import app.logging.ErrorLogger as LogUtils
import app.ui.base.ViewFinder
import com.google.firebase.messaging.RemoteMessage
import app.logging.ErrorLogger
import app.review.ReviewUtils
import push.PushContent
import reminders.ReminderScheduler
import app.resources.StringArrays as ArrayResources
import app.resources.DrawableIds
import app.resources.StringResources
import startup.AppSetup
import app.util.AppUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Premium users never reach scheduleNotification, but pushTime messages are still acted on for
 * them, and sale messages can still clear a sale for them.
 */
class PushMessagingService : FirebaseMessagingService() {

    companion object {

        /**
         * Returns the later of now and first install time plus three days. For example, an install
         * on Monday at 10:00 and a call on Tuesday give Thursday at 10:00, while a call on Friday
         * gives the current time. If the package lookup throws, the base is 0, the epoch plus
         * three days is in the past, and the current time is returned.
         */
        fun getEarliestPushTime(): Long {

            val c = Calendar.getInstance()
            val date: Long = try {

                DailyPositiveFocusApplication.instance
                val packageManager = MiscUtils.getAppContext().packageManager
                val packageInfo = packageManager.getPackageInfo(MiscUtils.getAppContext().packageName, 0)
                packageInfo.firstInstallTime
            } catch (e: Exception) {
                0
            }
            c.timeInMillis = date
            ErrorLogger.log(ViewFinder.formatTime(c.timeInMillis))
            c.add(Calendar.DAY_OF_YEAR, 3)
            if (System.currentTimeMillis() >= c.timeInMillis) return System.currentTimeMillis()

            ErrorLogger.log(ViewFinder.formatTime(c.timeInMillis))
            return c.timeInMillis
        }

    }


    /**
     * The pushTime and isSalePush checks each return early, and pushTime is tested first. A
     * message carrying both keys therefore only restarts reminders and never touches the sale
     * preferences.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        ErrorLogger.log(remoteMessage.from)
        val isPremium = AppUtils.isPremium(this)
        var toAll = false
        var toNoAlarms = false
        var daysToShowAfterEarlier = 0
        var daysToShowAfterInstall = 0
        var daysToShowAfterLastUse = 0
        var showInfo = false
        var weeklyReview = false
        var knowMySelfBetter = false
        var isChallengePush = false

        if (remoteMessage.data.isNotEmpty()) {

            ErrorLogger.log(remoteMessage.data)

            if (remoteMessage.data.containsKey("pushTime")) {

                // The counter is reset only when the value is exactly the string clearCounter. A
                // missing key or any other value leaves PREFERENCES_PUSH_COUNT unchanged.
                val clearCounter: String? = remoteMessage.data.getOrDefault("clearCounter", null)
                if (clearCounter == "clearCounter") {
                    AppUtils.setIntPref(0, this, "PREFERENCES_PUSH_COUNT")
                }

                // Only the exact value toAll makes this true. A missing key or any other value,
                // toNoAlarms included, passes false to restartReminders.
                val toWho: String? = remoteMessage.data.getOrDefault("toWho", null)
                val toAllUsers = toWho == "toAll"
                ReminderScheduler.restartReminders(
                    this,
                    true,
                    toAllUsers
                )
                return
            }

            if (remoteMessage.data.containsKey("isSalePush")) {

                // The catch covers a missing endSale key, where the !! throws, and any non-numeric
                // number field, where toInt throws. In either case the message is dropped. All
                // four numbers are parsed before the first setIntPref, so a bad number leaves the
                // stored sale values untouched.
                try {

                    val endsSale = remoteMessage.data.getOrDefault("endSale", null)!!
                    // Setting the end time to 0 ends any running sale at once. A later sale push
                    // then sees 0 < now at the check below and can start a new sale.
                    if (endsSale == "true") {
                        AppUtils.setLongPref(this, "WHEN_SALE_ENDS", 0L)
                        return
                    }

                    val whenSaleEnds: Long = AppUtils.getSaleEndTime(this)
                    val currentTime = System.currentTimeMillis()
                    ErrorLogger.log(
                        ViewFinder.formatTime(whenSaleEnds),
                        ViewFinder.formatTime(currentTime)
                    )
                    // A sale still running is never extended or replaced by a new sale push.
                    // Premium users get no sale at all.
                    if (isPremium || whenSaleEnds >= currentTime) return

                    val saleDays: String? = remoteMessage.data.getOrDefault("saleDays", null)
                    // Missing fields fall back to these defaults: 7 days, 50 percent, a random id
                    // and type 0.
                    val saleDays_: Int = saleDays?.toInt() ?: 7
                    val salePercentage: String? =
                        remoteMessage.data.getOrDefault("salePercentage", null)
                    val salePercentage_: Int = salePercentage?.toInt() ?: 50
                    val saleId: String? = remoteMessage.data.getOrDefault("saleId", null)
                    // The random id is drawn from the inclusive range 0 to 1000000.
                    val saleId_: Int = saleId?.toInt() ?: (0..1000000).random()
                    val saleType: String? = remoteMessage.data.getOrDefault("saleType", null)
                    val saleType_: Int = saleType?.toInt() ?: 0

                    AppUtils.setIntPref(saleId_, this, "SALE_ID")
                    AppUtils.setIntPref(salePercentage_, this, "SALE_PERCENTAGE")
                    AppUtils.setIntPref(saleType_, this, "SALE_TYPE")

                    // The sale never starts earlier than three days after install. If that moment
                    // has already passed, it starts now.
                    val earliestPushTime: Long = getEarliestPushTime()

                    // The end time is the start plus saleDays, moved to 23:59 on that day. For
                    // example, a start on Thursday at 10:00:30 with saleDays 7 ends on the
                    // following Thursday at 23:59:30. Seconds and milliseconds are carried over
                    // from the start time.
                    val calendar = Calendar.getInstance(Locale.US)
                    calendar.timeInMillis = earliestPushTime
                    calendar.add(Calendar.DAY_OF_MONTH, saleDays_)
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.MINUTE, 59)

                    AppUtils.setLongPref(this, "WHEN_SALE_STARTS", earliestPushTime)
                    AppUtils.setLongPref(
                        this,
                        "WHEN_SALE_ENDS",
                        calendar.timeInMillis
                    )

                    ErrorLogger.log(
                        ViewFinder.formatTime(earliestPushTime),
                        ViewFinder.formatTime(calendar.timeInMillis)
                    )
                    return
                } catch (e: Exception) {
                    return
                }
            }

            // The two flags are mutually exclusive because they compare the same value. If the
            // message sets neither, the worker never shows anything, although it still replaces
            // pending work.
            if (remoteMessage.data.containsKey("toWho")) {
                toAll = remoteMessage.data.getOrDefault("toWho", null)!! == "toAll"
                toNoAlarms = remoteMessage.data.getOrDefault("toWho", null)!! == "toNoAlarms"
            }

            // A missing or non-numeric value becomes 0, and 0 turns the install gate off in
            // showPushNotification.
            daysToShowAfterInstall = if (remoteMessage.data.containsKey("showAfterInstall")) {
                try {
                    val days = remoteMessage.data.getOrDefault("showAfterInstall", null)
                    days?.toInt() ?: 0
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }

            // Same parsing as above. A value of 0 turns off the last-use gate.
            daysToShowAfterLastUse = if (remoteMessage.data.containsKey("showAfterLastUse")) {
                try {
                    val days = remoteMessage.data.getOrDefault("showAfterLastUse", null)
                    days?.toInt() ?: 0
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }

            // This is the minimum number of days since the last shown push. It is checked only
            // when toAll or toNoAlarms is set.
            daysToShowAfterEarlier = if (remoteMessage.data.containsKey("showAfterEarlier")) {
                try {
                    val daysPer = remoteMessage.data.getOrDefault("showAfterEarlier", null)
                    daysPer?.toInt() ?: 0
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }

            // Only the exact string true sets the flag. Values such as True or 1 count as false.
            showInfo = if (remoteMessage.data.containsKey("showInfo")) {
                try {
                    remoteMessage.data.getOrDefault("showInfo", null) == "true"
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }

            weeklyReview = if (remoteMessage.data.containsKey("weeklyReview")) {
                try {
                    remoteMessage.data.getOrDefault("weeklyReview", null) == "true"
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }

            knowMySelfBetter = if (remoteMessage.data.containsKey("knowMySelfBetter")) {
                try {
                    remoteMessage.data.getOrDefault("knowMySelfBetter", null) == "true"
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }

            isChallengePush = if (remoteMessage.data.containsKey("isChallengePush")) {
                try {
                    remoteMessage.data.getOrDefault("isChallengePush", null) == "true"
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }

        }

        ErrorLogger.log()

        // This check comes after parsing, so premium users still get the pushTime handling above.
        // They simply never get a notification scheduled.
        if (isPremium) return

        // A failure while enqueueing is logged and swallowed, so the message is silently dropped.
        try {
            scheduleNotification(
                toAll, toNoAlarms, daysToShowAfterEarlier, daysToShowAfterInstall,
                daysToShowAfterLastUse, showInfo, weeklyReview, knowMySelfBetter, isChallengePush
            )
        } catch (e: Exception) {
            ErrorLogger.logError()
        }
    }

    /**
     * Runs after the delay chosen in scheduleNotification. It reads back the same keys and
     * defaults that scheduleNotification writes with workDataOf.
     */
    class MyWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

        /**
         * Always returns success, even when showPushNotification throws, so WorkManager never
         * retries a failed push.
         */
        override fun doWork(): Result {
            ErrorLogger.log()
            try {
                val toAll: Boolean = inputData.getBoolean("toAll", false)
                val toNoAlarms: Boolean = inputData.getBoolean("toNoAlarms", false)
                val daysToShowAfterEarlier: Int =
                    inputData.getInt("daysToShowAfterEarlier", 0)
                val daysToShowAfterInstall: Int =
                    inputData.getInt("daysToShowAfterInstall", 0)
                val daysToShowAfterLastUse: Int =
                    inputData.getInt("daysToShowAfterLastUse", 0)
                val showInfo: Boolean = inputData.getBoolean("showInfo", false)
                val weeklyReview: Boolean = inputData.getBoolean("weeklyReview", false)
                val isChallengePush: Boolean = inputData.getBoolean("isChallengePush", false)
                val knowMySelfBetter: Boolean = inputData.getBoolean("knowMySelfBetter", false)
                // Note the argument order: this signature takes isChallengePush before
                // knowMySelfBetter, while scheduleNotification takes them the other way round. The
                // named values here line up with each parameter.
                showPushNotification(
                    toAll,
                    toNoAlarms,
                    daysToShowAfterEarlier,
                    daysToShowAfterInstall,
                    daysToShowAfterLastUse,
                    showInfo,
                    weeklyReview,
                    isChallengePush,
                    knowMySelfBetter
                )
            } catch (e: Exception) {
                LogUtils.logError()
            }
            return Result.success()
        }

        companion object {

            /**
             * Runs a chain of gates inside a do-while(false) block. Any break leaves canShow false
             * unless a branch has already set it. If the push passes, the method updates the
             * counters and timestamps, picks title and text from the flags, and posts a
             * notification with a fixed id.
             */
            fun showPushNotification(
                toAll: Boolean,
                toNoAlarms: Boolean,
                daysToShowAfterEarlier: Int,
                daysToShowAfterInstall: Int,
                daysToShowAfterLastUse: Int,
                showInfo: Boolean,
                weeklyReview: Boolean,
                isChallengePush: Boolean,
                knowMySelfBetter: Boolean
            ) {

                DailyPositiveFocusApplication.instance
                val context = MiscUtils.getAppContext()

                // This runs on every worker invocation, before any preference or database access
                // below.
                AppSetup.initializeSdk(context)

                ErrorLogger.log()

                var canShow = false

                // Decides whether the push may be shown now; every break leaves canShow as it is
                outer@ do {

                    // Last-use gate. For example, a last use on the 1st at 09:00 with 3 days
                    // blocks the push until the 4th at 09:00. Because a shown push also rewrites
                    // APP_USED_LAST_TIME_3, the period counts from whichever came later, app use
                    // or the last push.
                    if (daysToShowAfterLastUse != 0) {
                        val _lastAppWorked = AppUtils.getPreferences(context)
                            .getLong("APP_USED_LAST_TIME_3", 0)
                        // When no last-use time is stored yet, this push only records now in both
                        // keys and is not shown. The following push is then measured from this
                        // moment.
                        if (_lastAppWorked == 0L) {
                            ErrorLogger.log()
                            AppUtils.setLongPref(
                                context,
                                "APP_USED_LAST_TIME_3",
                                System.currentTimeMillis()
                            )
                            AppUtils.setLongPref(
                                context,
                                "PUSH_NOTIFICATION_SHOWN_LAST_TIME",
                                System.currentTimeMillis()
                            )
                            break
                        }
                        val c = Calendar.getInstance()
                        c.timeInMillis = _lastAppWorked
                        ErrorLogger.log(ViewFinder.formatTime(c.timeInMillis))
                        c.add(Calendar.DAY_OF_YEAR, daysToShowAfterLastUse)
                        if (System.currentTimeMillis() < c.timeInMillis) {
                            ErrorLogger.log(ViewFinder.formatTime(c.timeInMillis))
                            break
                        }
                    }

                    // Install gate. For example, an install on the 1st at 12:00 with 5 days blocks
                    // the push until the 6th at 12:00. If the lookup fails, the base is 0 and the
                    // gate always passes.
                    if (daysToShowAfterInstall != 0) {
                        val c = Calendar.getInstance()
                        val date: Long = try {

                            val packageManager = MiscUtils.getAppContext().packageManager
                            val packageInfo =
                                packageManager.getPackageInfo(MiscUtils.getAppContext().packageName, 0)
                            packageInfo.firstInstallTime
                        } catch (e: Exception) {
                            0
                        }
                        c.timeInMillis = date
                        ErrorLogger.log(ViewFinder.formatTime(c.timeInMillis))
                        c.add(Calendar.DAY_OF_YEAR, daysToShowAfterInstall)
                        if (System.currentTimeMillis() < c.timeInMillis) {
                            ErrorLogger.log(ViewFinder.formatTime(c.timeInMillis))
                            break
                        }
                    }

                    // Frequency gate. With nothing stored the base is the epoch, so the gate
                    // passes. A daysToShowAfterEarlier of 0 also always passes, because the base
                    // is a time already in the past.
                    if (toAll || toNoAlarms) {
                        val c = Calendar.getInstance()
                        c.timeInMillis = AppUtils.getPreferences(context)
                            .getLong("PUSH_NOTIFICATION_SHOWN_LAST_TIME", 0)
                        c.add(Calendar.DAY_OF_YEAR, daysToShowAfterEarlier)
                        if (System.currentTimeMillis() < c.timeInMillis) {
                            ErrorLogger.log(ViewFinder.formatTime(c.timeInMillis))
                            break
                        }
                        if (toNoAlarms) {

                            // An info push to toNoAlarms users shows only when ReminderScheduler
                            // reports no active alarms. It leaves the block here and skips the
                            // line that sets canShow to true.
                            if (showInfo) {

                                canShow = !ReminderScheduler.hasActiveAlarms()
                                break

                            } else if (isChallengePush) {

                                // Any category item with a type from getCategoryIds(10004) that
                                // fails c_2.isChallengeFinished drops the challenge push; break@outer leaves the
                                // whole decision block, not just this loop.
                                for (id in AppUtils.getCategoryIds(10004)) {
                                    // The shared e_2.a is created on first use with an
                                    // OfflineUploadHelper for the DailyPositiveDBName8.db
                                    // database. Every branch below uses the same name and
                                    // arguments for it.
                                    if (e_2.a == null) {
                                        DailyPositiveFocusApplication.instance
                                        val context = MiscUtils.getAppContext()
                                        e_2.a = OfflineUploadHelper(
                                            context,
                                            "DailyPositiveDBName8.db",
                                            null,
                                            32
                                        )
                                    }
                                    val item = e_2.a!!.getItemByType(id as Int)
                                    if (item != null && !c_2.isChallengeFinished(item)) {
                                        ErrorLogger.log()
                                        break@outer
                                    }
                                }
                                // Reached only when no challenge item blocks the push. Control
                                // then falls through to the line that sets canShow to true.
                                ErrorLogger.log()

                            } else if (weeklyReview) {

                                if (e_2.a == null) {
                                    DailyPositiveFocusApplication.instance
                                    val context = MiscUtils.getAppContext()
                                    e_2.a = OfflineUploadHelper(
                                        context,
                                        "DailyPositiveDBName8.db",
                                        null,
                                        32
                                    )
                                }
                                // The weekly review push is shown only while no item of type 13
                                // exists. Once one exists, the push is dropped.
                                val item = e_2.a!!.getItemByType(13)
                                ErrorLogger.log(item == null)
                                if (item != null) break

                            } else if (knowMySelfBetter) {

                                if (e_2.a == null) {
                                    DailyPositiveFocusApplication.instance
                                    val context = MiscUtils.getAppContext()
                                    e_2.a = OfflineUploadHelper(
                                        context,
                                        "DailyPositiveDBName8.db",
                                        null,
                                        32
                                    )
                                }
                                // Same rule as weekly review, but for items of type 12.
                                val item = e_2.a!!.getItemByType(12)
                                ErrorLogger.log(item == null)
                                if (item != null) break

                            } else {

                                if (e_2.a == null) {
                                    DailyPositiveFocusApplication.instance
                                    val context = MiscUtils.getAppContext()
                                    e_2.a = OfflineUploadHelper(
                                        context,
                                        "DailyPositiveDBName8.db",
                                        null,
                                        32
                                    )
                                }
                                // The generic toNoAlarms push is dropped if the database holds any
                                // active alarm, so it reaches only users without alarms.
                                val alarms = e_2.a!!.getActiveAlarms()
                                if (alarms.isNotEmpty()) {
                                    ErrorLogger.log()
                                    break
                                }

                                // These timestamps are written again in the canShow block below,
                                // so their final value is the same either way.
                                AppUtils.setLongPref(
                                    context,
                                    "PUSH_NOTIFICATION_SHOWN_LAST_TIME",
                                    System.currentTimeMillis()
                                )

                                AppUtils.setLongPref(
                                    context,
                                    "APP_USED_LAST_TIME_3",
                                    System.currentTimeMillis()
                                )

                            }

                        } else {

                            // toAll pushes skip every content-specific check and are shown once
                            // the gates above have passed.
                            AppUtils.setLongPref(
                                context,
                                "PUSH_NOTIFICATION_SHOWN_LAST_TIME",
                                System.currentTimeMillis()
                            )

                            AppUtils.setLongPref(
                                context,
                                "APP_USED_LAST_TIME_3",
                                System.currentTimeMillis()
                            )

                        }
                    } else {
                        // When neither audience flag is set, nothing is shown. This covers
                        // messages with empty data.
                        break
                    }

                    // Reached only by falling through every gate without a break.
                    canShow = true
                } while (false)

                if (canShow) {

                    // Counts how many pushes have actually been posted. The gate timestamps are
                    // then reset to now, which restarts both the last-use period and the frequency
                    // period.
                    val counter = AppUtils.getPreferences(context)
                        .getInt("PUSH_NOTIFICATION_SHOWN_TIMES", 0)
                    AppUtils.setIntPref(
                        counter + 1,
                        context,
                        "PUSH_NOTIFICATION_SHOWN_TIMES"
                    )

                    AppUtils.setLongPref(
                        context,
                        "PUSH_NOTIFICATION_SHOWN_LAST_TIME",
                        System.currentTimeMillis()
                    )

                    AppUtils.setLongPref(
                        context,
                        "APP_USED_LAST_TIME_3",
                        System.currentTimeMillis()
                    )

                    // Sent to the content intent so that a tap on an info push to toNoAlarms users
                    // can be told apart from other pushes.
                    val showInfoPush = toNoAlarms && showInfo

                    // For toAll with showInfo, active alarms mark the push as a permission dialog.
                    // The info text is then skipped and a challenge or question text is used
                    // instead.
                    val isPermissionDialog =
                        toAll && showInfo && ReminderScheduler.hasActiveAlarms()

                    // The text alternates on the parity of the info dialog counter. For example, a
                    // counter of 4 picks show_info_push_message, and a counter of 3 picks the _2
                    // variant.
                    val pushContent = if (showInfo && !isPermissionDialog) {

                        val message = context.getString(
                            if (AppUtils.getShowPushInfoDialogCounter(context) % 2 == 0) {
                                StringResources.show_info_push_message
                            } else {
                                StringResources.show_info_push_message_2
                            }
                        )

                        val title =
                            context.getString(StringResources.show_info_push_title)

                        PushContent(title, message, "")

                    } else if (isChallengePush) {

                        val calendar = Calendar.getInstance()
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        // Day of month is tested before weekday, so a Monday that falls on the 1st
                        // gets the new-month text rather than the new-week text.
                        if (day == 1 || day == 2 || day == 31) {

                            val title =
                                context.getString(StringResources.challenges_push_title)
                            val message =
                                context.getString(StringResources.challenges_push_new_month_message)

                            PushContent(title, message, "")

                        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {

                            val title =
                                context.getString(StringResources.challenges_push_title)
                            val message =
                                context.getString(StringResources.challenges_push_new_week_message)

                            PushContent(title, message, "")

                        } else {

                            val title =
                                context.getString(StringResources.challenges_push_title)
                            val message =
                                context.getString(StringResources.challenges_push_message)

                            PushContent(title, message, "")

                        }


                    } else {

                        val questions = if (weeklyReview) {
                            context.resources.getStringArray(ArrayResources.push_notification_weekly_review)

                        } else {
                            context.resources.getStringArray(ArrayResources.push_notification_questions)
                        }

                        // A random line from the chosen array is used. An empty array makes
                        // random() throw, and doWork catches that after the counters above have
                        // already been updated.
                        val message = questions[questions.indices.random()]
                        // The title follows the same weeklyReview choice as the array, so the
                        // title and text always come from the same set.
                        val title = if (weeklyReview) {
                            context.getString(StringResources.weekly_review_push_title)
                        } else {
                            context.getString(StringResources.label_take_a_moment)
                        }
                        PushContent(title, message, "")
                    }

                    val sdkVersion: Int = Build.VERSION.SDK_INT

                    // On API 26 and later the notification is tied to the channel from
                    // ReviewUtils. The sound therefore comes from the channel settings, and no
                    // setSound call is made in this branch.
                    val notificationBuilder: Notification.Builder = if (sdkVersion >= 26) {

                        val notifyColor =
                            ContextCompat.getColor(
                                context,
                                ThemeHelper.getNotificationColorRes(context)
                            )
                        val builder =
                            Notification.Builder(context, ReviewUtils.getNotificationChannelId(context))
                        builder
                            .setContentText(pushContent.message)
                            .setContentTitle(pushContent.title)
                            .setOnlyAlertOnce(false) // show it every time it is received
                            .setAutoCancel(true) // Removes the push from the status bar when the user taps on it
                            .setShowWhen(true)
                            .setColor(notifyColor)
                            .setWhen(System.currentTimeMillis())
                            .setContentIntent(
                                ReviewUtils.getCallIntent(
                                    context,
                                    pushContent.message,
                                    showInfoPush,
                                    isChallengePush,
                                    showInfo,
                                    isPermissionDialog
                                )
                            )

                        val builderWithIconSet =
                            if (sdkVersion >= Build.VERSION_CODES.M) {
                                builder
                                    .setSmallIcon(ThemeHelper.getNotificationIconRes(context))
                            } else {
                                builder
                                    .setSmallIcon(DrawableIds.ic_baseline_mood_24)
                            }

                        builderWithIconSet

                    } else {

                        // Before API 26 there is no channel. This notification stays in the status
                        // bar after a tap, because auto-cancel is false, and it gets its sound set
                        // directly.
                        val builder = Notification.Builder(context)
                        builder
                            .setContentText(pushContent.message)
                            .setContentTitle(pushContent.title)
                            .setAutoCancel(false)
                            .setContentIntent(
                                ReviewUtils.getCallIntent(
                                    context,
                                    pushContent.message,
                                    showInfoPush,
                                    isChallengePush,
                                    showInfo,
                                    isPermissionDialog
                                )
                            )

                        val builderWithIconSet =
                            if (sdkVersion >= Build.VERSION_CODES.M) {
                                builder
                                    .setSmallIcon(ThemeHelper.getNotificationIconRes(context))
                            } else {
                                builder
                                    .setSmallIcon(DrawableIds.ic_baseline_mood_24)
                            }

                        // A disabled reminder sound gives null. An enabled sound with an empty
                        // stored value gives the SILENT_SOUND marker. Any other value is parsed as
                        // the sound URI.
                        val soundUri = when {
                            AppUtils.isReminderSoundEnabled(context) -> {
                                val reminderSound = AppUtils.getReminderSound(context)
                                if (reminderSound.isEmpty()) Uri.parse("SILENT_SOUND") else Uri.parse(
                                    reminderSound
                                )
                            }
                            else -> {
                                null
                            }
                        }

                        when {
                            // The marker is mapped to setSound(null), so it gets the same
                            // treatment as a disabled sound.
                            Uri.parse("SILENT_SOUND") == soundUri -> {
                                builderWithIconSet.setSound(null)
                            }
                            else -> {
                                builderWithIconSet.setSound(soundUri)
                            }
                        }
                        builderWithIconSet
                            .setShowWhen(true)
                            .setWhen(System.currentTimeMillis())
                    }

                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Every push uses id 100125, so a new push replaces the previous one if it is
                    // still in the status bar rather than adding a second entry.
                    notificationManager.notify(
                        100125,
                        notificationBuilder.build()
                    )
                }
            }

        }

    }

    override fun onNewToken(token: String) {
        "Refreshed token: $token"
        ErrorLogger.log()
    }

    /**
     * Only one push is ever pending at a time. Any earlier work tagged pushNotify is cancelled
     * before the new request is queued, so the latest message wins.
     */
    fun scheduleNotification(
        toAll: Boolean,
        toNoAlarms: Boolean,
        daysToShowAfterEarlier: Int,
        daysToShowAfterInstall: Int,
        daysToShowAfterLastUse: Int,
        showInfo: Boolean,
        weeklyReview: Boolean,
        knowMySelfBetter: Boolean,
        isChallengePush: Boolean
    ) {

        val instance: WorkManager = WorkManager.getInstance(this)
        // This must come before the enqueue below. Without it, several pushes that arrive during
        // the night could all fire together in the morning.
        instance.cancelAllWorkByTag("pushNotify")

        val myWork = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .addTag("pushNotify")

        val time: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        ErrorLogger.log(time)

        // Pushes arriving at night or early in the morning are postponed
        val delay: Long = when {
            // The checks run in order, so the delay is picked by the first one that matches. A
            // push at 02:00 waits 9 hours until 11:00, a push at 05:00 waits 6 hours until 11:00,
            // and a push at 21:00 waits 12 hours until 09:00 the next day. From 08:00 through
            // 20:59 the delay is 0.
            time < 4 -> 9L
            time < 8 -> 6L
            time > 20 -> 12L
            else -> 0L
        }

        // With a delay of 0 no initial delay is set, so the work may run as soon as WorkManager
        // allows.
        if (delay > 0) myWork.setInitialDelay(delay, TimeUnit.HOURS)

        // These key names must match the ones read in MyWorker.doWork. A renamed key there would
        // silently fall back to that read's default.
        val inputData =
            workDataOf(
                "toAll" to toAll,
                "toNoAlarms" to toNoAlarms,
                "daysToShowAfterEarlier" to daysToShowAfterEarlier,
                "daysToShowAfterInstall" to daysToShowAfterInstall,
                "daysToShowAfterLastUse" to daysToShowAfterLastUse,
                "showInfo" to showInfo,
                "weeklyReview" to weeklyReview,
                "isChallengePush" to isChallengePush,
                "knowMySelfBetter" to knowMySelfBetter
            )
        myWork.setInputData(inputData)

        // WorkManager.getInstance returns the process-wide instance, so this enqueue goes to the
        // same queue that was cancelled above.
        WorkManager
            .getInstance(this)
            .beginWith(myWork.build())
            .enqueue()
    }

}
