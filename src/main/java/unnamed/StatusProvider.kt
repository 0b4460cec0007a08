package unnamed

/**
 * Reports readiness and load state as two separate checks.
 */
interface StatusProvider {

    fun isReady(): Boolean

    fun isLoaded(): Boolean
}
