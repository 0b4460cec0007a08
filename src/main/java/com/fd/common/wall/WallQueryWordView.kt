/*
 * Shows a query word in text of weight 500, and hides it when the text is wider than the room
 * inside the padding. Both setText and onMeasure pass the content width to checkAndAdjust. The
 * adjusted flag limits that check to once per distinct text. Setting a different text clears the
 * flag and makes the view visible again, so the next pass with a positive width checks again.
 */
package com.fd.common.wall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.Logger4
import unnamed.setTextWeight

class WallQueryWordView : AppCompatTextView {
    private var lastText: CharSequence? = null
    private var adjusted: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        setTextWeight(this, 500, true)
    }

    /**
     * Measures the whole text on one line with the view's paint. For example, 180px of text with
     * 150px of room makes the view invisible. Empty text is marked adjusted without being
     * measured.
     */
    fun checkAndAdjust(availableWidth: Int) {
        if (adjusted) {
            return
        }
        val actualText = text.toString()
        if (actualText.isEmpty()) {
            adjusted = true
            return
        }
        val textWidth = paint.measureText(actualText)
        Logger4.d(TAG, "textWidth = $textWidth , availableWidth = $availableWidth")
        if (textWidth > availableWidth) {
            // INVISIBLE, not GONE, so the view keeps its place in the layout.
            visibility = View.INVISIBLE
        }
        adjusted = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 测量后宽度已知，再检查一次文本是否放得下
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        Logger4.d(TAG, "onMeasure, availableWidth = $availableWidth")
        if (availableWidth <= 0) {
            return
        }
        checkAndAdjust(availableWidth)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Setting the same text again keeps the earlier result and skips the check.
        if (lastText != text) {
            adjusted = false
            visibility = View.VISIBLE
        }
        lastText = text
        // Before the first layout the width is 0, so this returns early and the check waits for
        // onMeasure.
        val availableWidth = width - paddingStart - paddingEnd
        if (availableWidth <= 0) {
            return
        }
        checkAndAdjust(availableWidth)
    }

    companion object {
        const val TAG = "WallQueryWordView"
    }
}
