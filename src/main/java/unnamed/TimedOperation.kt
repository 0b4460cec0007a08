/*
 * Optional weight, enabled flag and timeout; by default it never expires and never waits.
 */
package unnamed

import kotlin.time.Duration

interface TimedOperation {
    fun getWeight(): Double?

    fun isEnabled(): Boolean?

    fun getTimeout(): Duration?

    fun isExpired(): Boolean = false

    suspend fun awaitCompletion() {}
}
