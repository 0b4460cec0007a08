package unnamed

/**
 * The base of every bridge interface that BridgeRegistry hands out: a module registers an
 * implementation of an interface that extends this one, and callers ask for that interface.
 */
interface DefaultPageActions {

    /** Called once, when BridgeRegistry has created the bridge; nothing by default. */
    fun onCreate() {
    }

    /** Writes out anything the bridge holds back; nothing by default. */
    fun flush() {
    }
}
