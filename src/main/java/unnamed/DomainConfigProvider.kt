/*
 * Chooses the subclass's domain config JSON for the current gateway environment, parses it into a
 * DomainConfigListSet and appends one metrics gateway URL. reset runs at construction and may be
 * called again; each call replaces the stored set, which currentDomainConfig and domainConfigs
 * both return.
 */
package unnamed

import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.di.service.client.ServiceConfig
import com.brimeto.android.di.service.client.util.EnvType

/**
 * Loads the domain config that matches the current gateway environment.
 */
abstract class DomainConfigProvider : DomainConfigSource {
    abstract fun getFallbackGatewayUrl(): String

    abstract fun getTestUrl(): String
    abstract fun getDevUrl(): String
    abstract fun getPreUrl(): String
    abstract fun getProductUrl(): String
    abstract fun getProductGatewayUrl(): String

    private var domainConfig: DomainConfigListSet = DomainConfigListSet()
    var currentDomainConfig: DomainConfigListSet
        get() = domainConfig
        set(value) {
            domainConfig = value
        }

    init {
        // Runs while the base class is being constructed, so the subclass's URL getters are called
        // before the subclass's own fields are initialized.
        reset()
    }

    override val domainConfigs: DomainConfigListSet
        get() = domainConfig

    override fun reset() {
        // valueOf throws IllegalArgumentException when the stored gateway type matches no EnvType
        // name; any constant not listed uses the product JSON.
        val jsonStr: String = when (EnvType.valueOf(
            ServiceConfig.getGwType(AppContext.getContext())
        )) {
            EnvType.GW_DEV -> getDevUrl()
            EnvType.GW_TEST -> getTestUrl()
            EnvType.GW_PRE -> getPreUrl()
            EnvType.GW_PRODUCT -> getProductUrl()
            else -> getProductUrl()
        }
        val set = GsonHolder.gson().fromJson<DomainConfigListSet>(
            jsonStr, DomainConfigListSet::class.java
        )
        domainConfig = set
        // Runs on the freshly parsed set, so each reset adds exactly one entry to netMetricsList.
        fillDefaults(domainConfig)
    }

    override fun fillDefaults(domainConfigList: DomainConfigListSet) {
        val envWrapper = EnvType.valueOf(ServiceConfig.getGwType(AppContext.getContext()))
        when (envWrapper) {
            // Only production gets the product gateway URL; every other environment gets the
            // fallback URL.
            EnvType.GW_PRODUCT -> domainConfigList.netMetricsList.add(getProductGatewayUrl())
            else -> domainConfigList.netMetricsList.add(getFallbackGatewayUrl())
        }
    }
}
