/*
 * Text view with weight 500 that, on the first measure with a positive content width, makes itself
 * INVISIBLE (keeping its space) if its text would not fit on one line. The isChecked flag limits
 * this to one check per instance, so later text or width changes neither hide nor show it again.
 */
package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.LogUtils
import unnamed.setTextWeight

class WallQueryTipView : AppCompatTextView {
    private var isChecked = false

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setTextWeight(this, 500, true)
    }

    // Hides the tip once if its text does not fit into the available width
    private fun checkAndAdjust(availableWidth: Int) {
        if(isChecked) {
            return
        }
        val text = text.toString()
        if(text.isEmpty()) {
            isChecked = true
            return
        }
        // Measures the text as one line with the current paint, ignoring wrapping.
        val textWidth = paint.measureText(text)
        LogUtils.d(TAG, "textWidth = $textWidth , availableWidth = $availableWidth")
        if(textWidth > availableWidth) {
            visibility = INVISIBLE
        }
        isChecked = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Content width is the spec size minus start and end padding; zero or less skips the
        // check, e.g. an unspecified pass with size 0.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        LogUtils.d(TAG, "onMeasure, availableWidth = $widthSize")
        if(widthSize > 0) {
            checkAndAdjust(widthSize)
        }
    }

    companion object {
        const val TAG = "WallQueryTipView"
    }
}
