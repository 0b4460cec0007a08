/*
 * Hands out one cached AnalyticsService2 and one lazily created ProfileRefreshEvent, both fetched
 * from BridgeRegistry, and opens a BoxStore through BoxStoreHolder.factory from the service's
 * store context.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import io.objectbox.BoxStore

object BoxStoreProvider {
    @Volatile
    private var cachedProvider: AnalyticsService2? = null

    val lazyRepository: kotlin.Lazy<ProfileRefreshEvent> = lazy(::createRepository)

    fun ensureService(): AnalyticsService2 {
        cachedProvider?.let { return it }

        // Checking again inside the lock means callers racing on the first call store only one
        // instance, and the volatile field makes it visible to other threads.
        return synchronized(this) {
            cachedProvider ?: BridgeRegistry.getInstance(AnalyticsService2::class.java).also { cachedProvider = it }
        }
    }

    @JvmStatic
    @PublicApi
    fun getService(): AnalyticsService2 = ensureService()

    @JvmStatic
    fun getBoxStore(): BoxStore {
        return BoxStoreHolder.factory.getOrCreateStore(getService().getStoreContext())
    }

    @JvmStatic
    fun getDefaultRepository(): ProfileRefreshEvent {
        return lazyRepository.value
    }

    private fun createRepository(): ProfileRefreshEvent = BridgeRegistry.getInstance(ProfileRefreshEvent::class.java)
}
