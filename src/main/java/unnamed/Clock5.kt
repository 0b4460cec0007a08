package unnamed

/**
 * The app's clock, kept in step with the server's: the gateway sends its time (header GW-ST) with each response,
 * and now() is the local time corrected by the last offset seen. startTimeMillis is the local time of the first
 * sync (-1 before it).
 */
object Clock5 {

    @Volatile
    private var offsetMillis = 0L

    @Volatile
    var startTimeMillis = -1L
        private set

    @JvmStatic
    fun updateServerTime(serverTimeMillis: Long) {
        offsetMillis = serverTimeMillis - System.currentTimeMillis()
    }

    @JvmStatic
    fun syncServerTime(serverTimeMillis: Long) {
        if (startTimeMillis == -1L) {
            startTimeMillis = System.currentTimeMillis()
        }
        updateServerTime(serverTimeMillis)
    }

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + offsetMillis

    @JvmStatic
    fun currentTimeMillis(): Long = now()
}
