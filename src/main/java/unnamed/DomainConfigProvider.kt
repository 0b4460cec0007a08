package unnamed

import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.di.service.client.ServiceConfig
import com.brimeto.android.di.service.client.util.EnvType

/**
 * Loads the domain config that matches the current gateway environment.
 */
abstract class DomainConfigProvider : DomainConfigSource {
    abstract val fallbackGatewayUrl: String

    abstract val testUrl: String
    abstract val devUrl: String
    abstract val preUrl: String
    abstract val productUrl: String
    abstract val productGatewayUrl: String

    private var domainConfig: DomainConfigListSet = DomainConfigListSet()
    var currentDomainConfig: DomainConfigListSet
        get() = domainConfig
        set(value) {
            domainConfig = value
        }

    /**
     * The superclass init reads the abstract URLs before subclass initializers run. Overrides must
     * be getters or constants, not initialized fields.
     */
    init {
        loadConfig()
    }

    override fun provideDomainConfig(): DomainConfigListSet {
        return domainConfig
    }

    /**
     * An unrecognised environment uses productUrl. EnvType.valueOf throws if the stored name is
     * not an EnvType constant.
     */
    override fun loadConfig() {
        val jsonStr: String = when (EnvType.valueOf(
            ServiceConfig.getGwType(AppContext.context)
        )) {
            EnvType.GW_DEV -> devUrl
            EnvType.GW_TEST -> testUrl
            EnvType.GW_PRE -> preUrl
            EnvType.GW_PRODUCT -> productUrl
            else -> productUrl
        }
        val set = GsonHolder.gson().fromJson<DomainConfigListSet>(
            jsonStr, DomainConfigListSet::class.java
        )
        domainConfig = set
        // Each call appends exactly one gateway host to the freshly parsed set.
        appendDomainConfig(domainConfig)
    }

    /**
     * Hosts are only appended, so calling this twice on the same set adds the host twice.
     */
    override fun appendDomainConfig(domainConfigList: DomainConfigListSet) {
        val envWrapper = EnvType.valueOf(ServiceConfig.getGwType(AppContext.context))
        when (envWrapper) {
            EnvType.GW_PRODUCT -> domainConfigList.hosts.add(productGatewayUrl)
            else -> domainConfigList.hosts.add(fallbackGatewayUrl)
        }
    }
}
