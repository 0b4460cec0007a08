package unnamed

/**
 * Three distinct constant request codes, 101 through 103.
 */
object RequestCodes {

    const val requestCodeFirst = 101

    const val requestCodeSecond = 102

    const val requestCodeThird = 103
}
