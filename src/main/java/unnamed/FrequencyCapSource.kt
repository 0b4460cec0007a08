/*
 * A read-only contract exposing a frequency cap's key, limits, window, count and state as
 * integers.
 */
package unnamed

interface FrequencyCapSource {
    val counterKey: Int

    val maxCount: Int

    val window: Int

    val count: Int

    val state: Int

    fun exception(): Int
}
