/*
 * Routes taps from many screens through one View.OnClickListener. The constructor's kind picks a
 * branch, and that branch casts target to the type it expects, so a wrong pairing fails with
 * ClassCastException on the tap. Any kind outside 0 to 25 takes the final branch. Most branches
 * delegate straight back to their target: long-press forwarding, dismissals, list item callbacks,
 * widget pin requests, permission launchers and navigation. Some first read preferences, premium
 * checks or activity-scoped view models before choosing which dialog or destination to show.
 */
package app.affirmations

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ads.WatchAdOrPremiumDialogFragment
import app.appwidget.WidgetPinnedReceiver
import app.biometric.LoginTimeoutDialogListener
import app.callbacks.BackgroundDialogFragment
import app.challenges.ChallengeListItem
import app.challenges.ChallengeObserver
import app.challenges.AffirmationSelectionFragment as ChallengeStepFragment
import app.challenges.ChallengeViewHolder
import app.fenmetor.prompt.JournalViewModel
import app.fenmetor.prompt.NavAction
import app.fenmetor.prompt.ReminderSettingsViewModel
import app.fenmetor.prompt.StreakViewModel
import app.dialogs.CloseableDialog
import app.info.InfoDialogFragment
import app.premium.GoProListItem as ActionItem
import app.journal.FileCallback
import app.journal.JournalImageItem
import app.ui.fragments.MoreAppsBottomSheet
import app.navigation.ScreenLauncher
import app.notifications.NotificationPermissionFragment
import app.notifications.ReminderPermissionFragment
import app.premium.FullAccessToJournalsPremiumDialogFragment
import app.premium.PremiumBottomSheetFragment
import app.questions.results.QuestionItem
import app.questions.results.QuestionTypeItem
import app.questions.results.QuestionViewHolder
import app.resources.ResourceIds
import app.resources.StringResources
import app.util.AppUtils
import com.syvonix.dailypositivefocus.ui.appwidget.AddAppWidgetFragment
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.AddAffirmationsAppWidgetFragment
import com.syvonix.dailypositivefocus.ui.backup.BackupAndRestoreFragment
import com.syvonix.dailypositivefocus.ui.biometriclogin.EnableBiometricLoginFragment
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity
import com.syvonix.dailypositivefocus.ui.challenges.ChallengesGridFragment
import com.syvonix.dailypositivefocus.ui.streaks.StreakJourneyInfoActivity
import com.syvonix.dailypositivefocus.ui.timepicker.DailyPositiveTimePickerFragment
import kotlin.random.Random
import kotlin.random.nextInt

// Shared click listener for several screens; [kind] selects which handler runs on [target].
class ViewClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val targetView = target as View
                // A plain tap is passed on to whatever long-click listener the view has.
                targetView.performLongClick()
            }
            1 -> {
                val host = target as AddAppWidgetFragment
                val context = host.requireContext()
                val ctx = context.applicationContext

                val componentName = ComponentName(ctx, PositiveAppWidgetProvider::class.java)

                val manager = AppWidgetManager.getInstance(ctx)
                // A random id in 1..999999, for example 48213, is put under the appWidgetId extra
                // of the broadcast sent to WidgetPinnedReceiver.
                val widgetId = Random.nextInt(1..999999)
                val updateIntent = Intent(ctx, WidgetPinnedReceiver::class.java)
                val emptyBundle = Bundle()

                updateIntent.putExtra("appWidgetId", widgetId)

                // With the fixed request code 12842 and FLAG_UPDATE_CURRENT, every tap reuses one
                // PendingIntent and replaces its extras. IMMUTABLE is added where that flag
                // exists, since API 31+ rejects PendingIntents that state no mutability.
                val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }

                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    12842,
                    updateIntent,
                    pendingIntentFlags
                )

                // Pinning needs API 26; on older devices the tap does nothing visible.
                if (Build.VERSION.SDK_INT >= 26) {
                    manager.requestPinAppWidget(componentName, emptyBundle, pendingIntent)
                }
            }
            2 -> {
                val host = target as AddAffirmationsAppWidgetFragment
                app.appwidget.WidgetPinner.requestPin(host.requireContext(), com.syvonix.dailypositivefocus.ui.appwidget.affirmations.PositiveAffirmationWidgetProvider::class.java)
            }
            3 -> {
                val fragment = target as BackupAndRestoreFragment
                try {
                    // Opens the Google Play services backup settings by explicit component; if
                    // that activity is absent, startActivity throws and the stack trace is only
                    // printed.
                    val intent = Intent()
                    intent.component = ComponentName(
                        "com.google.android.gms",
                        "com.google.android.gms.backup.component.BackupSettingsActivity"
                    )
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                val fragment = target as EnableBiometricLoginFragment
                val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(fragment.getString(StringResources.label_login_timeout))
                val items = arrayOf<CharSequence>(
                    fragment.getString(StringResources.label_login_timeout_30),
                    fragment.getString(StringResources.label_login_timeout_60),
                    fragment.getString(StringResources.label_login_timeout_90)
                )
                val loginTimeout = AppUtils.getPreferences(fragment.requireContext()).getInt(
                    "PREFERENCES_ENABLE_BIOMETRIC_LOGIN_TIMEOUT",
                    0
                )
                // Stored values 1 and 2 check the matching entry. The default 0, and any other
                // value, check the first entry; for example, a stored 7 shows the first option
                // checked.
                val checkedItem = when (loginTimeout) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                builder.setSingleChoiceItems(
                    items,
                    checkedItem,
                    LoginTimeoutDialogListener(fragment, 0)
                )
                builder.setNegativeButton("Cancel", ConfirmDialogListener(0))
                builder.create().show()
            }
            5 -> {
                val activity = target as ChallengeActivity
                // Locked challenges show the ad-or-premium dialog with the challenge type under
                // "type"; unlocked ones observe step state and open the bottom sheet.
                if (AppUtils.isChallengeLocked(activity.viewModel.challengeType())) {
                    val type = activity.viewModel.challengeType()
                    val dlg = WatchAdOrPremiumDialogFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", type)
                    dlg.arguments = bundle
                    dlg.show(activity.supportFragmentManager, "ChallengePremiumDialog")
                } else {
                    // ViewModelProvider(activity) returns the same ReminderSettingsViewModel
                    // instance to every caller in this activity, so step changes set elsewhere
                    // reach ChallengeObserver.
                    ViewModelProvider(activity)
                        .get(ReminderSettingsViewModel::class.java)
                        .stepState
                        .observe(activity, ChallengeObserver(activity, 1))

                    com.bumptech.glide.MiscUtils.showBottomSheet(activity, activity.viewModel.challengeType())
                }
            }
            6 -> {
                val holder = target as ChallengeViewHolder
                holder.rootView().performLongClick()
            }
            7 -> {
                val fragment = target as ChallengeStepFragment
                // Publishing QUIT on the shared step state notifies its observers; setValue is
                // allowed here because click callbacks run on the main thread.
                fragment.getChallengeViewModel().stepState.setValue(NavAction.QUIT)
            }
            8 -> {
                val item = target as ChallengeListItem
                // Exceptions thrown by the item's listener are caught and dropped.
                try {
                    item.listener.onSelected(item.challenge)
                } catch (e: Exception) {
                }
            }
            9 -> {
                val activity = target as ChallengesGridFragment
                // Finishes the activity that hosts this grid fragment.
                activity.requireActivity().finish()
            }
            10 -> {
                val callback = target as ActionItem
                callback.onAction()
            }
            11 -> {
                val dismisser = target as InfoDialogFragment
                dismisser.dismiss()
            }
            12 -> {
                val item = target as JournalImageItem
                // The item's fragment must implement FileCallback, otherwise this cast throws on
                // the tap.
                val cb = item.fragment as FileCallback
                cb.onFileSelected(item.file)
            }
            13 -> {
                val vh = target as QuestionViewHolder
                vh.rootView().performLongClick()
            }
            14 -> {
                // The callback is cast unchecked to a one-Int-argument function and called with
                // the item's type; the next branch does the same with questionType.
                val item = target as QuestionItem
                (item.callback as Function1<Int, Any?>).invoke(item.type)
            }
            15 -> {
                val item = target as QuestionTypeItem
                (item.callback as Function1<Int, Any?>).invoke(item.questionType)
            }
            16 -> {
                val dialog = target as CloseableDialog
                // Routes the tap through the dialog's back handling.
                dialog.onBackPressed()
            }
            17 -> {
                val fragment = target as NotificationPermissionFragment
                // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the tap
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            18 -> {
                val fragment = target as ReminderPermissionFragment
                val activity = fragment.requireActivity()

                // For example, type 3 opens with 10001, and an unmapped type such as 0 falls back
                // to 10000.
                val requestCode = when (fragment.reminderType) {
                    1 -> 2001
                    2 -> 2002
                    3 -> 10001
                    4 -> 10004
                    else -> 10000
                }

                ScreenLauncher.open(activity, requestCode)
            }
            19 -> {
                val fragment = target as PremiumBottomSheetFragment
                fragment.dismiss()
            }
            20 -> {
                val activity = target as StreakJourneyInfoActivity
                val viewModel = activity.viewModel

                try {
                    // Adding a journal entry is allowed when the last challenge id falls in the
                    // streak range, the user is premium, or the new price scheme is off; otherwise
                    // the premium dialog is shown. A value that is not a StreakViewModel throws
                    // ClassCastException, which the catch swallows.
                    if (StreakJourneyInfoActivity.isDateInStreakRange((viewModel.value as StreakViewModel).lastChallengeId) ||
                        AppUtils.isPremium(activity) || !AppUtils.isUseNewPrice(
                            activity
                        )
                    ) {
                        // Both calls reach the same activity-scoped JournalViewModel: the previous
                        // entry is cleared, then the date is set, then navigation runs.
                        ViewModelProvider(activity)
                            .get(JournalViewModel::class.java)
                            .clearEntry()

                        ViewModelProvider(activity)
                            .get(JournalViewModel::class.java).selectedDate =
                            (viewModel.value as StreakViewModel).lastChallengeId

                        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_main) as NavHostFragment
                        host.navController.navigate(ResourceIds.journeyListToAddItem, null)
                    } else {
                        FullAccessToJournalsPremiumDialogFragment().show(
                            activity.supportFragmentManager,
                            "FullAccessToJournalsPremiumDialog"
                        )
                    }
                } catch (e: Exception) {
                }
            }
            21 -> {
                val dismisser = target as BackgroundDialogFragment
                dismisser.dismiss()
            }
            22 -> {
                val fragment = target as DailyPositiveTimePickerFragment
                val navHost = fragment.requireActivity().supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_main) as NavHostFragment

                var hour = 0
                var minute = 0

                val hour2: Int
                val minute2: Int

                // TimePicker.hour and minute exist from API 23; older devices use currentHour and
                // currentMinute, which give the same 24-hour values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = (fragment.binding().startTimePicker as TimePicker).hour
                    minute = (fragment.binding().startTimePicker as TimePicker).minute

                    hour2 = (fragment.binding().endTimePicker as TimePicker).hour
                    minute2 = (fragment.binding().endTimePicker as TimePicker).minute
                } else {
                    hour = (fragment.binding().startTimePicker as TimePicker).currentHour
                    minute = (fragment.binding().startTimePicker as TimePicker).currentMinute

                    hour2 = (fragment.binding().endTimePicker as TimePicker).currentHour
                    minute2 = (fragment.binding().endTimePicker as TimePicker).currentMinute
                }

                // Start and end times land in these fields in this order. For example, start 08:30
                // and end 21:15 give pendingCount 8, pendingOffset 30, totalCount 21 and pageCount
                // 15.
                fragment.questionViewModel().pendingCount = hour
                fragment.questionViewModel().pendingOffset = minute
                fragment.questionViewModel().totalCount = hour2
                fragment.questionViewModel().pageCount = minute2

                navHost.navController.navigate(ResourceIds.actionQuestionsToSelectRepeat, null)
            }
            23 -> {
                val holder = target as m6.h_2

                val optionsView = holder.u.c
                optionsView?.callOnClick()
                holder.t.d()
            }
            24 -> {
                val field = target as o3.c_2
                val editText = field.e
                if (editText != null) {
                    editText.text?.clear()
                    field.q()
                }
            }
            25 -> {
                val field = target as o3.h_2
                field.u()
            }
            else -> {
                // Every kind not listed above lands here; the tap toggles the edit text between
                // password masking and plain text.
                val field = target as o3.q_2
                if (field.f != null) {
                    val sel = field.f.selectionEnd
                    if (field.f?.transformationMethod is PasswordTransformationMethod) {
                        field.f.transformationMethod = null
                    } else {
                        field.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is read before the swap and reapplied afterwards, so the cursor
                    // keeps its place. A value of -1, meaning no selection, is skipped because
                    // setSelection rejects negative indices.
                    if (sel >= 0) field.f.setSelection(sel)
                    field.q()
                }
            }
        }
    }
}
