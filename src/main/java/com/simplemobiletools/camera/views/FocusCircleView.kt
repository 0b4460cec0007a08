/*
 * Draws a stroked circle at the last focus point and hides it half a second after the latest call
 * to showFocusAt. That method stores the point, shows the circle and restarts the hide timer;
 * onDraw paints the circle only while isCircleShown is set.
 */
package com.simplemobiletools.camera.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.view.ViewGroup
import unnamed.AppResources
import unnamed.ContextColorCompat

class FocusCircleView(context: Context) : ViewGroup(context) {
    private var focusX = 0f
    private var focusY = 0f
    var isCircleShown = false
    private val radius = 50f
    private val hideDelay = 500L
    private var handler = Handler()
    private var paint = Paint().apply {
        style = Paint.Style.STROKE
        color = ContextColorCompat.getColor(context, AppResources.color.color_primary)
        strokeWidth = 2f
    }

    init {
        // ViewGroup skips onDraw by default, so drawing must be enabled here.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    fun showFocusAt(x: Float, y: Float) {
        focusX = x
        focusY = y
        setCircleVisible(true)

        // Clearing pending callbacks first lets repeated taps extend the display, instead of an
        // older timer hiding the newest circle.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            hideFocusCircle@{
                setCircleVisible(false)
            },
            hideDelay
        )
    }

    fun setCircleVisible(isVisible: Boolean) {
        isCircleShown = isVisible
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isCircleShown) {
            canvas.drawCircle(focusX, focusY, radius, paint)
        }
    }

    fun setStrokeColor(color: Int) {
        // There is no invalidate here, so the new color shows on the next redraw.
        paint.color = color
    }
}
