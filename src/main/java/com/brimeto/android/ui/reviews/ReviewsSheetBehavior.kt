/*
 * Makes a bottom sheet settle to expanded or hidden after a touch-driven nested scroll has moved
 * it. onStartNestedScroll clears the two tracking fields. onNestedPreScroll then records whether
 * the sheet's top moved and the last non-zero dy. onStopNestedScroll passes both to
 * settleSheetState, which picks a target through resolveSettleState. Non-touch scrolls go straight
 * to the base class and never start this settling.
 */
package com.brimeto.android.ui.reviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

@SuppressLint("RestrictedApi")
class ReviewsSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * Holds the last non-zero dy from a pre-scroll that moved the sheet, and zero when no
     * direction was recorded.
     */
    @JvmField
    var nestedDy: Int = 0
    /**
     * Set when a touch pre-scroll changes the sheet's top; both fields are reset at the start and
     * end of every nested scroll.
     */
    @JvmField
    var hasScrolled: Boolean = false

    /**
     * Both overrides return true unconditionally, so dragging never stops at half-expanded and
     * upward drags expand whatever their duration or position.
     */
    override fun shouldSkipHalfExpandedStateWhenDragging(): Boolean = true

    override fun shouldExpandOnUpwardDrag(dragDurationMillis: Long, yPositionPercentage: Float): Boolean = true

    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
    ): Boolean {
        nestedDy = 0
        hasScrolled = false
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
    ) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            return
        }

        // The top is read before the base call, so a later difference shows the base behavior
        // actually moved the sheet itself.
        val top = child.top

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        if (child.top != top) {
            // A zero dy keeps the earlier direction instead of erasing it.
            if (dy != 0) {
                nestedDy = dy
            }
            hasScrolled = true
        }
    }

    override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V,
            target: View,
            type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)

        // The values are copied first so the fields are cleared even when the non-touch return
        // below skips settling.
        val didScroll = hasScrolled
        val lastDy = nestedDy

        hasScrolled = false
        nestedDy = 0

        if (type == ViewCompat.TYPE_NON_TOUCH) return
        if (didScroll) {
            settleSheetState(child, lastDy)
        }
    }

    /**
     * Acts only from settling, collapsed or half-expanded; every other state is left unchanged.
     */
    fun settleSheetState(child: V, dy: Int) {
        val currentState = state

        if (currentState == BottomSheetBehavior.STATE_SETTLING) {
            // With no recorded direction, the running settle is left to finish.
            if (dy == 0) return

            // While settling, follow the direction of the last drag.
            val targetState =
                    if (dy > 0) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN

            if (state != targetState) {
                setState(targetState)
            }
            return
        }

        if (currentState != BottomSheetBehavior.STATE_COLLAPSED &&
                currentState != BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            return
        }

        val targetState = resolveSettleState(child, dy)
        if (state != targetState) {
            setState(targetState)
        }
    }

    fun resolveSettleState(child: V, dy: Int): Int {
        return when {
            dy > 0 -> BottomSheetBehavior.STATE_EXPANDED
            dy < 0 -> BottomSheetBehavior.STATE_HIDDEN
            // Reached only when dy is zero; with parent height 1000 and expandedOffset 100 the
            // midpoint is 550, so top 600 hides and top 500 expands.
            isPastMidpoint(child, expandedOffset) -> BottomSheetBehavior.STATE_HIDDEN
            else -> BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        // True when the sheet's top lies below the midpoint between the expanded offset and the parent's height.
        fun isPastMidpoint(sheet: View, expandedOffset: Int): Boolean {
            // A sheet without a View parent counts as not past the midpoint, so it expands.
            val cooParent = sheet.parent as? View ?: return false
            return sheet.top > (cooParent.height + expandedOffset) / 2
        }
    }
}
