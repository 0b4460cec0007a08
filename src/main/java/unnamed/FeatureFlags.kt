package unnamed

object FeatureFlags {
    // Always reports the flag as enabled.
    @JvmStatic
    @PublicApi
    fun isEnabled(): Boolean {
        return true
    }
}
