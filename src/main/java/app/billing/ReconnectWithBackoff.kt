package app.billing

import continuations.Continuation
import coroutines.CoroutineScope
import coroutines.Delay
import functions.Function2
import intrinsics.CoroutineSingletons
import lambdas.SuspendLambda
import results.ResultKt
import stdlib.KotlinUnit

/**
 * Waits for a growing delay and then calls connect. Every exception is swallowed, so this
 * coroutine only ever completes with Unit.
 */
class ReconnectWithBackoff(
    val repository: BillingManager,
    completion: Continuation<Any?>?
) : SuspendLambda(completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {
    var label: Int = 0

    override fun create(
        completion: Continuation<*>?,
        value: Any?
    ): Continuation<Any?> {
        return ReconnectWithBackoff(repository, completion as Continuation<Any?>?)
    }

    override fun invoke(
        p1: CoroutineScope?,
        p2: Continuation<Any?>?
    ): Any? {
        return (create(p2, p1) as ReconnectWithBackoff).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        val manager: BillingManager = repository
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                try {
                    // Double the previous delay and add 40 ms before reconnecting.
                    val oldTime: Long = manager.lastConnectTime
                    // The stored delay grows as 0 to 40, then 120, then 280 ms. It is written back
                    // before waiting so the next attempt builds on it.
                    val newTime: Long = oldTime + oldTime + 40
                    manager.lastConnectTime = newTime
                    // Set before the delay so a resume skips recomputing and goes straight to
                    // connect.
                    label = 1
                    if (Delay.delay(newTime, this) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                } catch (e: Exception) {
                    return KotlinUnit.INSTANCE
                }
            }
            1 -> {
                try {
                    // A failed or cancelled delay ends quietly without reconnecting.
                    ResultKt.throwOnFailure(result)
                } catch (e: Exception) {
                    return KotlinUnit.INSTANCE
                }
            }
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine")
            }
        }
        try {
            // Reached after the delay completes, either directly or on resume.
            manager.connect()
        } catch (e: Exception) {
            return KotlinUnit.INSTANCE
        }
        return KotlinUnit.INSTANCE
    }
}
