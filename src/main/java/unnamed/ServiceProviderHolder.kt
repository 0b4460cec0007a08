/*
 * Fetches one SignService from BridgeRegistry the first time it is needed and caches it in a
 * volatile static field with double-checked locking, so later calls return the same instance.
 */
package unnamed

class ServiceProviderHolder {
    companion object {
        @Volatile
        private var instance: SignService? = null

        @JvmStatic
        fun obtainInstance(): SignService {
            return getOrCreateInstance()
        }

        private fun getOrCreateInstance(): SignService {
            val sVal = getInstance()
            if (sVal != null) {
                return sVal
            }
            synchronized(this) {
                // Checked again under the lock, so a thread that lost the race reuses the winner's
                // instance instead of fetching another.
                val sVal2 = getInstance()
                if (sVal2 != null) {
                    return sVal2
                }
                val sVal3 = BridgeRegistry.getInstance(SignService::class.java) as SignService
                setInstance(sVal3)
                return sVal3
            }
        }

        private fun getInstance(): SignService? {
            return instance
        }

        private fun setInstance(value: SignService?) {
            instance = value
        }
    }
}
