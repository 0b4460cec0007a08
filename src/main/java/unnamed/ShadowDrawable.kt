/*
 * Wraps another drawable and draws it inside configurable insets, with an optional blurred shadow
 * built from its alpha mask. The constructor reads color, offset and blur radius from a style. If
 * the blur radius or shadow alpha is zero, the shadow paint's alpha is set to 0 and draw paints
 * the content directly. Otherwise draw renders the content into a scratch bitmap, blurs its alpha
 * into a buffer the size of the combined area, draws the content on top and copies that buffer to
 * the canvas. Alpha, tint, state and color filter calls go to the wrapped drawable.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.ceil
import kotlin.math.roundToInt

class ShadowDrawable(
    context: Context, private val content: Drawable,
    @StyleResId styleResId: Int,
) : Drawable() {
    private var leftInset = 0
    private var topInset = 0
    private var rightInset = 0
    private var bottomInset = 0
    private val shadowPaint: Paint = Paint()
    private val innerBounds = Rect()
    private val drawRect = Rect()
    private val shadowOffsetRect = Rect()
    private val shadowRect = Rect()
    private val blurPaint: Paint = Paint()
    private val srcRect = Rect()
    /**
     * Buffer that is reused across draws; it is recreated only when the combined area grows past
     * its size, and never shrinks.
     */
    private var shadowBitmap: Bitmap? = null
    private var shadowCanvas: Canvas? = null
    private val unionRect = Rect()
    private var shadowColor = 0
    private var shadowDx = 0
    private var shadowDy = 0
    /**
     * Blur radius rounded up to whole pixels, used to grow the shadow area so the blur is not
     * clipped.
     */
    private var shadowRadius = 0

    /**
     * Fails with a null-pointer exception if the resource gives no drawable.
     */
    constructor(context: Context, @DrawableResId drawableRes: Int, @StyleResId styleResId: Int) : this(
        context,
        ContextColorCompat.getDrawable(context, drawableRes)!!,
        styleResId,
    ) {
    }

    init {
        // Forwards the content's invalidation and scheduling to this drawable, so animations and
        // changes in the content repaint the wrapper.
        content.callback = object : Callback {
            override fun invalidateDrawable(drawable: Drawable) {
                invalidateSelf()
            }

            override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
                scheduleSelf(runnable, time)
            }

            override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
                unscheduleSelf(runnable)
            }
        }
        // Style attributes are read only for a nonzero style id.
        if (styleResId != 0) {
            // parse shadow
            val array = context.obtainStyledAttributes(styleResId, UiResIds.StyleableRes.ShadowDrawable)
            // Offsets are read as floats and truncated, so 2.7 becomes 2.
            shadowColor = array.getColor(UiResIds.StyleableRes.ShadowDrawable_android_shadowColor, Color.parseColor("#424242"))
            shadowDx = array.getFloat(UiResIds.StyleableRes.ShadowDrawable_android_shadowDx, 0f).toInt()
            shadowDy = array.getFloat(UiResIds.StyleableRes.ShadowDrawable_android_shadowDy, 0f).toInt()
            val blurRadius = array.getFloat(UiResIds.StyleableRes.ShadowDrawable_android_shadowRadius, 0f).coerceAtLeast(0f)
            // Example: a blur of 2.3 gives a shadowRadius of 3.
            shadowRadius = ceil(blurRadius).toInt()

            val alpha = Color.alpha(shadowColor)
            // The blur filter is set up only when both the radius and the color alpha are
            // positive.
            if (blurRadius > 0f && alpha > 0) {
                val blurStyle = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)

                blurPaint.color = shadowColor
                blurPaint.maskFilter = blurStyle
            } else {
                // An alpha of 0 is how draw detects that there is no shadow.
                blurPaint.alpha = 0
            }
            array.recycle()
        }
        blurPaint.isAntiAlias = true
        blurPaint.isFilterBitmap = true
    }

    /**
     * Start and end are stored as left and right without regard to layout direction.
     */
    fun setInsets(start: Int, top: Int, end: Int, bottom: Int) {
        leftInset = start
        topInset = top
        rightInset = end
        bottomInset = bottom
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        // inner bounds
        innerBounds[bounds.left + leftInset, bounds.top + topInset, bounds.right - rightInset] =
            bounds.bottom - bottomInset
        // Insets that leave no positive width or height draw nothing.
        if (innerBounds.width() <= 0 || innerBounds.height() <= 0) return

        // no shadow
        if (blurPaint.alpha == 0) {
            // The content is drawn straight into the inset area, with no buffering.
            content.bounds = innerBounds
            content.draw(canvas)
            return
        }
        // recycle or create bitmap as content
        var drawBitmap: Bitmap
        // recycle or create canvas to prepare drawable
        var drawCanvas: Canvas
        // Content up to 640 pixels per side reuses one 640x640 bitmap per thread. Larger content
        // gets a new bitmap on every draw.
        if (innerBounds.width() <= MAX_CACHE_SIZE && innerBounds.height() <= MAX_CACHE_SIZE) {
            // drawable size not so large, use pool
            val bufferBitmap = threadBitmap.get()
            if (bufferBitmap == null) {
                drawBitmap = Bitmap.createBitmap(MAX_CACHE_SIZE, MAX_CACHE_SIZE, Bitmap.Config.ARGB_8888)
                threadBitmap.set(drawBitmap)
                threadCanvas.set(Canvas(drawBitmap))
            } else {
                drawBitmap = bufferBitmap
                // The reused bitmap must be cleared, or pixels from an earlier draw would leak
                // into the alpha mask.
                drawBitmap.eraseColor(Color.TRANSPARENT)
            }

            // The canvas is stored together with the bitmap on the same thread, so it is present
            // whenever the bitmap is.
            drawCanvas = threadCanvas.get()!!
        } else {
            drawBitmap = Bitmap.createBitmap(innerBounds.width(), innerBounds.height(), Bitmap.Config.ARGB_8888)
            drawCanvas = Canvas(drawBitmap)
        }

        // draw content to bitmap
        content.setBounds(0, 0, innerBounds.width(), innerBounds.height())
        // The content is drawn at the origin, so only the top-left innerBounds-sized part of a
        // pooled bitmap is used; srcRect below selects just that part.
        content.draw(drawCanvas)

        // get size of shadow
        // shadow offset rect for calculate shadow only
        shadowRect.set(innerBounds)
        // Example: bounds of 0,0,100,100 with insets of 10 give innerBounds of 10,10,90,90. With
        // shadowDx 4 and shadowDy 6 the shadow is at 14,16,94,96.
        shadowRect.offset(shadowDx, shadowDy)
        // save for drawing the shadow
        shadowOffsetRect.set(shadowRect)
        // With a radius of 5 this grows to 9,11,99,101 to cover the blur.
        shadowRect.inset(-shadowRadius, -shadowRadius)
        // result size
        unionRect.set(bounds)
        // Continuing the example, the union is 0,0,100,101, so the output may extend past bounds
        // to hold the shadow.
        unionRect.union(innerBounds)
        unionRect.union(shadowRect)

        // recycle or create bitmap as buffer, and will dispose to canvas
        var shadowBitmap = shadowBitmap
        // The buffer is reused while the union fits inside it, otherwise it is reallocated at the
        // union's size.
        if (shadowBitmap == null || unionRect.width() > shadowBitmap.width || unionRect.height() > shadowBitmap.height) {
            // create
            shadowBitmap = Bitmap.createBitmap(unionRect.width(), unionRect.height(), Bitmap.Config.ARGB_8888)
            this.shadowBitmap = shadowBitmap
            shadowCanvas = Canvas(shadowBitmap)
        } else {
            // recycle
            shadowBitmap.eraseColor(Color.TRANSPARENT)
        }

        // draw shadow to buffer bitmap
        srcRect[0, 0, innerBounds.width()] = innerBounds.height()
        drawRect.set(shadowOffsetRect)
        drawRect.offset(-unionRect.left, -unionRect.top)
        // The alpha mask is drawn with the blur paint, which gives the shadow its color and blur.
        // Positions are moved by the union's origin into buffer space, for example 14,16,94,96 in
        // the example above.
        shadowCanvas!!.drawBitmap(drawBitmap.extractAlpha(), srcRect, drawRect, blurPaint)

        // draw content to buffer bitmap
        drawRect.set(innerBounds)
        drawRect.offset(-unionRect.left, -unionRect.top)
        // The content is drawn after the shadow so that it sits on top of it.
        shadowCanvas!!.drawBitmap(drawBitmap, srcRect, drawRect, shadowPaint)

        // draw buffer
        srcRect[0, 0, unionRect.width()] = unionRect.height()
        drawRect.set(unionRect)
        // Only the union-sized corner of a buffer that may be larger is copied, back at the
        // union's position on the canvas.
        canvas.drawBitmap(shadowBitmap, srcRect, drawRect, shadowPaint)
    }

    override fun setAlpha(alpha: Int) {
        content.alpha = alpha
        if (blurPaint.maskFilter != null) {
            // The content alpha is scaled by the shadow color's own alpha: a shadow alpha of 128
            // with setAlpha(100) gives 50. Setting 0 makes draw skip the shadow.
            blurPaint.alpha = (alpha * (Color.alpha(shadowColor) / 255f)).roundToInt()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        content.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return content.opacity
    }

    override fun setAutoMirrored(mirrored: Boolean) {
        content.setAutoMirrored(mirrored)
    }

    override fun getAlpha(): Int = content.alpha
    override fun getColorFilter(): ColorFilter? = content.colorFilter
    override fun isStateful(): Boolean = content.isStateful
    override fun getState(): IntArray = content.state
    override fun onLevelChange(level: Int): Boolean = content.setLevel(level)
    override fun setState(stateSet: IntArray): Boolean = content.setState(stateSet)
    override fun setTintList(tint: ColorStateList?) = content.setTintList(tint)

    override fun setTintMode(tintMode: PorterDuff.Mode?) = content.setTintMode(tintMode)

    override fun setTint(tintColor: Int) = content.setTint(tintColor)
    /**
     * Intrinsic size adds the insets, so the wrapper reports room for the content plus its padding
     * but not for the shadow.
     */
    override fun getIntrinsicHeight(): Int = content.intrinsicHeight + topInset + bottomInset
    override fun getIntrinsicWidth(): Int = content.intrinsicWidth + leftInset + rightInset

    companion object {
        /**
         * Side length of the per-thread scratch bitmap, which costs 640*640*4 bytes at ARGB_8888.
         */
        const val MAX_CACHE_SIZE = 640
        /**
         * Thread-local, so draws on different threads never share a scratch bitmap.
         */
        private val threadBitmap = ThreadLocal<Bitmap?>()
        private val threadCanvas = ThreadLocal<Canvas?>()
    }
}
