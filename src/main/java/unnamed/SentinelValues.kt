/*
 * Groups named Int constants: UNSET as -1, ZERO and ONE.
 */
package unnamed

object SentinelValues {
    const val UNSET: Int = -1
    const val ZERO: Int = 0
    const val ONE: Int = 1
}
