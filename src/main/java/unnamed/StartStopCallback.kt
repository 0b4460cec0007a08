package unnamed

/**
 * Contract with two methods, start and stop, that take no arguments.
 */
interface StartStopCallback {
    fun start()

    fun stop()
}
