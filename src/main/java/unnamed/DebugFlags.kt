/*
 * Holds a compile-time debug switch, which is currently off.
 */
package unnamed

object DebugFlags {
    const val DEBUG = false
}
