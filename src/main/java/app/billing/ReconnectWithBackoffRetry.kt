/*
 * Waits a back-off delay stored on the billing manager and then reconnects: the delay is doubled,
 * increased by 40 ms and saved before waiting, so repeated runs wait longer each time.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class ReconnectWithBackoffRetry(
    val repository: BillingManager,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val manager: BillingManager = repository
                try {
                    // Double the previous delay and add 40 ms before reconnecting.
                    val oldTime: Long = manager.lastConnectTime
                    // For a stored value of 120, the new value is 120 + 120 + 40 = 280, and that
                    // is both saved and waited.
                    val newTime: Long = oldTime + oldTime + 40
                    manager.lastConnectTime = newTime
                    delay(newTime)
                } catch (e: Exception) {
                    // If the wait throws, for example on cancellation, connect is skipped and the
                    // longer delay is kept for the next run.
                    return
                }
        try {
            // Reached after the delay completes.
            manager.connect()
        } catch (e: Exception) {
            return
        }
    }
}
