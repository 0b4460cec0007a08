/*
 * Reads and writes the size and margins of one view through its margin layout params. The
 * constructor keeps the view and its existing params object, and sets the gravity noted below when
 * those params are LinearLayout params. Each setter changes that shared params object and then
 * reassigns it to the view, which is what asks the view to lay out again. Width and height setters
 * pass floats through DensityUtils2.toPx, while margin setters store their ints as given.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

public class LayoutParamsWrapper(viewWrapper: View) {

    val layoutParams: ViewGroup.MarginLayoutParams
    val view: View

    /**
     * Returns the raw params value, so it can be MATCH_PARENT or WRAP_CONTENT rather than a
     * measured size.
     */
    fun getHeight(): Int {
        return this.layoutParams.height
    }

    fun getBottomMargin(): Int {
        return this.layoutParams.bottomMargin
    }

    fun getLeftMargin(): Int {
        return this.layoutParams.leftMargin
    }

    fun getRightMargin(): Int {
        return this.layoutParams.rightMargin
    }

    fun getTopMargin(): Int {
        return this.layoutParams.topMargin
    }

    fun getWidth(): Int {
        return this.layoutParams.width
    }

    fun setHeight(height: Float) {
        this.layoutParams.height = DensityUtils2.toPx(height)
        this.view.layoutParams = this.layoutParams
    }

    fun setBottomMargin(margin: Int) {
        this.layoutParams.bottomMargin = margin
        this.view.layoutParams = this.layoutParams
    }

    fun setLeftMargin(margin: Int) {
        this.layoutParams.leftMargin = margin
        this.view.layoutParams = this.layoutParams
    }

    fun setRightMargin(margin: Int) {
        this.layoutParams.rightMargin = margin
        this.view.layoutParams = this.layoutParams
    }

    fun setTopMargin(margin: Int) {
        this.layoutParams.topMargin = margin
        this.view.layoutParams = this.layoutParams
    }

    fun setWidth(width: Float) {
        this.layoutParams.width = DensityUtils2.toPx(width)
        this.view.layoutParams = this.layoutParams
    }

    init {
        this.view = viewWrapper
        // The view must already have MarginLayoutParams; null or any other params type makes this
        // cast throw.
        this.layoutParams = viewWrapper.layoutParams as ViewGroup.MarginLayoutParams
        if (this.layoutParams is LinearLayout.LayoutParams) {
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            // Gravity.START
            layoutParams.gravity = 8388611
        }
    }
}
