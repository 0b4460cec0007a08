/*
 * A view's shadow work is split into hooks that the host view forwards (attributes, size, drawable
 * state, drawing) and a set of abstract update calls. The default methods route both the
 * ShadowEditor setters and the second set of hook names onto those abstract members. An
 * implementer therefore writes only the abstract members, and every path ends in the same update
 * code.
 */
package unnamed

import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A view's shadow: read from its attributes, kept in step with its size and state, drawn under its
 * content, and changed through the ShadowEditor calls (which hand on to the update calls).
 */
interface ShadowAbility : ShadowEditor {
    val view: View

    fun initAttrs(attrs: AttributeSet?)

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)

    fun drawableStateChanged()

    fun onDraw(canvas: Canvas)

    fun updateShadowColor(shadowColor: Int)

    fun updateShadowCorners(cornerSize: Float)

    fun updateShadowCorners(tl: Float, tr: Float, bl: Float, br: Float)

    fun updateShadowOffset(dx: Float, dy: Float)

    fun updateShadowRadius(shadowRadius: Float)

    fun updateShadowOffsetX(dx: Float)

    fun updateShadowOffsetY(dy: Float)

    /**
     * Takes a receiver lambda on ShadowSpec, so several shadow fields can be changed in one call;
     * updateShadowSpec forwards here unchanged.
     */
    fun updateShadow(update: ShadowSpec.() -> Unit)

    fun loadAttributes(attrs: AttributeSet?) = initAttrs(attrs)

    fun onDrawableStateChanged() = drawableStateChanged()

    fun drawShadow(canvas: Canvas) = onDraw(canvas)

    override fun updateShadowSpec(update: ShadowSpec.() -> Unit) = updateShadow(update)

    override fun setShadowRadius(shadowRadius: Float) = updateShadowRadius(shadowRadius)

    /**
     * setShadowDx and setShadowDy each move a single axis through its own update call, while
     * offsetShadow sets both axes at once through updateShadowOffset.
     */
    override fun setShadowDx(dx: Float) = updateShadowOffsetX(dx)

    override fun setShadowDy(dy: Float) = updateShadowOffsetY(dy)

    override fun offsetShadow(dx: Float, dy: Float) = updateShadowOffset(dx, dy)

    override fun setShadowColor(shadowColor: Int) = updateShadowColor(shadowColor)

    /**
     * One size goes to the single-value overload; setCornerSizes keeps the tl, tr, bl, br argument
     * order of the four-corner overload.
     */
    override fun setCornerSize(cornerSize: Float) = updateShadowCorners(cornerSize)

    override fun setCornerSizes(tl: Float, tr: Float, bl: Float, br: Float) = updateShadowCorners(tl, tr, bl, br)
}
