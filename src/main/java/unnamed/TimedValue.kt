package unnamed

import kotlin.time.Duration

/**
 * A [value] of type [T] with an associated [duration].
 */
@iqk(no6::class)
@nqh(version = "1.9")
public data class TimedValue<out T>(val value: T, val duration: Duration)
