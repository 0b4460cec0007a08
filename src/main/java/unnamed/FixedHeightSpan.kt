/*
 * Forces each line under this span to the height lineHeight by rewriting the font metrics in
 * chooseHeight. The ascent/descent pair and then the top/bottom pair are each either clamped or
 * padded evenly around the text so their spread meets that height.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan

class FixedHeightSpan : LineHeightSpan {
    private val lineHeight = DensityUtils2.dpToPx(10)

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val originHeight = fm.descent - fm.ascent
        // descent 超过指定高度
        if (fm.descent > lineHeight) {
            fm.ascent += lineHeight - fm.descent
            fm.descent = lineHeight
        } else if (fm.descent + fm.ascent > lineHeight) {
            //原始高度超出高度，则减小ascent保证高度为指定高度
            fm.ascent = fm.descent - lineHeight
        } else {
            //原始高度小于指定高度
            val spacing = (lineHeight - originHeight) / 2
            // The padding is split by integer division. If lineHeight is 30, ascent is -20 and
            // descent is 5, then spacing is (30 - 25) / 2 = 2. That gives descent 7 and ascent
            // -22, so the odd pixel is dropped.
            fm.descent = fm.descent + spacing
            fm.ascent = fm.ascent - spacing
        }

        // bottom 超过指定高度
        if (fm.bottom > lineHeight) {
            fm.top += lineHeight - fm.bottom
            fm.bottom = lineHeight
        } else if (fm.bottom + fm.top > lineHeight) {
            //原始高度超出高度，则减小top保证高度为指定高度
            fm.top = fm.bottom - lineHeight
        } else {
            //原始高度小于指定高度
            val spacing = (lineHeight - (fm.bottom - fm.top)) / 2
            fm.bottom = fm.bottom + spacing
            fm.top = fm.top - spacing
        }
    }
}
