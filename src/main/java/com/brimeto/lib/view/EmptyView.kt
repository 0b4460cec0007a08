/*
 * A RelativeLayout that inflates layout_empty and switches between three states: empty (cl_empty,
 * with an optional tv_action button), retry (cl_retry, with tv_retry text and a tv_refresh button)
 * and waiting (iv_waiting with its frame animation), or hides itself. Each show method makes this
 * view visible, hides the other groups and starts or stops the animation. The emptyImage and
 * emptyText attributes seed the empty text at construction, and the setters restyle the child
 * views later. The retry listener wraps the caller's listener so that a tap switches to waiting
 * first.
 */
package com.brimeto.lib.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import com.brimeto.android.R

/**
 * 空页面View，可自定义未加载和错误的样式
 */
open class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Initializers run in declaration order, so the layout must be inflated here before the next
     * block looks up iv_waiting.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_empty, this)
        ButterKnife.bind(this)
    }

    /**
     * Taken from iv_waiting's drawable, so the cast throws at construction unless the layout gives
     * that ImageView an AnimationDrawable.
     */
    internal var mRotateAnim: AnimationDrawable

    init {
        mRotateAnim = findViewById<ImageView>(R.id.iv_waiting)!!.drawable as AnimationDrawable
        // The TypedArray is recycled right after reading, so both values are copied out first.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0)
        val emptyImageDrawable = attr.getDrawable(R.styleable.EmptyView_emptyImage)
        val emptyText = attr.getString(R.styleable.EmptyView_emptyText)
        attr.recycle()

        emptyImageDrawable?.apply {
            // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are
            // sized to its minimum size here; the top slot puts the image above the text.
            setBounds(0, 0, minimumWidth, minimumHeight)
            findViewById<TextView>(R.id.tv_empty)!!.run {
                setCompoundDrawablesRelative(null, emptyImageDrawable, null, null)
            }
        }

        // When the emptyText attribute is absent, getString returns null and the text is left
        // empty.
        findViewById<TextView>(R.id.tv_empty)!!.run {
            text = emptyText
        }
    }

    /**
     * True whenever this view is visible, whichever state is showing.
     */
    val isShow: Boolean
        get() = visibility == VISIBLE

    fun showEmpty() {
        visibility = VISIBLE

        findViewById<ImageView>(R.id.iv_waiting)!!.apply {
            visibility = GONE
        }
        findViewById<ConstraintLayout>(R.id.cl_retry)!!.apply {
            visibility = GONE
        }
        findViewById<ConstraintLayout>(R.id.cl_empty)!!.apply {
            visibility = VISIBLE
        }
        // The button follows its current text: null or empty hides it, so call setButtonText or
        // setActionButton before showEmpty for it to appear.
        findViewById<TextView>(R.id.tv_action)!!.run {
            if (!TextUtils.isEmpty(text)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        mRotateAnim.stop()
    }

    fun setEmptyText(text: String) {
        findViewById<TextView>(R.id.tv_empty)!!.run {
            this.text = text
        }
    }

    fun setEmptyDrawable(drawable: Drawable?) {
        // A null drawable leaves the current image in place.
        if (drawable == null) return
        drawable.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
            findViewById<TextView>(R.id.tv_empty)!!.run {
                setCompoundDrawablesRelative(null, drawable, null, null)
            }
        }
    }

    /**
     * Keeps the button's existing color and background; only the text and listener change.
     */
    fun setActionButton(text: String?, listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_action)!!.run {
            this.text = text
            setOnClickListener(listener)
        }
    }

    fun setActionButton(
        text: String, textColor: Int, bgResId: Int, listener: View.OnClickListener
    ) {
        findViewById<TextView>(R.id.tv_action)!!.run {
            this.text = text
            setTextColor(textColor)
            setBackgroundResource(bgResId)
            setOnClickListener(listener)
        }
    }

    /** The text of the retry state, above its refresh button. */
    fun setErrorText(text: String?) {
        findViewById<TextView>(R.id.tv_retry)!!.text = text
    }

    fun setErrorDrawable(drawable: Drawable?) {
        if (drawable == null) return
        drawable.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
            findViewById<TextView>(R.id.tv_retry)!!.run {
                setCompoundDrawablesRelative(null, drawable, null, null)
            }
        }
    }

    /**
     * Any earlier listener on tv_refresh is replaced. The waiting state is shown before the
     * callback, so the callback can move on to showEmpty or showRetry.
     */
    fun setOnRetryListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_refresh)!!.run {
            setOnClickListener {
                showWaiting()
                listener.onClick(it)
            }
        }
    }

    fun showRetry() {
        visibility = VISIBLE

        findViewById<ConstraintLayout>(R.id.cl_empty)!!.apply {
            visibility = GONE
        }
        // The action button is hidden here whatever its text is.
        findViewById<TextView>(R.id.tv_action)!!.run {
            visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_waiting)!!.apply {
            visibility = GONE
        }
        findViewById<ConstraintLayout>(R.id.cl_retry)!!.apply {
            visibility = VISIBLE
        }
        mRotateAnim.stop()
    }

    fun showWaiting() {
        visibility = VISIBLE

        findViewById<ConstraintLayout>(R.id.cl_empty)!!.apply {
            visibility = GONE
        }
        findViewById<TextView>(R.id.tv_action)!!.run {
            visibility = View.GONE
        }
        findViewById<ConstraintLayout>(R.id.cl_retry)!!.apply {
            visibility = GONE
        }
        findViewById<ImageView>(R.id.iv_waiting)!!.apply {
            visibility = VISIBLE
        }
        // Only the waiting state runs the animation; every other state and hide stop it.
        mRotateAnim.start()
    }

    /** The waiting state is showing. */
    fun isLoading(): Boolean = isShow && findViewById<ImageView>(R.id.iv_waiting)!!.visibility == VISIBLE

    /** The retry state's refresh button. */
    val refreshTextView: TextView
        get() = findViewById(R.id.tv_refresh)!!

    /** The retry state's text. */
    val retryTextView: TextView
        get() = findViewById(R.id.tv_retry)!!

    /** The retry state's button text. */
    fun setBtnText(text: String?) {
        // This targets tv_refresh in the retry state, not tv_action as setButtonText does.
        refreshTextView.text = text
    }

    fun setEmptyTextSize(sp: Float) {
        // Uses sp units, so the size scales with the user's font-size setting.
        findViewById<TextView>(R.id.tv_empty)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    fun setEmptyTextPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding values are in pixels.
        findViewById<TextView>(R.id.tv_empty)!!.setPadding(left, top, right, bottom)
    }

    /** The empty state's button (shown by showEmpty once it has a text). */
    fun setButtonText(text: String?) {
        findViewById<TextView>(R.id.tv_action)!!.text = text
    }

    fun setButtonStyle(textColor: Int, bgResId: Int) {
        findViewById<TextView>(R.id.tv_action)!!.run {
            setTextColor(textColor)
            setBackgroundResource(bgResId)
        }
    }

    fun setButtonTextSize(sp: Float) {
        findViewById<TextView>(R.id.tv_action)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    fun setButtonMinWidth(px: Int) {
        findViewById<TextView>(R.id.tv_action)!!.minWidth = px
    }

    fun setButtonTopMargin(px: Int) {
        findViewById<TextView>(R.id.tv_action)!!.run {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = px
                layoutParams = it
            }
        }
    }

    fun setButtonFontWeight(weight: Int, italic: Boolean) {
        findViewById<TextView>(R.id.tv_action)!!.run {
            // Built from the current typeface; this Typeface.create overload needs API level 28
            // and a weight from 1 to 1000.
            typeface = Typeface.create(typeface, weight, italic)
        }
    }

    fun setOnButtonClickListener(listener: View.OnClickListener) {
        // Replaces any listener set through setActionButton.
        findViewById<TextView>(R.id.tv_action)!!.setOnClickListener(listener)
    }

    fun hide() {
        // The child groups keep their visibility, so the next show method resets them.
        visibility = GONE
        mRotateAnim.stop()
    }
}
