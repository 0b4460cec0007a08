/*
 * Holds shared Int and Long constants in a companion object, read as Constants.FIRST or
 * Constants.INVALID_LONG.
 */
package unnamed

class Constants {

    companion object {

        const val FIRST = 1

        const val SECOND = 2

        const val INVALID_INT: Int = -1
        const val INT_MIN_PLUS_ONE: Int = Int.MIN_VALUE + 1 // Integer.MIN_VALUE + 1
        const val INVALID_LONG: Long = -1L
        const val LONG_MINUS_TWO = -2L
        const val LONG_MINUS_TEN_THOUSAND = -10000L
    }
}
