/*
 * Holds a single compile-time Int constant that callers can inline.
 */
package unnamed

object AppConstants2 {
    const val DEFAULT_CODE = 116671
}
