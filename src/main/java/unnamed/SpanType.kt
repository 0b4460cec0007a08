/*
 * Documented annotation carrying a span count that defaults to two, with constants for two to
 * five.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@AnnotationClassOnly
annotation class SpanType(val otherwise: Int = Constants.spanTwo) {
    companion object Constants {
        const val spanTwo = 2
        const val spanThree = 3
        const val spanFour = 4
        const val spanFive = 5
    }
}
