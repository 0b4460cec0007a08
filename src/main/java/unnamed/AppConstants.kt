/*
 * Holds a compile-time debug switch, set to false and inlined wherever it is read.
 */
package unnamed

object AppConstants {
    const val DEBUG = false
}
