package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches without waiting, storing the worker's foreground info in the holder once it is
 * available.
 */
fun CoroutineScope.completeWorkerResult(
  completerRef: FutureHolder,
  worker: CoroutineWorker
) {
  launch {
    completerRef.set(worker.getForegroundInfo())
  }
}
