package unnamed

/** A width and a height in doubles, which SizeUtilsKt reads as width and height. */
data class Size2(val w: Double, val h: Double)
