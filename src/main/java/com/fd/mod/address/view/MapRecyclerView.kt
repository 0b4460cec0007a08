/*
 * Leaves touches over items tagged with a non-empty string under R.id.map_item_view to those items
 * instead of intercepting them for scrolling. It can also move an outside map layout, and
 * optionally a bubble layout, as the list scrolls.
 */
package com.fd.mod.address.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.address.R

class MapRecyclerView : RecyclerView {

    /**
     * With 0.5, a first item at top -200 moves the map layout to translationY -100.
     */
    private val parallaxFactor = 0.5f // Adjust this value to control the parallax effect speed

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val view: View? = findChildViewUnder(e.x, e.y)

        if (view != null) {
            // A missing tag, a non-String tag or an empty tag falls through to normal
            // interception.
            val type = view.getTag(R.id.map_item_view)


            // 如果子View是MapView，则不拦截滚动事件
            if (!TextUtils.isEmpty(type as? String)) {
                return false
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    fun setMapLayout(mapLayoutGroup: ViewGroup, bubbleLayout: ViewGroup?) {
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Follow the first item's top, the map layout scaled by the parallax factor
                val mapItemView: ViewHolder? = recyclerView.findViewHolderForAdapterPosition(0);
                if (mapItemView != null) {
                    val translationY = mapItemView.itemView.top * parallaxFactor
                    mapLayoutGroup.translationY = translationY
                    if (bubbleLayout != null) {
                        // The bubble follows the item's top at full speed, unlike the map layout.
                        bubbleLayout.translationY = mapItemView.itemView.top.toFloat()
                    }
                }
            }
        })
    }
}
