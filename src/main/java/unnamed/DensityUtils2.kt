package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue

/** dp and sp to pixels, and the screen size in pixels, from the application's display metrics. */
object DensityUtils2 {

    private val metrics: DisplayMetrics
        get() = AppContext.getContext().resources.displayMetrics

    @get:JvmName("screenHeightValue")
    val screenHeight: Int
        get() = metrics.heightPixels

    @JvmStatic
    fun dp2px(dpValue: Float): Int = (dpValue * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun toPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

    @JvmStatic
    fun spFloat(sp: Float): Float = sp2px(sp)

    /** A font size in sp, in pixels. */
    @JvmStatic
    fun toPixels(sp: Int): Float = sp2px(sp.toFloat())

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun screenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun screenWidthPx(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenWidthInPx(): Int = metrics.widthPixels

    @JvmStatic
    fun getDisplayWidthInPx(): Int = metrics.widthPixels

    /** The screen width in pixels. */
    @JvmStatic
    fun screenWidthPixels(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    /** The scroll over which a page's title bar fades in: 200dp. */
    @JvmStatic
    fun titleBarFadeHeight(): Int = dp2px(200f)
}
