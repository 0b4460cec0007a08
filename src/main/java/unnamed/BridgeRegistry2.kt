/*
 * Keeps BaseHooks bridges by string key and destroys every one it drops, whether replaced under
 * the same key or cleared.
 */
package unnamed

internal class BridgeRegistry2 {
    private val bridges = HashMap<String, BaseHooks>()

    fun clearBridges() {
        for (e: BaseHooks in bridges.values) {
            e.destroy()
        }
        bridges.clear()
    }

    fun getBridge(key: String): BaseHooks? {
        return bridges[key]
    }

    fun putBridge(key: String, bridge: BaseHooks) {
        val removedBridge = bridges.put(key, bridge)
        removedBridge?.destroy()
    }
}
