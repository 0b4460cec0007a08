/*
 * Wraps a like or dislike request for one feed id in a LifecycleAwareTask. Its block calls
 * ShareApi, obtained from ServiceLocator, and reports through the task it is handed. A response
 * whose status is not a success posts its message as an error; any other response posts true.
 */
package unnamed

object FeedActions {
    fun createDislikeCallback(feedId: String): LifecycleAwareTask<Boolean> =
        LifecycleAwareTask { outState -> dislikeFeedAction(feedId, outState) }

    fun createLikeCallback(feedId: String): LifecycleAwareTask<Boolean> =
        LifecycleAwareTask { outState -> likeFeedAction(feedId, outState) }

    private fun likeFeedAction(feedId: String, outState: LifecycleAwareTask<Boolean>): Unit {
        val response = ServiceLocator.getInstance(ShareApi::class.java).feedLike(feedId)
        if (!response.isStatusSuccess) {
            return outState.postError(response.message)
        }
        return outState.postValue(true)
    }

    private fun dislikeFeedAction(feedId: String, outState: LifecycleAwareTask<Boolean>): Unit {
        val response = ServiceLocator.getInstance(ShareApi::class.java).feedDislike(feedId)
        if (!response.isStatusSuccess) {
            return outState.postError(response.message)
        }
        return outState.postValue(true)
    }
}
