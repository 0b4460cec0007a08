/*
 * Draws a configurable shadow behind a host view by stacking a shadow drawable and an optional
 * background drawable in one layer drawable. initAttrs reads styled attributes into the shared
 * shadow spec, sets the view's padding and builds the layer. The host must call initAttrs first,
 * because onSizeChanged, drawableStateChanged and onDraw act only once the layer exists. Each
 * update method changes the spec through the drawable and then invalidates the view, and the
 * methods that change radius or offset also recompute the padding. The drawable's callback passes
 * its own invalidations on to the view.
 */
package com.pelralio.shadows

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import com.brimeto.android.R
import unnamed.DimensionAnnotation
import unnamed.ShadowAbility
import unnamed.ShadowDrawable2
import unnamed.ShadowEditor
import unnamed.ShadowSpec
import unnamed.scaleRadius

class ShadowAbilityImpl(override val view: View) : ShadowAbility, ShadowEditor {
    /**
     * Stays null until initAttrs runs, so the lifecycle hooks below use safe calls and do nothing
     * before then.
     */
    private var shadowLayer: LayerDrawable? = null

    /**
     * Created during construction, because the shadowSpec initializer reads it; the NONE mode
     * skips locking, so access is expected from one thread.
     */
    private val shadowDrawable: ShadowDrawable2 by lazy(LazyThreadSafetyMode.NONE) {
        ShadowDrawable2(ShadowSpec()).apply {
            // Only invalidation is forwarded to the view; schedule and unschedule requests are
            // ignored, so timed drawable updates never run.
            callback = object : Drawable.Callback {
                override fun invalidateDrawable(who: Drawable) {
                    view.invalidate()
                }

                override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                }

                override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                }
            }
        }
    }
    private var includeShadowPadding: Boolean = true
    /**
     * Holds the same object the drawable uses, so edits made through update are visible here.
     */
    override val shadowSpec: ShadowSpec = shadowDrawable.shadowSpec

    override fun initAttrs(attrs: AttributeSet?) {
        val typedArray =
            view.context.obtainStyledAttributes(attrs, R.styleable.ShadowViews, 0, 0)
        try {
            // Missing attributes fall back to 0 for every dimension and to black for the color.
            val shadowRadius = typedArray.getDimension(R.styleable.ShadowViews_shadow_radius, 0.0f)
            val dX = typedArray.getDimension(R.styleable.ShadowViews_shadow_dx, 0.0f)
            val dY = typedArray.getDimension(R.styleable.ShadowViews_shadow_dy, 0.0f)
            val corners = typedArray.getDimension(R.styleable.ShadowViews_shadow_corner, 0.0f)
            val cornerTL = typedArray.getDimension(R.styleable.ShadowViews_shadow_corner_tl, 0.0f)
            val cornerTR = typedArray.getDimension(R.styleable.ShadowViews_shadow_corner_tr, 0.0f)
            val cornerBL = typedArray.getDimension(R.styleable.ShadowViews_shadow_corner_bl, 0.0f)
            val cornerBR = typedArray.getDimension(R.styleable.ShadowViews_shadow_corner_br, 0.0f)
            val inset = typedArray.getDimension(R.styleable.ShadowViews_shadow_inset, 0.0f)
            val shadowColor = typedArray.getColor(R.styleable.ShadowViews_shadow_color, Color.BLACK)
            val bgDrawable = typedArray.getDrawable(R.styleable.ShadowViews_shadow_background)
            // Must be read before applyShadowPadding below, which checks this flag.
            includeShadowPadding = typedArray.getBoolean(
                R.styleable.ShadowViews_include_shadow_padding,
                true
            )
            shadowDrawable.update {
                this.shadowColor = shadowColor
                this.shadowRadius = shadowRadius
                shadowDX = dX
                shadowDY = dY
                cornerSize = corners
                cornerSizeTopLeft = cornerTL
                cornerSizeTopRight = cornerTR
                cornerSizeBottomLeft = cornerBL
                cornerSizeBottomRight = cornerBR
                this.inset = inset
            }
            // Runs after the update so the padding reflects the new radius and offset.
            applyShadowPadding(shadowDrawable.shadowSpec)
            // The shadow comes first so the background is drawn on top of it.
            val layers = if (bgDrawable != null) {
                arrayOf(shadowDrawable, bgDrawable)
            } else {
                arrayOf(shadowDrawable)
            }
            shadowLayer = LayerDrawable(layers)
        } finally {
            // Runs even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Bounds are the view minus its padding; for example, a width of 100 with left and right
        // padding of 10 gives horizontal bounds from 10 to 90.
        shadowLayer?.setBounds(
            view.paddingLeft,
            view.paddingTop,
            view.width - view.paddingRight,
            view.height - view.paddingBottom
        )
    }

    override fun drawableStateChanged() {
        shadowLayer?.setState(view.drawableState)
    }

    override fun onDraw(canvas: Canvas) {
        shadowLayer?.draw(canvas)
    }

    /**
     * Color does not affect the space the shadow needs, so the padding is not recomputed.
     */
    override fun updateShadowColor(shadowColor: Int) {
        shadowDrawable.update { this.shadowColor = shadowColor }
        view.invalidate()
    }

    /**
     * Sets only the uniform corner size and leaves the per-corner values as they were.
     */
    override fun updateShadowCorners(@DimensionAnnotation cornerSize: Float) {
        shadowDrawable.update { this.cornerSize = cornerSize }
        view.invalidate()
    }

    override fun updateShadowCorners(
        @DimensionAnnotation tl: Float,
        @DimensionAnnotation tr: Float,
        @DimensionAnnotation bl: Float,
        @DimensionAnnotation br: Float
    ) {
        shadowDrawable.update {
            cornerSizeTopLeft = tl
            cornerSizeTopRight = tr
            cornerSizeBottomLeft = bl
            cornerSizeBottomRight = br
        }
        view.invalidate()
    }

    override fun updateShadowOffset(dx: Float, dy: Float) {
        shadowDrawable.update {
            shadowDX = dx
            shadowDY = dy
        }
        applyShadowPadding(shadowDrawable.shadowSpec)
        view.invalidate()
    }

    override fun updateShadowRadius(@DimensionAnnotation shadowRadius: Float) {
        shadowDrawable.update { this.shadowRadius = shadowRadius }
        applyShadowPadding(shadowDrawable.shadowSpec)
        view.invalidate()
    }

    override fun updateShadowOffsetX(dx: Float) {
        shadowDrawable.update { shadowDX = dx }
        applyShadowPadding(shadowDrawable.shadowSpec)
        view.invalidate()
    }

    override fun updateShadowOffsetY(dy: Float) {
        shadowDrawable.update { shadowDY = dy }
        applyShadowPadding(shadowDrawable.shadowSpec)
        view.invalidate()
    }

    /**
     * The block may change any field, so the padding is always recomputed afterward.
     */
    override fun updateShadow(update: ShadowSpec.() -> Unit) {
        shadowDrawable.update(update)
        applyShadowPadding(shadowDrawable.shadowSpec)
        view.invalidate()
    }

    // Reserves room around the content so the shadow is not clipped.
    private fun applyShadowPadding(shadowSpec: ShadowSpec) {
        // When the flag is false, padding set elsewhere is left untouched and no update changes
        // it.
        if (includeShadowPadding) {
            // The offset is added on both opposite sides, so the content stays centered. If
            // scaleRadius gives 2.0, padding is 6; a shadowDX of -4.5 truncates to 4, so left and
            // right are each 10.
            val padding = (scaleRadius(shadowSpec.shadowRadius) * 3).toInt()
            val pdx = abs(shadowSpec.shadowDX).toInt()
            val pdy = abs(shadowSpec.shadowDY).toInt()
            view.setPadding(padding + pdx, padding + pdy, padding + pdx, padding + pdy)
        }
    }
}
