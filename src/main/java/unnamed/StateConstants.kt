/*
 * Named integer constants for 1, 2 and 3, inlined at compile time.
 */
package unnamed

object StateConstants {
    const val VALUE_ONE = 1
    const val VALUE_TWO = 2
    const val VALUE_THREE = 3
}
