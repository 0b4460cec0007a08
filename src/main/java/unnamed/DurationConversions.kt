package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/*
 * Provides conversions between java.time.Duration and kotlin.time.Duration
 */


/**
 * Converts this [Duration] to the similar instance of [java.time.Duration].
 */
@SinceKotlin("1.6")
@InlineOnly
public fun Duration.toJavaDuration(): java.time.Duration =
    toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }

/**
 * Converts this [java.time.Duration] to the similar instance of [kotlin.time.Duration].
 */
@SinceKotlin("1.6")
@InlineOnly
public fun java.time.Duration.toKotlinDuration(): Duration =
    seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
