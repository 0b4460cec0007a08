/*
 * Lazily fetches the AnalyticsService2 from BridgeRegistry and caches it in a volatile companion
 * field using double-checked locking.
 */
package unnamed

/**
 * 持久化访问缓存数据用
 *
 */
class PersistentCache {
    companion object {
        @Volatile
        private var cachedInstance: AnalyticsService2? = null
        private fun getCachedInstance(): AnalyticsService2? {
            return cachedInstance
        }

        private fun setCachedInstance(inst: AnalyticsService2?) {
            cachedInstance = inst
        }

        /**
         * 获取持久化服务层服务实体
         *
         * @return 服务层实体
         */
        @JvmStatic
        fun getInstance(): AnalyticsService2 {
            val persistService = getCachedInstance()
            if (persistService == null) {
                // The field is read again under the lock so two threads that both saw null make
                // only one registry lookup; the volatile read outside lets later calls skip
                // locking.
                synchronized(this) {
                    val persistService1 = getCachedInstance()
                    if (persistService1 == null) {
                        val service = BridgeRegistry.getService(
                            AnalyticsService2::class.java
                        )
                        setCachedInstance(service)
                        return service
                    }
                    return persistService1
                }
            }
            return persistService
        }
    }
}
