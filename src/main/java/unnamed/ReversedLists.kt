package unnamed

import kotlin.collections.asReversed as reversedView

@JvmName("getElementIndex")
fun List<*>.getElementIndex(index: Int): Int = checkedElementIndex(index)

@JvmName("getElementIndexUnchecked")
fun List<*>.getElementIndexUnchecked(index: Int): Int = elementIndexUnchecked(index)

@JvmName("getPositionIndex")
fun List<*>.getPositionIndex(index: Int): Int = checkedPositionIndex(index)

/**
 * Returns a res list that wraps the original list and returns its elements in the reversed order.
 *
 * Changes in the original list are reflected in the res list.
 */
fun <T> List<T>.asReversed(): List<T> = reversedView()

/**
 * Returns a res mutable list that wraps the original list and returns its elements in the reversed order.
 *
 * Changes in the original list are reflected in the res list, and vice-versa.
 */
@kotlin.jvm.JvmName("asReversedMutable")
fun <T> MutableList<T>.asReversedMutable(): MutableList<T> = reversedView()

// Maps an element index of the reversed view to the index in the original list.
fun List<*>.checkedElementIndex(index: Int): Int {
    if (index !in 0..lastIndex) {
        throw IndexOutOfBoundsException("Element index $index must be in range [${0..lastIndex}].")
    }
    // Example: size 5, index 0 maps to 4 and index 4 maps to 0.
    return lastIndex - index
}

/**
 * No bounds check: an index past lastIndex gives a negative result, and a negative index gives one
 * past lastIndex.
 */
fun List<*>.elementIndexUnchecked(index: Int): Int = lastIndex - index

// Maps an insertion position of the reversed view to the position in the original list.
fun List<*>.checkedPositionIndex(index: Int): Int {
    // size itself is allowed, because inserting at the end of the reversed view means inserting at
    // the front of the original.
    if (index !in 0..size) {
        throw IndexOutOfBoundsException("Position index $index must be in range [${0..size}].")
    }
    // Example: size 5, position 0 maps to 5 and position 5 maps to 0.
    return size - index
}
