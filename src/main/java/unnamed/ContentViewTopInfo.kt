/*
 * Immutable trio of top positions: maximum, current and minimum.
 */
package unnamed

data class ContentViewTopInfo(
    val maxTop: Int,
    val nowTop: Int,
    val minTop: Int,
)
