/*
 * A frame layout that claims every touch for itself and turns horizontal drags or taps into a
 * position for the fl_cover frame and a progress value between 0 and 1. Touches pass through
 * onInterceptTouchEvent to onTouchEvent. That method records the down point and moves the cover on
 * each move that passes the system touch slop; a release without a drag jumps the cover to the
 * last x. Each position update clears the cover image and reports progress through
 * onProgressChanged, so a new image appears only after setCoverBitmap is called.
 */
package com.brimeto.android.postnote.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import com.fd.mod.itemdetail.R
import kotlin.math.abs

class SelectVideoCoverLayout : FrameLayout {
    private lateinit var flCover: FrameLayout
    private lateinit var ivCover: ImageView

    private var touchDownX = 0
    private var lastTouchX = 0
    private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private var dragging = false

    var onProgressChanged: ((Float) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! makes inflation fail at once if either id is missing from the layout's children;
        // both lateinit fields must be set before any touch or updateCoverPosition call.
        ivCover = findViewById<ImageView>(R.id.iv_cover)!!
        flCover = findViewById<FrameLayout>(R.id.fl_cover)!!
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true  // 拦截所有触摸事件，由自身处理
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x.toInt()
                lastTouchX = touchDownX
                dragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                lastTouchX = event.x.toInt()
                // Dragging is recomputed on every move against the down point, so returning within
                // the slop clears it: with slop 8 and down at 100, a move to 110 drags, then back
                // to 105 does not, and release then counts as a tap.
                dragging = abs(lastTouchX - touchDownX) > touchSlop
                if (dragging) updateCoverPosition(lastTouchX)
                return true  // 消费掉事件
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // 不是滑动就直接跳转到点击的地方
                if (!dragging) {
                    updateCoverPosition(lastTouchX)
                }
                dragging = false
                return true
            }
        }
        return true
    }

    fun updateCoverPosition(x: Int) {
        // Centres the cover on x, then clamps it to [0, width - flCover.width]: with width 400 and
        // cover 100, x 30 gives -20 and becomes 0, and x 380 gives 330 and becomes 300.
        var left = x - flCover.width / 2f
        if (left < 0) left = 0f
        if (left > width - flCover.width) left = (width - flCover.width).toFloat()

        flCover.translationX = left

        // Progress uses the left edge over the travel range, so the example above peaks at 1.
        val range = width - flCover.width
        // If the cover is as wide as the layout or wider, range is 0 or less and progress is 0;
        // otherwise left 150 over range 300 gives 0.5.
        val relativeX = (if (range > 0) left / range else 0f).let { if (it < 0) 0f else it }
        val postion = if (relativeX > 1f) 1f else relativeX
        ivCover.setImageDrawable(null)  // 先置空封面图片

        onProgressChanged?.invoke(postion)
    }

    /**
     * 给外部调用，更新封面图片
     */
    fun setCoverBitmap(bitmap: Bitmap) {
        ivCover.setImageBitmap(bitmap)
    }
}
