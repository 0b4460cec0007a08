/*
 * Gives the screen width and height in pixels, each read from DensityUtils2. Every other method
 * here is an alias of getScreenWidth or getScreenHeight.
 */
package unnamed

/** The screen's size in pixels, as DensityUtils2 reads it. */
object ScreenUtils2 {

    @JvmStatic
    fun getScreenWidth(): Int = DensityUtils2.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = DensityUtils2.getScreenHeight()

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun width(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    /**
     * Returns the height only.
     */
    @JvmStatic
    fun screenSize(): Int = getScreenHeight()
}
