package unnamed

/** Creates the implementation of a bridge for BridgeRegistry. */
interface BridgeFactory {
    fun <T : DefaultPageActions> create(bridgeClazz: Class<T>): T
}
