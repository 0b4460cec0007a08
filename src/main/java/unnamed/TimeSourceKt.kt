package unnamed

import kotlin.time.Instant
import kotlin.time.TimeSource

/**
 * Creates an [InstantSource] implementation from the given [TimeSource], using the provided base instant.
 *
 * The returned instant source will use the [TimeSource] to measure the elapsed time and add it to the base instant,
 * providing an "instant" view of the time.
 *
 * @param baseInstant The instant to use as the base for the [InstantSource].
 */
@OptIn(ExperimentalTime::class)
@SinceKotlin("2.3")
@JvmName("fromTimeSource")
public fun TimeSource.asInstantSource(baseInstant: Instant): InstantSource =
    object : InstantSource {
        // The mark is taken once, at creation. now() starts at baseInstant and advances with this
        // TimeSource's elapsed time, not wall-clock changes.
        val mark = markNow()
        override fun now(): Instant = baseInstant + mark.elapsedNow()
    }
