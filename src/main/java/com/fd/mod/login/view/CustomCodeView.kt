/*
 * Draws a code input as a row of rounded boxes in place of the normal EditText rendering.
 * onMeasure sizes the view to fit maxLenght boxes. Each onDraw reads the current text length, then
 * paints boxes and characters either from the left or, when isReverse is set, mirrored from the
 * right edge. The box at the last typed position, or the first box when empty, gets an outline,
 * and its character is drawn in the focus colour. On construction the view takes focus and posts a
 * request to show the soft keyboard.
 */
package com.fd.mod.login.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import unnamed.DensityUtils2

class CustomCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Sets the box count used for drawing, width measurement and isFull.
     */
    val maxLenght = 4
    var rect = RectF()
    /**
     * Boxes are square, 50dp on each side, with 16dp gaps between them.
     */
    val itemWidth = dpToPx(50f)
    val itemHeight = itemWidth
    val itemPadding = dpToPx(16f)
    val strokeWidth = dpToPx(.5f)

    val rectRadius = dpToPx(3f)
    val mRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mRectFocusPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val colorFocus = Color.parseColor("#FF9E00")
    val colorBg = Color.parseColor("#fff5f5f5")

    var mTextRect = Rect()
    var mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mTextFocusPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // When set, boxes and characters are laid out from the right edge
    var isReverse = false


    val inputManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    init {
        requestFocus()

        mRectPaint.color = colorBg
        mRectPaint.style = Paint.Style.FILL

        mRectFocusPaint.color = colorFocus
        mRectFocusPaint.style = Paint.Style.STROKE
        mRectFocusPaint.strokeWidth = strokeWidth

        // The text paint copies the colour and size the EditText got from its attributes, so XML
        // textColor and textSize still apply; the focus paint takes only the size.
        mTextPaint.color = currentTextColor
        mTextPaint.textSize = textSize
        mTextFocusPaint.textSize = textSize
        mTextFocusPaint.color = colorFocus
        // The keyboard request is posted, so it runs from the view's message queue after
        // construction rather than inside the constructor.
        post { inputManager.showSoftInput(this, InputMethodManager.SHOW_FORCED) }
    }

    fun dpToPx(dp: Float): Float {
        return DensityUtils2.dp2px(dp).toFloat()
    }

    fun drawLeftBoxes(canvas: Canvas, length: Int) {
        for (i in 0 until maxLenght) {
            // Box i starts at paddingLeft + i*(itemWidth+itemPadding) + strokeWidth, e.g. box 2
            // starts 132dp plus padding and half a dp in; the single rect field is reused for
            // every box.
            rect.left = paddingLeft.toFloat() + i * (itemWidth + itemPadding) + strokeWidth
            rect.top = paddingTop.toFloat() + strokeWidth
            rect.bottom = rect.top + itemHeight
            rect.right = rect.left + itemWidth
            canvas.drawRoundRect(rect, rectRadius, rectRadius, mRectPaint)
            // Outlines the last filled box: length 3 outlines box 2, length 0 outlines box 0, and
            // a full code keeps box 3 outlined.
            if (i == length - 1 || (length == 0 && i == 0)) {
                canvas.drawRoundRect(rect, rectRadius, rectRadius, mRectFocusPaint)
            }
        }
    }

    fun drawRightBoxes(canvas: Canvas, length: Int) {
        for (i in 0 until maxLenght) {
            // Box 0 sits at the right edge and each higher index moves left by
            // itemWidth+itemPadding, so characters fill from right to left.
            rect.left = width - paddingRight - itemWidth - i * (itemWidth + itemPadding) - strokeWidth
            rect.top = paddingTop.toFloat() + strokeWidth
            rect.bottom = rect.top + itemHeight
            rect.right = rect.left + itemWidth
            canvas.drawRoundRect(rect, rectRadius, rectRadius, mRectPaint)
            if (i == 0 && length == 0 || i == length - 1) {
                canvas.drawRoundRect(rect, rectRadius, rectRadius, mRectFocusPaint)
            }
        }
    }

    fun drawLeftText(canvas: Canvas, length: Int) {
        if (length == 0) return
        for (i in 0 until length) {
            // text is non-null here because length came from it and is above zero.
            val center = text!![i].toString()
            mTextRect.setEmpty()
            mTextPaint.getTextBounds(center, 0, center.length, mTextRect)
            val x = paddingLeft + i * (itemWidth + itemPadding) + (itemWidth - mTextRect.width()) / 2
            // Centres the glyph vertically: for a 20px glyph in a 150px box, the baseline is
            // paddingTop + 150 - 65, i.e. paddingTop + 85, so a glyph resting on it spans 65..85.
            val y = paddingTop + itemWidth - (itemHeight - mTextRect.height()) / 2
            // Only the newest character uses the focus paint, matching the outlined box.
            if (i == length - 1) {
                canvas.drawText(center, x, y, mTextFocusPaint)
            } else {
                canvas.drawText(center, x, y, mTextPaint)
            }
        }
    }

    fun drawRightText(canvas: Canvas, length: Int) {
        if (length == 0) return

        for (i in 0 until length) {
            val center = text!![i].toString()
            mTextRect.setEmpty()
            mTextPaint.getTextBounds(center, 0, center.length, mTextRect)
            // Mirrors drawLeftText, with character i centred in the box counted i places from the
            // right edge.
            val x = width - paddingRight - itemWidth - i * (itemWidth + itemPadding) + (itemWidth - mTextRect.width()) / 2
            val y = paddingTop + itemWidth - (itemHeight - mTextRect.height()) / 2
            if (i == length - 1) {
                canvas.drawText(center, x, y, mTextFocusPaint)
            } else {
                canvas.drawText(center, x, y, mTextPaint)
            }
        }
    }

    fun isFull(): Boolean {
        // Returns true only at exactly maxLenght characters.
        return text != null && text!!.length == maxLenght
    }

    /**
     * super.onDraw is not called, so the EditText's own text and cursor never appear; everything
     * visible comes from these helpers.
     */
    override fun onDraw(canvas: Canvas) {
        val length = text?.length ?: 0
        if (isReverse) {
            drawRightBoxes(canvas, length)
            drawRightText(canvas, length)
        } else {
            drawLeftBoxes(canvas, length)
            drawLeftText(canvas, length)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes an exact width as given; otherwise the width fits the row exactly: 4 boxes of
        // 50dp, 3 gaps of 16dp and a stroke on each side, giving 249dp.
        val width: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> (strokeWidth * 2 + ((maxLenght - 1) * (itemWidth + itemPadding)) + itemWidth).toInt()
            else -> 0
        }
        // Height always equals one box plus a stroke on each edge (51dp), whatever
        // heightMeasureSpec requests.
        val height: Int = (itemHeight + strokeWidth * 2).toInt()
        setMeasuredDimension(width, height)
    }

}
