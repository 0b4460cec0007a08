/*
 * Builds the current Kotlin Instant from System.currentTimeMillis, so precision is milliseconds.
 */
package unnamed

import kotlin.time.Instant

class LegacyInstantClock : ClockProvider {
    override fun now(): Instant = Instant.fromEpochMilliseconds(System.currentTimeMillis())
}
