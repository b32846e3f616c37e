/*
 * Runs doWork and settles the worker's future with its result or any thrown error, cancellation
 * included.
 */
package app.work

import androidx.work.CoroutineWorker

suspend fun runWorkAndComplete(
  worker: CoroutineWorker
) {
  try {
    val result = worker.doWork()
    worker.future.set(result)
  } catch (t: Throwable) {
    worker.future.setException(t)
  }
}
