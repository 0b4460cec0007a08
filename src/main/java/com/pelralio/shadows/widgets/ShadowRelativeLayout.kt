/*
 * Draws a shadow behind a RelativeLayout's children by handing all shadow work to a
 * ShadowAbilityImpl created with this view. Every constructor chains to the four-argument one,
 * which loads the XML attributes into the helper and then keeps a reference to the helper's spec.
 * Shadow setters forward straight to the helper, while the draw, size and state hooks call it
 * alongside the framework's own handling.
 */
package com.pelralio.shadows.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.pelralio.shadows.ShadowAbilityImpl
import unnamed.ApiEntry
import unnamed.ShadowEditor
import unnamed.ShadowSpec

class ShadowRelativeLayout : RelativeLayout, ShadowEditor {

    @JvmField
    val shadowAbility: ShadowAbilityImpl = ShadowAbilityImpl(this)

    override val shadowSpec: ShadowSpec

    @ApiEntry
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        shadowAbility.loadAttributes(attrs)
        // Read the spec only after the attributes have been applied
        shadowSpec = shadowAbility.shadowSpec
    }

    /**
     * Missing style arguments become 0, meaning no default style attribute or resource.
     */
    @ApiEntry
    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(
            context,
            attrs,
            0,
            0
    )

    @ApiEntry
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : this(
            context,
            attrs,
            defStyleAttr,
            0
    )

    @ApiEntry
    constructor(
            context: Context
    ) : this(
            context,
            null,
            0,
            0
    )

    override fun offsetShadow(dx: Float, dy: Float) {
        shadowAbility.offsetShadow(dx, dy)
    }

    override fun setShadowColor(shadowColor: Int) {
        shadowAbility.setShadowColor(shadowColor)
    }

    override fun setCornerSize(cornerSize: Float) {
        shadowAbility.setCornerSize(cornerSize)
    }

    override fun setCornerSizes(tl: Float, tr: Float, bl: Float, br: Float) {
        shadowAbility.setCornerSizes(tl, tr, bl, br)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The shadow is painted first so the children draw over it; swapping these lines would
        // cover the children.
        shadowAbility.drawShadow(canvas)
        super.dispatchDraw(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs after super, so the helper sees the view's already-updated drawable state.
        shadowAbility.onDrawableStateChanged()
    }

    override fun setShadowRadius(shadowRadius: Float) {
        shadowAbility.setShadowRadius(shadowRadius)
    }

    override fun setShadowDx(dx: Float) {
        shadowAbility.setShadowDx(dx)
    }

    override fun setShadowDy(dy: Float) {
        shadowAbility.setShadowDy(dy)
    }

    override fun updateShadowSpec(update: ShadowSpec.() -> Unit) {
        shadowAbility.updateShadowSpec(update)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forwarded after super so the helper works from the new width and height.
        shadowAbility.onSizeChanged(w, h, oldw, oldh)
    }
}
