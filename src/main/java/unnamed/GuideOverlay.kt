/*
 * Lays a dim full-screen guide over the activity's content view and places each added tip beside
 * its target. Callers chain with(), addItems() and show(): the items are collected first, then
 * show() measures and places every tip in one pass. Positions are read from the window, so the
 * targets should already be laid out when show() runs. A tap on the dim layer removes the whole
 * guide at once.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A user guide over the whole screen: a dim layer on the activity's content with each item's tip
 * placed beside its target view. A tap anywhere closes it.
 */
class GuideOverlay private constructor(private val activity: Activity) {

    private val items = ArrayList<GuideOverlayItem>()

    /**
     * Items keep the order they were added in; later tips are drawn over earlier ones where they
     * overlap.
     */
    fun addItems(vararg items: GuideOverlayItem) = apply { this.items.addAll(items) }

    fun show() {
        // With no content view there is nothing to draw over, so show() quietly does nothing.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layer = FrameLayout(activity)
        layer.setBackgroundColor(Color.parseColor("#99000000"))
        // The layer is the only thing that gets removed, so every tip goes away with it in one
        // step.
        layer.setOnClickListener { content.removeView(layer) }
        val origin = IntArray(2)
        // Target positions are taken in window coordinates, but the layer lives inside the content
        // view. Subtracting the content view's origin turns a window position into a margin within
        // the layer.
        content.getLocationInWindow(origin)
        for (item in items) {
            val location = IntArray(2)
            item.target.getLocationInWindow(location)
            // Measuring first gives the tip a measured height, which the above-the-target case
            // needs.
            item.layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // For example, a target at window y 400 with height 100 puts a BELOW tip at 500. A
            // 120-high tip placed above that target starts at 280.
            val top = if (item.gravity == GuideOverlayItem.BELOW) {
                location[1] + item.target.height
            } else {
                location[1] - item.layout.measuredHeight
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = location[0] - origin[0] + item.offset.x
            // With the content view at window y 75, the BELOW tip gets a top margin of 425 plus
            // offset.y.
            params.topMargin = top - origin[1] + item.offset.y
            layer.addView(item.layout, params)
        }
        content.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = GuideOverlay(activity)
    }
}
