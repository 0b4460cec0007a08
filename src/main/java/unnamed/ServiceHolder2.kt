/*
 * Lazily fetches one AnalyticsService2 from BridgeRegistry and caches it; isEnabled always returns
 * false.
 */
package unnamed

class ServiceHolder2 {

    companion object {

        @Volatile
        private var instance: AnalyticsService2? = null

        @JvmStatic
        fun getOrCreate(): AnalyticsService2 {
            // The volatile read skips the lock once the instance is set. The second check inside
            // the lock stops two threads from both fetching it.
            return instance ?: synchronized(this) {
                instance ?: BridgeRegistry.getInstance(AnalyticsService2::class.java).also { instance = it }
            }
        }

        fun isEnabled(): Boolean = false
    }
}
