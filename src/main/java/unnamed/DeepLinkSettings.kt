package unnamed

/**
 * The switch of DeepLinkHandler: with it on, a (non-deferred) deep link's f parameter is not
 * fetched. Read from the remote config, off unless it says "1".
 */
object DeepLinkSettings {
    fun isEnabled(): Boolean = RemoteConfigHelper.getConfigValue("deeplink.fetch.f.switch") == "1"
}
