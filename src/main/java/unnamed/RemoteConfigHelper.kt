/*
 * Reads a remote config value by key. Any exception is turned into a printed stack trace and a
 * null result.
 */
package unnamed

import com.fd.rmconfig.RemoteConfig

object RemoteConfigHelper {
    fun getConfigValue(key: String): String? {
        return try {
            RemoteConfig.getConfigValue(key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
