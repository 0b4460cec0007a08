/*
 * Packs two Ints, or the raw bits of two Floats, into one Long, with the first value in the high
 * half.
 */
package unnamed

inline fun packInts(val1:Int, val2:Int):Long {
    // The mask stops sign extension of a negative second value from overwriting the high half.
    return val1.toLong() shl 32 or (val2.toLong() and 0xFFFFFFFFL)
}


inline fun packFloats(val1: Float, val2: Float): Long {
    return packInts(java.lang.Float.floatToRawIntBits(val1), java.lang.Float.floatToRawIntBits(val2))
}
