package unnamed

/** The start of a video's first buffering, timed only when the player is warmed up for a fresh start. */
class ElapsedTimer(private val running: Boolean, private val startMillis: Long) {
    fun isRunning(): Boolean = running

    fun startTimeMillis(): Long = startMillis
}
