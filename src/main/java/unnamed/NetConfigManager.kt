package unnamed

import java.util.Locale

object NetConfigManager {
    lateinit var netConfig: INetConfig
    fun resolveNetConfig(): INetConfig {
        var channel = ServiceHolder2.getOrCreate().getInstance()
        // The English locale keeps the match independent of the device locale.
        channel = channel.lowercase(Locale.ENGLISH)
        // The first resolved config is kept. Later calls return it even if the channel differs,
        // and they still read the channel.
        if (!::netConfig.isInitialized) {
            netConfig = when (channel) {
                "fordeal", "paydeal" -> {
                    FordealHostConfig();
                }
                "almart" -> {
                    HostConfig2()
                }
                "mecoo" -> {
                    MecooHostConfig()
                }
                "yepexpress" -> {
                    ApiHostConfig()
                }
                "zenvolia" -> {
                    ZenvoliaHostConfig()
                }
                "b2b" -> {
                    HostConfigEnvironments()
                }
                else -> {
                    // An unlisted channel fails here.
                    throw IllegalArgumentException("INetConfig没有配置对应app:$channel")
                }
            }
        }
        return netConfig
    }

}
