/*
 * Lazily picks a host configuration from the lowercased app channel and caches it in netConfig, so
 * later calls return the cached instance.
 */
package unnamed

import java.util.Locale

/** The app's host lists per gateway environment (what NetInitEntry reads and resets). */
typealias INetConfig = DomainConfigSource

object NetConfigManager {
    lateinit var netConfig: INetConfig
    fun resolveNetConfig(): INetConfig {
        var channel = ServiceHolder2.getOrCreate().getChannel()
        channel = channel.lowercase(Locale.ENGLISH)
        // Only the first successful call matches the channel; an unmatched channel throws and
        // leaves netConfig unset, so each retry re-reads the channel.
        if (!::netConfig.isInitialized) {
            netConfig = when (channel) {
                "almart" -> {
                    HostConfig2()
                }
                "yepexpress" -> {
                    ApiHostConfig()
                }
                "b2b" -> {
                    HostConfigEnvironments()
                }
                else -> {
                    throw IllegalArgumentException("INetConfig没有配置对应app:$channel")
                }
            }
        }
        return netConfig
    }

}
