package unnamed

/** Told when the publish service starts and stops. */
interface ServiceStateListener {

    fun onStarted()

    fun onStopped()
}
