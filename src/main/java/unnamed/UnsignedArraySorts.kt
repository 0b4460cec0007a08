/*
 * In-place quicksort for Long, Byte, Short and Int arrays that orders values by their unsigned
 * meaning, so negative numbers sort after all non-negative ones. Each sort function takes a range
 * whose toIndex is exclusive and passes it on as an inclusive one. Each quickSort partitions that
 * range, then recurses into both sides. The four copies differ only in element type.
 */
package unnamed

/** Partitions part of the array around its middle element, comparing values as unsigned. */
@kotlin.d
internal fun partitionLong(array: LongArray, left: Int, right: Int): Int {
    var i = left
    var j = right
    // The pivot value is kept, not its index, so swaps that move that element do not change the
    // comparisons.
    val pivot = array[(left + right) / 2]

    // Each inner scan stops at a value equal to the pivot or on the wrong side of it. That keeps i
    // and j inside the range.
    while (i <= j) {
        while (array[i].toULong() < pivot.toULong()) i++
        while (array[j].toULong() > pivot.toULong()) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp

            i++
            j--
        }
    }

    // Everything before i is at most the pivot and everything from i on is at least the pivot,
    // compared as unsigned.
    return i
}

/**
 * Byte version: values compare as 0..255, so a byte of -1 counts as 255.
 */
@kotlin.d
internal fun partitionByte(array: ByteArray, left: Int, right: Int): Int {
    var i = left
    var j = right
    val pivot = array[(left + right) / 2]

    while (i <= j) {
        while (array[i].toUByte() < pivot.toUByte()) i++
        while (array[j].toUByte() > pivot.toUByte()) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp

            i++
            j--
        }
    }

    return i
}

@kotlin.d
internal fun partitionShort(array: ShortArray, left: Int, right: Int): Int {
    var i = left
    var j = right
    val pivot = array[(left + right) / 2]

    while (i <= j) {
        while (array[i].toUShort() < pivot.toUShort()) i++
        while (array[j].toUShort() > pivot.toUShort()) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp

            i++
            j--
        }
    }

    return i
}

@kotlin.d
internal fun partitionInt(array: IntArray, left: Int, right: Int): Int {
    var i = left
    var j = right
    val pivot = array[(left + right) / 2]

    while (i <= j) {
        while (array[i].toUInt() < pivot.toUInt()) i++
        while (array[j].toUInt() > pivot.toUInt()) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp

            i++
            j--
        }
    }

    return i
}

@kotlin.d
internal fun quickSortLong(array: LongArray, left: Int, right: Int) {
    val index = partitionLong(array, left, right)
    // For [3, -1, 2] as IntArray, -1 is the largest unsigned value. The first partition gives [3,
    // 2, -1] and returns 2, so only indices 0..1 recurse, which ends as [2, 3, -1].
    if (left < index - 1)
        quickSortLong(array, left, index - 1)
    if (index < right)
        quickSortLong(array, index, right)
}

@kotlin.d
internal fun quickSortByte(array: ByteArray, left: Int, right: Int) {
    val index = partitionByte(array, left, right)
    if (left < index - 1)
        quickSortByte(array, left, index - 1)
    if (index < right)
        quickSortByte(array, index, right)
}

@kotlin.d
internal fun quickSortShort(array: ShortArray, left: Int, right: Int) {
    val index = partitionShort(array, left, right)
    if (left < index - 1)
        quickSortShort(array, left, index - 1)
    if (index < right)
        quickSortShort(array, index, right)
}

@kotlin.d
internal fun quickSortInt(array: IntArray, left: Int, right: Int) {
    val index = partitionInt(array, left, right)
    if (left < index - 1)
        quickSortInt(array, left, index - 1)
    if (index < right)
        quickSortInt(array, index, right)
}

@kotlin.d
internal fun sortLong(array: LongArray, fromIndex: Int, toIndex: Int) {
    // Turns the exclusive toIndex into an inclusive right bound; 0 and 5 sort indices 0 to 4.
    quickSortLong(array, fromIndex, toIndex -1)
}

@kotlin.d
internal fun sortByte(array: ByteArray, fromIndex: Int, toIndex: Int) {
    quickSortByte(array, fromIndex, toIndex -1)
}

@kotlin.d
internal fun sortShort(array: ShortArray, fromIndex: Int, toIndex: Int) {
    quickSortShort(array, fromIndex, toIndex -1)
}

@kotlin.d
internal fun sortInt(array: IntArray, fromIndex: Int, toIndex: Int) {
    quickSortInt(array, fromIndex, toIndex -1)
}
