/*
 * Callback for scroll state changes and horizontal and vertical scroll deltas.
 */
package unnamed

internal interface ScrollListener {
    fun onStateChanged(state: Int)

    fun onScrolled(dx: Int, dy: Int)
}
