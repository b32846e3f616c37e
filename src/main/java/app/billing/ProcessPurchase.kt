/*
 * Wraps BillingManager.handlePurchase for one purchase as a suspend lambda; invoke copies it
 * through create with label 0 and runs it. Label 1 is set before the call, so if the call
 * suspends, resumption only rethrows a failure. Whatever handlePurchase returns is dropped, and
 * KotlinUnit is returned once it finishes.
 */
package app.billing

import com.android.billingclient.api.Purchase
import continuations.Continuation
import coroutines.CoroutineScope
import functions.Function2
import intrinsics.CoroutineSingletons
import lambdas.SuspendLambda
import results.ResultKt
import stdlib.KotlinUnit

class ProcessPurchase(
    val repository: BillingManager,
    val purchase: Purchase,
    completion: Continuation<Any?>?
) : SuspendLambda(completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {
    /**
     * 0 before calling handlePurchase, 1 after it; other values reach the IllegalStateException
     * branch.
     */
    var label: Int = 0

    override fun create(
        completion: Continuation<*>?,
        value: Any?
    ): Continuation<Any?> {
        return ProcessPurchase(repository, purchase, completion as Continuation<Any?>?)
    }

    override fun invoke(
        p1: CoroutineScope?,
        p2: Continuation<Any?>?
    ): Any? {
        return (create(p2, p1) as ProcessPurchase).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                // If this returns the suspension marker, the marker is passed up. The resume then
                // enters branch 1, so the purchase is not handled twice.
                if (BillingManager.handlePurchase(
                        repository,
                        purchase,
                        this
                    ) ===
                    coroutine_SUSPENDED
                ) {
                    return coroutine_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Returned both when the call completed synchronously and after a successful resume.
        return KotlinUnit.INSTANCE
    }
}
