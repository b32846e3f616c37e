/*
 * Queries product details as a suspend state machine: invoke builds a fresh copy through create,
 * and label 0 wraps the caller's listener into request parameters and creates a deferred. It then
 * checks client readiness and product-details support, reporting the first failure with an empty
 * list to the listener object built from the deferred. Otherwise it queues the request on the
 * client with a 30000 ms timeout. It then awaits the deferred; on resumption at label 1, it
 * returns the delivered value or rethrows a failure.
 */
package app.billing

import billingclient.BillingClientImpl
import billingclient.BillingResponses
import billingclient.BillingResult
import billingclient.PendingResult
import billinglogging.BillingLogs
import continuations.Continuation
import coroutines.CompletableDeferredImpl
import coroutines.CoroutineScope
import coroutines.Deferred
import functions.Function2
import intrinsics.CoroutineSingletons
import lambdas.SuspendLambda
import results.ResultKt
import stdlib.KotlinUnit

class QueryProductDetails(
    val repository: BillingManager,
    val listener: androidx.fragment.app.e0_2,
    completion: Continuation<Any?>?
) : SuspendLambda(completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {
    /**
     * 0 on first entry and 1 once the await has begun; anything else throws.
     */
    var label: Int = 0

    override fun create(
        completion: Continuation<*>?,
        value: Any?
    ): Continuation<Any?> {
        // The copy keeps the repository and listener but starts at label 0.
        return QueryProductDetails(repository, listener, completion as Continuation<Any?>?)
    }

    override fun invoke(
        p1: CoroutineScope?,
        p2: Continuation<Any?>?
    ): Any? {
        return (create(p2, p1) as QueryProductDetails).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val client: BillingClientImpl = repository.client
                // The caller's listener becomes part of the request parameters passed to
                // PendingResult. The separate productDetailsListener below wraps the deferred.
                val params: com.bumptech.glide.g = com.bumptech.glide.g(
                    listener, 0.toByte())
                // Set before the await so that a resume does not resend the query.
                label = 1
                // Not attached to any parent job, because initParentJob is given null.
                val deferred: Deferred = CompletableDeferredImpl(true).apply {
                    initParentJob(null)
                }
                val productDetailsListener: androidx.fragment.app.e0_2 = androidx.fragment.app.e0_2(
                    deferred, 11)
                // Checks run in order and only the first failing one reports. Each failure branch
                // logs with 7 as the second argument and passes its result together with a new
                // empty ArrayList to the listener's x.
                if (!client.isReady()) {
                    val billingResult: BillingResult = BillingResponses.serviceDisconnected
                    client.billingLogger.x(
                        BillingLogs.failureEvent(
                            2, 7, billingResult)
                    )
                    productDetailsListener.x(
                        billingResult, java.util.ArrayList()
                    )
                } else if (!client.productDetailsSupported) {
                    com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Querying product details is not supported.")
                    val billingResult: BillingResult = BillingResponses.productDetailsNotSupported
                    client.billingLogger.x(
                        BillingLogs.failureEvent(
                            20, 7, billingResult)
                    )
                    productDetailsListener.x(
                        billingResult, java.util.ArrayList()
                    )
                } else if (client.executeAsync(
                        PendingResult(
                            client, params, productDetailsListener,
                            0),
                        30000L, com.google.android.gms.internal.ads.Rs(
                            client,
                            9, productDetailsListener),
                        client.uiHandler()) == null) {
                    // Only when executeAsync returned null; the client's connectionResult is
                    // reported instead of a fixed response.
                    val billingResult: BillingResult = client.connectionResult()
                    client.billingLogger.x(
                        BillingLogs.failureEvent(
                            25, 7, billingResult)
                    )
                    productDetailsListener.x(
                        billingResult, java.util.ArrayList()
                    )
                }
                // Wait for the listener to deliver the product details result.
                val productDetailsResult: Any? = deferred.awaitInternal(this)
                // The suspension marker means the deferred is still pending, so it is returned and
                // the caller is resumed later through branch 1. Otherwise the completed value is
                // returned directly.
                if (productDetailsResult === coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED
                }
                return productDetailsResult
            }
            1 -> {
                // Resume after the await: a failure is rethrown, and otherwise result is returned
                // as the query's value.
                ResultKt.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine")
            }
        }
        return result
    }
}
