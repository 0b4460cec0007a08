package unnamed

/** dp to px by the screen's density (an Int for sizes in whole pixels, a Float for radii and offsets). */
fun dp(value: Int): Int = DensityUtils2.dp2px(value)

fun dp(value: Float): Float = DensityUtils2.dp2px(value).toFloat()

/** The screen's width in px. */
fun screenWidth(): Int = DensityUtils2.screenWidth()
