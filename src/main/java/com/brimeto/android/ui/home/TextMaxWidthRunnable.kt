/*
 * Shrinks a multi-line TextView to the width of its widest laid-out line plus its total start and
 * end padding; it returns early without a TextView or a layout.
 */
package com.brimeto.android.ui.home

import android.view.View
import android.widget.TextView
import kotlin.math.roundToInt

class TextMaxWidthRunnable(private val view: View) : Runnable {
    override fun run() {
        val textView = view as? TextView ?: return
        val layout = textView.layout ?: return
        if (layout.lineCount > 1) {
            var maxLineWidth: Float = layout.getLineMax(0)

            for (i in 1 until layout.lineCount) {
                maxLineWidth = maxLineWidth.coerceAtLeast(layout.getLineMax(i))
            }

            if (maxLineWidth > 0){
                // For example, lines of 120.4 and 98 px with 8 px padding on each side give a
                // width of 120 + 16 = 136.
                textView.width = maxLineWidth.roundToInt() + textView.totalPaddingStart + textView.totalPaddingEnd
            }

        }
    }
}
