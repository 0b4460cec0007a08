/*
 * Answers scroll queries through lambdas set later; with none set, or when one returns null, the
 * view id is -1 and the distance 0, not the default passed in.
 */
package unnamed

class ScrollTargetProvider: DistanceProvider {
    private var scrollDistanceProvider: ((Int) -> Int?)? = null
    private var scrollViewIdProvider: (() -> Int?)? = null

    override fun getScrollViewId(): Int {
        return scrollViewIdProvider?.invoke() ?: -1
    }

    override fun resolveDistance(defaultDistance: Int): Int {
        return scrollDistanceProvider?.invoke(defaultDistance) ?: 0
    }

    fun setScrollDistanceGetter(getScrollDistance: (Int) -> Int?) {
        scrollDistanceProvider = getScrollDistance
    }

    fun setScrollViewIdGetter(getScrollViewId: () -> Int?) {
        scrollViewIdProvider = getScrollViewId
    }
}
