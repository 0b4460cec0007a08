/*
 * Snaps a horizontally scrolling RecyclerView so that one child comes to rest, and picks a fling
 * target one position ahead of or behind the current child. findSnapView and
 * calculateDistanceToFinalSnap decide where an idle list settles, and findTargetSnapPosition
 * handles flings. All three go through getHorizontalHelper, which caches one OrientationHelper for
 * the current layout manager. With a layout manager that can't scroll horizontally, there is no
 * snap view, a zero distance and, on fling, NO_POSITION.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class HorizontalSnapHelper : SnapHelper() {
    /**
     * Created lazily and reused until the layout manager changes; see getHorizontalHelper.
     */
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Only the x slot is ever set. y stays 0, so the snap scroll never moves vertically.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distances = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager))
        }
        return distances
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager == null) {
            return null
        }
        return if (layoutManager.canScrollHorizontally()) {
            findClosestToStartView(layoutManager, getHorizontalHelper(layoutManager))
        } else null
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        var targetSnapPosition = RecyclerView.NO_POSITION
        // The fling counts from findStartView, which picks the lowest helper.g value, not from the
        // closest-view search used by findSnapView.
        val currentView = if (layoutManager.canScrollHorizontally()) {
            findStartView(layoutManager, getHorizontalHelper(layoutManager))
        } else null

        if (currentView != null) {
            val currentPosition = layoutManager.getPosition(currentView)
            if (currentPosition == RecyclerView.NO_POSITION) {
                return RecyclerView.NO_POSITION
            }

            // Any positive velocityX counts as forward. Zero or negative keeps the current
            // position.
            val forwardDirection = if (layoutManager.canScrollHorizontally()) {
                velocityX > 0
            } else {
                false
            }

            // The vector toward the last item has a negative component when positions run
            // backwards, which marks the layout as reversed.
            val reverseLayout = if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
                val vectorProvider = layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider
                val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
                vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0)
            } else false

            // In a reversed layout a forward fling moves to the previous position
            targetSnapPosition = if (reverseLayout) {
                // Example: at position 5 with velocityX 300, a normal layout targets 6 and a
                // reversed one targets 4. With velocityX -300, both target 5.
                if (forwardDirection) currentPosition - 1 else currentPosition
            } else {
                if (forwardDirection) currentPosition + 1 else currentPosition
            }
        }

        return targetSnapPosition
    }

    /**
     * Returns the signed value helper.g(targetView) minus helper.n(), which becomes the x distance
     * the snap scrolls by.
     */
    private fun distanceToStart(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        return helper.g(targetView) - helper.n()
    }

    /**
     * Scans the attached children for the smallest absolute gap between helper.g(child) and
     * helper.n(), skipping null children. Because the comparison is strict, the earlier child wins
     * a tie.
     */
    private fun findClosestToStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        val start: Int = helper.n()
        var absClosest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            child?.let {
                val absDistance = abs(helper.g(child) - start)

                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
        }
        return closestChild
    }

    /**
     * Ignores helper.n() and takes the lowest raw helper.g value. Example: with g values -40 and
     * 20 and n at 0, findClosestToStartView picks the 20 child, but this picks the -40 child.
     */
    private fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        var startest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            child?.let {
                val childStart = helper.g(child)

                if (childStart < startest) {
                    startest = childStart
                    closestChild = child
                }
            }
        }
        return closestChild
    }

    /**
     * Rebuilds the helper when the cached one belongs to another layout manager, for example after
     * the RecyclerView swaps it. The check compares identity (!==), not equality.
     */
    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.a(layoutManager)
        }
        return horizontalHelper!!
    }
}
