package unnamed

/** The item detail header's width:height ratio on its 390 design width, from a picture's size. */
object ImageRatio {

    private const val DESIGN_WIDTH = 390

    /** (390, the height at 390 wide); a size that is not positive gives the square (390, 390). */
    @JvmStatic
    fun calcRatio(width: Int, height: Int): Pair<Int, Int> {
        if (width <= 0 || height <= 0) return Pair(DESIGN_WIDTH, DESIGN_WIDTH)
        return Pair(DESIGN_WIDTH, Math.round(DESIGN_WIDTH * height.toFloat() / width))
    }
}
