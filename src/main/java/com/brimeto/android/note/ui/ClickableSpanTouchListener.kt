/*
 * Records the time of each ACTION_DOWN, then on a quick ACTION_UP turns the touch point into a
 * character offset in the text layout and fires the first ClickableSpan found there. It must be
 * attached only to a TextView, or the cast throws.
 */
package com.brimeto.android.note.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Forwards short taps on a [TextView] to the [ClickableSpan] under the touch point.
 */
class ClickableSpanTouchListener : View.OnTouchListener {

    /**
     * Stays 0 until the first press, so an UP with no prior DOWN measures as very long and is
     * ignored.
     */
    private var downTime: Long = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
        }
        val widget = v as TextView
        val text = widget.text
        if (text.isNotEmpty() && text is Spanned && action == MotionEvent.ACTION_UP) {
            val d = System.currentTimeMillis() - downTime
            // presses held longer than 300 ms are not treated as clicks
            if (d > 300) {
                return false
            }
            var x = event.x
            var y = event.y
            // Padding and scroll convert view coordinates into layout coordinates, e.g. x 50, left
            // padding 10 and scrollX 0 give 40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val end = off

            // An empty range from off to off returns the spans that cover that offset.
            val link = text.getSpans(off, end, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                link[0].onClick(widget)
                return true
            }
        }
        // Returning false lets the TextView handle the event itself as usual.
        return false
    }
}
