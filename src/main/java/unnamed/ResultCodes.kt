/*
 * Result code constants 1 and 2, plus a marker annotation that is kept only in source.
 */
package unnamed

object ResultCodes {
    const val RESULT_OK = 1
    const val RESULT_CANCELED = 2

    @Retention(AnnotationRetention.SOURCE)
    annotation class SourceOnlyMarker
}
