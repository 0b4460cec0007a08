/*
 * Measures how much of a view is on screen, and checks whether a visible rect is cut in from each
 * edge.
 */
package unnamed

import android.graphics.Rect
import android.view.View

/**
 * 可见性计算拆解
 */
object ViewVisibilityCalculator {
    fun visiblePercent(currentView: View): Int {
        val rect = Rect()
        // getLocalVisibleRect returns false when no part of the view is visible, which is reported
        // as 0.
        return if (!currentView.getLocalVisibleRect(rect)) {
            0
        } else {
            // Visible area over measured area, scaled by integer division; e.g. a 100x200 view
            // showing 100x50 gives 5000*100/20000 = 25.
            rect.width() * rect.height() * 100 / (currentView.measuredWidth * currentView.measuredHeight)
        }
    }

    fun isLeftInset(visibleRect: Rect): Boolean {
        return visibleRect.left > 0
    }

    fun isTopInset(visibleRect: Rect): Boolean {
        return visibleRect.top > 0
    }

    fun isRightInset(visibleRect: Rect, screenWidth: Int): Boolean {
        // True only when right lies strictly between 0 and screenWidth, e.g. 1079 on a 1080-wide
        // screen.
        return visibleRect.right in 1..<screenWidth
    }

    fun isBottomInset(visibleRect: Rect, screenHeight: Int): Boolean {
        return visibleRect.bottom in 1..<screenHeight
    }
}
