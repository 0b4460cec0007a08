package unnamed

import android.os.SystemClock

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Timestamp provider: time since boot as a [Duration] and the unix epoch time in microseconds.
 */
object ClockSource : WindowBounds {
  private const val MICROS_PER_MILLI = 1000L
  override fun getWindowStart(): Duration {
    return SystemClock.elapsedRealtime().milliseconds
  }

  override fun getWindowEnd(): Long {
    // Milliseconds times 1000: 1_234 ms becomes 1_234_000 µs, so the last three digits are always
    // zero.
    return System.currentTimeMillis() * MICROS_PER_MILLI
  }
}
