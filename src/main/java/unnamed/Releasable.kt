package unnamed

/**
 * Interface to allow classes to define methods to be called when the instance is no longer needed.
 */
@ExperimentalApi7
interface Releasable {
    /**
     * The name matches AutoCloseable.close, but this interface does not extend it, so use {} does
     * not accept it.
     */
    fun close()
}
