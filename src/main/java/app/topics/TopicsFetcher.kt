/*
 * Fetches ad topics from the Android TopicsManager as a suspending call and wraps them as
 * TopicInfo entries in a BaseBottomSheetFragment. fetchTopics takes its request from buildRequest,
 * which subclasses may override, and then suspends until the continuation passed on with getTopics
 * is resumed with the response.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.adservices.TopicsExecutor
import app.adservices.TopicsRequestBuilders
import app.os.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val topicsManager: TopicsManager) {
    open suspend fun fetchTopics(request: ReminderStep): BaseBottomSheetFragment {
        val topicsRequest = buildRequest(request)
        // getTopics reports through a receiver, so suspendCancellableCoroutine suspends here until
        // the continuation wrapped in ContinuationReceiver is resumed.
        val topicsResponse: GetTopicsResponse =
            suspendCancellableCoroutine { continuation ->
                topicsManager.getTopics(
                    topicsRequest,
                    TopicsExecutor(0),
                    ContinuationReceiver(continuation)
                )
            }
        // Each topic's id, taxonomy version and model version are copied in response order. An
        // empty response gives an empty list.
        val topics = ArrayList<TopicInfo>()
        for (response in topicsResponse.topics) {
            val taxonomyVersion = response.taxonomyVersion
            val modelVersion = response.modelVersion
            val topicId = response.topicId

            topics.add(TopicInfo(topicId, taxonomyVersion, modelVersion))
        }

        return BaseBottomSheetFragment(topics)
    }

    /**
     * This version does not read request. It builds what TopicsRequestBuilders.create returns
     * after configure has been applied to it.
     */
    open fun buildRequest(request: ReminderStep): GetTopicsRequest {
        return TopicsRequestBuilders.configure(TopicsRequestBuilders.create()).build()
    }
}
