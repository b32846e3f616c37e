package app.challenges

import android.view.View
import com.syvonix.dailypositivefocus.ui.challenges.ChallengeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// After a short delay, shows the progress bar while the job is still running and hides it once the job ends.
fun challengeLoading(job: Job, activity: ChallengeActivity): suspend CoroutineScope.() -> Unit =
  {
    delay(100)

    if (!job.isActive) {
        // The job is already finished or cancelled, so join returns at once and the bar, possibly
        // never shown, is hidden.
        job.join()
        activity.binding?.progressBar?.visibility = View.GONE
    } else {
        try {
            // With no binding the job is not awaited and the finally block runs immediately.
            activity.binding?.let {
                it.progressBar.visibility = View.VISIBLE
                job.join()
            }
        } finally {
            // Runs even if this coroutine is cancelled while waiting, so the bar never stays
            // visible.
            activity.binding?.progressBar?.visibility = View.GONE
        }
    }
}
