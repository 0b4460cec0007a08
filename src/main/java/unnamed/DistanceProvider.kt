/*
 * Lets implementers name a scroll view id and adjust a default distance.
 */
package unnamed

interface DistanceProvider {

    /**
     * 自定义距离参数
     */
    fun getScrollViewId(): Int

    /**
     * 距离参数
     */
    fun resolveDistance(defaultDistance: Int): Int
}
