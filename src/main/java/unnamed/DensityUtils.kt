/*
 * Forwards every call to DensityUtils2 and offers the same conversions under several names.
 * Nothing is cached here, so each call reads the current display metrics through DensityUtils2.
 */
package unnamed

/** dp and sp to pixels, and the window width, as DensityUtils2 works them out. */
object DensityUtils {

    /**
     * Given the Java name screenWidthValue so that its getter does not clash with the static
     * getScreenWidth().
     */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int
        get() = DensityUtils2.getScreenWidth()

    /**
     * Rounds to the nearest pixel. For example, at density 1.5, 3dp gives 4.5 + 0.5 = 5.0, which
     * becomes 5.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils2.dp2px(dp)

    @JvmStatic
    fun dp(dp: Float): Int = DensityUtils2.dp2px(dp)

    /**
     * Returns an unrounded float that also scales with the user's font size, unlike the dp
     * methods.
     */
    @JvmStatic
    fun spToPx(sp: Float): Float = DensityUtils2.sp2px(sp)

    @JvmStatic
    fun getScreenWidth(): Int = DensityUtils2.getScreenWidth()

    @JvmStatic
    fun screenWidth(): Int = DensityUtils2.getScreenWidth()

    @JvmStatic
    fun getWindowWidth(): Int = DensityUtils2.getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = DensityUtils2.getScreenHeight()
}
