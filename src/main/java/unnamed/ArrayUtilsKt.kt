package unnamed

@JvmField
val EMPTY_INTS: IntArray = intArrayOf()

@JvmField
val EMPTY_LONGS: LongArray = longArrayOf()

@JvmField
val EMPTY_OBJECTS: Array<Any> = emptyArray()

/**
 * Returns the smallest size of the form `2^i - 12` (4 <= i < 32) that is at least `need`,
 * or `need` itself if there is none.
 */
fun idealByteArraySize(need: Int): Int {
    // Example: need 20 gives 2^5 - 12 = 20; need 21 gives 2^6 - 12 = 52.
    for (i in 4 until 32) if (need <= (1 shl i) - 12) return (1 shl i) - 12

    return need
}

/**
 * Returns an int array size >= need, derived from [idealByteArraySize].
 */
fun idealIntArraySize(need: Int): Int {
    // Example: need 6 gives 24 bytes, rounded to 52, then 52 / 4 = 13.
    return idealByteArraySize(need * 4) / 4
}

/**
 * Returns a long array size >= need, derived from [idealByteArraySize].
 */
fun idealLongArraySize(need: Int): Int {
    return idealByteArraySize(need * 8) / 8
}

fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        // Infix ushr binds looser than +, so this is (lo + hi) ushr 1, and the unsigned shift
        // keeps it non-negative.
        val mid = lo + hi ushr 1
        val midVal = array[mid]

        when {
            midVal < value -> lo = mid + 1
            midVal > value -> hi = mid - 1
            else -> return mid
        }
    }

    // When not found, returns the bitwise complement of the insertion point. The first size
    // elements must be sorted ascending.
    return lo.inv()
}

fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val midVal = array[mid]

        when {
            midVal < value -> lo = mid + 1
            midVal > value -> hi = mid - 1
            else -> return mid
        }
    }

    return lo.inv()
}

infix fun Any?.equalObjects(other: Any?): Boolean {
    return this == other
}
