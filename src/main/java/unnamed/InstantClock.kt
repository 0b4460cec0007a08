/*
 * Reads the current time through java.time and converts it to a Kotlin Instant.
 */
package unnamed

import kotlin.time.Instant

class InstantClock : ClockProvider {
    override fun now(): Instant = InstantConverter.toKotlin(java.time.Instant.now())
}
