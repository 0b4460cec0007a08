/*
 * Wraps PreferenceDelegate creation, passing the fixed "custom_service" as its first argument for
 * every name and default.
 */
package unnamed

object CustomServiceFactory {
    fun <T> createService(name: String, default: T) =
        PreferenceDelegate("custom_service", name, default)
}
