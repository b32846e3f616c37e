/*
 * Runs a purchase acknowledgement as a hand-written suspend state machine: invoke builds a fresh
 * copy through create and starts invokeSuspend at label 0. That first step reads the purchase
 * token, builds acknowledge parameters and a deferred, then checks client readiness, the token and
 * feature support in that order. The first failing check hands its result to the listener object;
 * if all pass, the request is queued on the client with a 30000 ms timeout. The coroutine then
 * awaits the deferred and, on resumption at label 1, returns the delivered value or rethrows a
 * failure.
 */
package app.billing

import billingclient.AcknowledgeParams
import billingclient.BillingClientImpl
import billingclient.BillingResponses
import billingclient.BillingResult
import billingclient.PendingResult
import billinglogging.BillingLogs
import billingparams.AcknowledgeBuilder
import continuations.Continuation
import coroutines.CompletableDeferredImpl
import coroutines.CoroutineScope
import coroutines.Deferred
import functions.Function2
import intrinsics.CoroutineSingletons
import lambdas.SuspendLambda
import results.ResultKt
import stdlib.KotlinUnit

class AcknowledgePurchase(
    val repository: BillingManager,
    val request: AcknowledgeParams,
    completion: Continuation<Any?>?
) : SuspendLambda(completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {
    /**
     * Position in the state machine: 0 before the first run and 1 once the await has begun; any
     * other value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(
        completion: Continuation<*>?,
        value: Any?
    ): Continuation<Any?> {
        // The copy starts with label 0, so every invoke runs from the beginning whatever state
        // this instance is in.
        return AcknowledgePurchase(repository, request, completion as Continuation<Any?>?)
    }

    override fun invoke(
        p1: CoroutineScope?,
        p2: Continuation<Any?>?
    ): Any? {
        // The scope is passed as value, but create ignores it; only the repository, request and
        // continuation carry over.
        return (create(p2, p1) as AcknowledgePurchase).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // On the first entry result is KotlinUnit; if a failure was delivered instead, it
                // is rethrown here.
                ResultKt.throwOnFailure(result)
                val client: BillingClientImpl = repository.client
                // A null token throws before anything touches the client. An empty string passes
                // this check and is caught by the TextUtils check below.
                val purchaseToken: String = request.purchaseToken ?: throw IllegalArgumentException(
                    "Purchase token must be set")
                val params: AcknowledgeBuilder = AcknowledgeBuilder(4).apply {
                    this.purchaseToken = purchaseToken
                }
                // Set before awaiting so that a later resume goes to branch 1 instead of sending
                // the request again.
                label = 1
                // Created with no parent job, so cancelling the caller's scope does not cancel
                // this deferred through a parent link.
                val deferred: Deferred = CompletableDeferredImpl(true).apply {
                    initParentJob(null)
                }
                val acknowledgePurchaseResponseListener: com.bumptech.glide.g = com.bumptech.glide.g(deferred, 14)
                // Only the first failing check reports. Each failure branch logs a
                // BillingLogs.failureEvent with 3 as its second argument and a branch-specific
                // first argument, then passes the result to the listener's d.
                if (!client.isReady()) {
                    val billingResult: BillingResult = BillingResponses.serviceDisconnected
                    client.billingLogger.x(
                        BillingLogs.failureEvent(
                            2, 3, billingResult)
                    )
                    acknowledgePurchaseResponseListener.d(billingResult)
                } else if (android.text.TextUtils.isEmpty(params.purchaseToken)) {
                    com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Please provide a valid purchase token.")
                    val billingResult: BillingResult = BillingResponses.emptyPurchaseToken
                    client.billingLogger.x(
                        BillingLogs.failureEvent(
                            26, 3, billingResult)
                    )
                    acknowledgePurchaseResponseListener.d(billingResult)
                } else if (!client.acknowledgeSupported) {
                    val billingResult: BillingResult = BillingResponses.acknowledgeNotSupported
                    client.billingLogger.x(
                        BillingLogs.failureEvent(
                            27, 3, billingResult)
                    )
                    acknowledgePurchaseResponseListener.d(billingResult)
                } else if (client.executeAsync(
                        PendingResult(
                            client, params, acknowledgePurchaseResponseListener,
                            1),
                        30000L, com.google.android.gms.internal.ads.Rs(
                            client,
                            10, acknowledgePurchaseResponseListener),
                        client.uiHandler()) == null) {
                    // Reached only when executeAsync returned null. The client's current
                    // connectionResult is reported here instead of a fixed response.
                    val billingResult: BillingResult = client.connectionResult()
                    client.billingLogger.x(
                        BillingLogs.failureEvent(
                            25, 3, billingResult)
                    )
                    acknowledgePurchaseResponseListener.d(billingResult)
                }
                // Wait for the listener to deliver the acknowledge result.
                val acknowledgeResult: Any? = deferred.awaitInternal(this)
                // If the deferred is not complete, awaitInternal returns the suspension marker,
                // which is passed up; the caller is later resumed through branch 1. Otherwise the
                // value is returned at once.
                if (acknowledgeResult === coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED
                }
                return acknowledgeResult
            }
            1 -> {
                // This is the resume after the await: a failure is rethrown, and any other value
                // falls through and is returned unchanged.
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
