package unnamed

/** The host lists of one app (NetConfigManager hands out the one for the current channel). */
interface DomainConfigSource {
    /** The lists for the current gateway environment. */
    val domainConfigs: DomainConfigListSet

    /** Loads the lists again for the current gateway environment. */
    fun reset()

    /** Adds the default net-metrics host to [domainConfigList]. */
    fun fillDefaults(domainConfigList: DomainConfigListSet)
}
