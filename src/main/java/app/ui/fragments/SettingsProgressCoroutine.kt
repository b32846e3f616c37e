/*
 * Shows the settings progress bar only if the job is still active 100 ms after the call, so short
 * jobs never show it; the bar is hidden once the job finishes.
 */
package app.ui.fragments

import android.view.View
import com.syvonix.dailypositivefocus.ui.settings.SettingsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job

suspend fun SettingsProgressCoroutine(
    mutex: Job,
    fragment: SettingsFragment
) {
    delay(100)
    if (!mutex.isActive) {
        mutex.join()
        fragment.binding?.progressBar?.visibility = View.GONE
    } else {
        try {
            // The wait only happens while the settings view exists.
            fragment.binding?.let {
                it.progressBar.visibility = View.VISIBLE
                mutex.join()
            }
        } finally {
            // The finally block hides the bar even when this coroutine is cancelled while waiting
            // in join.
            fragment.binding?.progressBar?.visibility = View.GONE
        }
    }
}
