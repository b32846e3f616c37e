/*
 * Routes one-argument callbacks from several screens to a single handler. The branch is picked by
 * the index given at construction, and both the target and the callback argument are cast to the
 * types that branch expects. Index 0 moves a challenge sheet between its setup steps, 1 opens
 * challenge info for a chosen category, 2 settles a pending future from a completion throwable, 3
 * sets a journey date and 4 handles review-prompt choices. Any other index sets a reminder time. A
 * target or argument of the wrong type makes the cast throw ClassCastException, so each creator
 * must pair its index with the matching target.
 */
package app.challenges

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.fenmetor.prompt.NavAction
import app.fenmetor.prompt.ReminderSettingsViewModel
import app.fenmetor.prompt.ReviewPromptStep
import app.resources.AnimationResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.review.ReviewBottomSheetFragment
import app.review.ReviewUtils
import app.logging.ErrorLogger
import app.util.AppUtils
import app.work.FutureHolder
import com.syvonix.dailypositivefocus.ui.challenges.ChallengesGridFragment
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment
import com.syvonix.dailypositivefocus.ui.someday.SomedayTaskReminderFragment
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Extends Lambda with arity 1 and also implements (Any?) -> Unit, so one instance can be passed
 * wherever a one-argument function is expected.
 */
class FragmentActionLambda(
    private val target: Any?,
    private val index: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(action: Any?) {
        when (index) {
        0-> {
            // The argument may be null; only the non-edit path below dereferences it with !!,
            // which throws on null.
            val navAction = action as NavAction?
            val fragment = target as ChallengeSheetFragment
            // Outside edit mode the type stays null, and null is not in the set below, so
            // isAffirmationAction is false for every new challenge.
            val challengeType =
                if (fragment.editReminderId != 0L) fragment.getChallengeViewModel().challengeTypeState.value else null
            // Edited challenges whose type is in this set skip the reduced mapping and get the
            // full step navigation below.
            val isAffirmationAction = challengeType in setOf(
                3008,
                3009,
                3010,
                3011,
                3012,
                3013,
                3016,
                3017,
                3018,
                3019,
                3020,
                3021,
                3022
            )

            // In this edit flow each listed action jumps straight to a step method, and any other
            // action, null included, does nothing. The early return keeps the ordinal mapping from
            // also running.
            if (fragment.editReminderId != 0L && !isAffirmationAction) {
                when (navAction) {
                    NavAction.QUIT -> fragment.dismiss()
                    NavAction.SELECT_WEEK_DAY -> fragment.showThirdStepFragment()
                    NavAction.SELECT_AFFIRMATIONS -> fragment.showDaysFragment()
                    NavAction.SELECT_OWN_AFFIRMATIONS -> fragment.showSecondStepFragment()
                    else -> {}
                }
                return
            }

            // Branches on the enum's declaration position, not its constants, so reordering or
            // inserting NavAction values changes which screen each action opens.
            when (navAction!!.ordinal) {
                0 -> {
                    val affirmationsFragment = ChallengeDaysFragment()
                    // The first animation pair plays for the incoming and outgoing fragments of
                    // this transaction, and the second pair only on a pop. Nothing is added to the
                    // back stack, and commit() applies the change asynchronously.
                    fragment.childFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            AnimationResources.to_left_in,
                            AnimationResources.to_left_out,
                            AnimationResources.to_right_in,
                            AnimationResources.to_right_out
                        )
                        .replace(ResourceIds.fragment_container, affirmationsFragment, null)
                        .commit()
                }

                1 -> {
                    val affirmationsFragment = DailyOrTwiceFragment()
                    fragment.childFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            AnimationResources.to_left_in,
                            AnimationResources.to_left_out,
                            AnimationResources.to_right_in,
                            AnimationResources.to_right_out
                        )
                        .replace(ResourceIds.fragment_container, affirmationsFragment, null)
                        .commit()
                }

                2 -> {
                    // Ordinals 2 and 3 call the same method and differ only in the boolean passed.
                    fragment.showInfoFragment(false)
                }

                3 -> {
                    fragment.showInfoFragment(true)
                }

                4 -> {
                    fragment.showDaysFragment()
                }

                5 -> {
                    fragment.showSecondStepFragment()
                }

                6 -> {
                    fragment.showThirdStepFragment()
                }

                7 -> {
                    val affirmationsFragment = ChallengeReviewFragment()
                    fragment.childFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            AnimationResources.to_left_in,
                            AnimationResources.to_left_out,
                            AnimationResources.to_right_in,
                            AnimationResources.to_right_out
                        )
                        .replace(ResourceIds.fragment_container, affirmationsFragment, null)
                        .commit()
                }

                // Ordinals 8 and 9 both close the sheet.
                8 -> {
                    fragment.dismiss()
                }

                9 -> {
                    fragment.dismiss()
                }

                else -> {}
            }
        }
        1->{
            // The argument is the selected category type, and it goes unchanged to both view
            // models so they hold the same value.
            val type = action as Int
            val fragment = target as ChallengesGridFragment
            fragment.viewModel.apply {
                // State is cleared before the mode and category are set, so values from an earlier
                // selection cannot carry over.
                resetState()


                mode = 10004

                selectCategory(type)
            }

            // Obtained from the activity's ViewModelProvider, so the instance is shared by
            // fragments of that activity. Navigation to challenge info runs only after both models
            // are updated.
            ViewModelProvider(fragment.requireActivity()).get(
                ReminderSettingsViewModel::class.java
            ).apply {
                reset()
                setChallengeType(type)
            }

            (fragment.requireActivity().supportFragmentManager.findFragmentById(
                ResourceIds.nav_host_fragment_content_main
            ) as NavHostFragment).navController.navigate(ResourceIds.actionHomeToChallengeInfo, null)
        }
        2->{
            val throwable = action as Throwable?
            val futureHolder = target as FutureHolder
            // A null throwable means normal completion, which is accepted only if the future has
            // already finished; otherwise require throws IllegalArgumentException.
            if (throwable == null) require(futureHolder.future.isDone)
            else if (throwable is CancellationException) {
                // Cancellation becomes cancel(true), which also asks for the running task to be
                // interrupted. Any other error is unwrapped one level: a throwable with a cause
                // fails the future with that cause, and one without a cause fails it with itself.
                futureHolder.future.cancel(true)
            } else futureHolder.future.setException(throwable.cause ?: throwable)
        }
        3->{
            // The argument is a Long of seconds. setDate runs first, so edit mode starts with the
            // new date already applied.
            val seconds = action as Long
            val fragment = target as JourneyInfoFragment
            fragment.setDate(seconds)
            fragment.enterEditMode(true)
        }
        4->{
            val step = action as ReviewPromptStep
            val sheet =
                target as ReviewBottomSheetFragment
                when (step) {

                    // All three SHOW groups call the same showReviewPrompt; which prompt appears
                    // is decided inside the sheet.
                    ReviewPromptStep.SHOW_FIRST -> sheet.showReviewPrompt()
                    ReviewPromptStep.SHOW_SECOND, ReviewPromptStep.WOULD_YOU_LIKE_TO_REVIEW -> sheet.showReviewPrompt()
                    ReviewPromptStep.SHOW_THIRD, ReviewPromptStep.WOULD_YOU_LIKE_TO_GIVE_FEEDBACK -> sheet.showReviewPrompt()

                    // Asks ReviewUtils for a review with the sheet's activity, then sets the
                    // feedback flag and closes the sheet. Unlike the decline branches, this branch
                    // writes no preference.
                    ReviewPromptStep.OPEN_PLAYSTORE, ReviewPromptStep.GOOGLE_REVIEW -> {
                        ReviewUtils.requestReview(sheet.requireActivity())
                        sheet.getViewModel().isFeedbackVisible.value = true
                        sheet.dismiss()
                    }

                    // Declining, or having already given feedback, also records the review dialog
                    // as shown in preferences, on top of the feedback flag.
                    ReviewPromptStep.ALREADY_GIVEN_FEEDBACK, ReviewPromptStep.NO_THANKS -> {
                        sheet.getViewModel().isFeedbackVisible.value = true
                        AppUtils.setBooleanPref(
                            sheet.requireContext(),
                            "PREFERENCES_IS_REVIEW_DIALOG_SHOWN",
                            true
                        )
                        sheet.dismiss()
                    }

                    ReviewPromptStep.OPEN_PLAYSTORE_WITHOUT_IN_APP ->
                        // Open play store manually
                        run {
                            sheet.getViewModel().isFeedbackVisible.value = true
                            sheet.dismiss()

                            val activity = sheet.requireActivity()
                            ErrorLogger.logAction()
                            val appPackageName = activity.packageName
                            // The market: URI targets the store app. If no activity can handle it,
                            // startActivity throws and the https store page is opened instead.
                            try {
                                activity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                                )
                            } catch (e: java.lang.Exception) {
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                    )
                                )
                            }

                            activity.let {
                                AppUtils.setBooleanPref(it, "PREFERENCES_SHOW_ALREADY_DONE_REVIEW_DIALOG", true)

                                // Show the dialog after 2 weeks.
                                val calendar = Calendar.getInstance(Locale.US)
                                // Two weeks are added to the current time in the device's time
                                // zone; the Locale only selects the calendar type. The stored
                                // value is epoch millis, for example now plus 1,209,600,000 ms
                                // when no clock change falls in between.
                                calendar.add(Calendar.WEEK_OF_YEAR, 2)

                                val showIn2Weeks = calendar.timeInMillis
                                AppUtils.setLongPref(
                                    it,
                                    "PREFERENCES_REVIEW_DIALOG_NEW_TIMER_3",
                                    showIn2Weeks
                                )
                            }
                        }

                    ReviewPromptStep.SEND_FEEDBACK, ReviewPromptStep.SHOW_EMAIL -> {
                        val send = Intent(Intent.ACTION_SEND)
                        // The message/rfc822 type limits the chooser to apps that accept email
                        // messages. EXTRA_EMAIL must be an array of addresses.
                        send.type = "message/rfc822"
                        send.putExtra(
                            Intent.EXTRA_EMAIL, arrayOf(
                                sheet.getString(
                                    StringResources.own_email_address
                                )
                            )
                        )

                        send.putExtra(
                            Intent.EXTRA_SUBJECT, sheet
                                .getString(StringResources.label_feedback_email_subject)
                        )
                        // If the chooser cannot be started, a long toast is shown instead, and the
                        // steps after the try still run either way.
                        try {
                            sheet.startActivity(
                                Intent.createChooser(
                                    send, sheet.getString(
                                        StringResources.label_email_chooser_title
                                    )
                                )
                            )
                        } catch (e: java.lang.Exception) {
                            Toast.makeText(
                                sheet.requireContext().applicationContext, sheet.getString(
                                    StringResources.label_email_chooser_error
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // The review dialog is recorded as shown even when sending failed, and
                        // only after that is the sheet dismissed.
                        AppUtils.setBooleanPref(
                            sheet.requireContext(),
                            "PREFERENCES_IS_REVIEW_DIALOG_SHOWN",
                            true
                        )
                        sheet.getViewModel().isFeedbackVisible.value = true
                        sheet.dismiss()
                    }

                    // NOT_NOW sets the feedback flag and closes the sheet but writes no
                    // preference, so the review dialog is not recorded as shown.
                    ReviewPromptStep.NOT_NOW -> { sheet.getViewModel().isFeedbackVisible.value = true; sheet.dismiss() }
                    else -> {}
                }
        }
        else->{
            // Any index outside 0 to 4 lands here and expects a Long of seconds and a
            // SomedayTaskReminderFragment target.
            val seconds = action as Long
                    (target as SomedayTaskReminderFragment).setReminderTime(seconds)
        }
        }
    }
}
