/*
 * Two fixed integer error codes with adjacent values 10,000,000 and 10,000,001.
 */
package unnamed

object ErrorCodes {
    const val ERROR_CODE_PRIMARY = 10_000_000
    const val ERROR_CODE_SECONDARY = 10_000_001
}
