/*
 * Exposes the start and end bounds of a window as Long values.
 */
package unnamed

interface WindowBounds {
    val windowStart: Long
    val windowEnd: Long
}
