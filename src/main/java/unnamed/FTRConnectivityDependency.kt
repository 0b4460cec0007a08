package unnamed

/**
 * The job manager's "connectivity_dependency": satisfied once NetworkMonitor reports a network, waiting at most the
 * job's "timeout" option (milliseconds) when it has one.
 */
class FTRConnectivityDependency(private val monitor: NetworkMonitor = NetworkMonitor) : Predicate {
    override val name: String
        get() = "connectivity_dependency"

    override suspend fun isSatisfied(options: Map<String, Any>): Boolean {
        val timeout = options["timeout"] as? Long
        return if (timeout != null) monitor.waitForNetwork(timeout) else monitor.awaitNetwork()
    }
}
