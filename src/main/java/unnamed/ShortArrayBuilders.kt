package unnamed

/**
 * Creates a new array of the specified [size], where each element is calculated by calling the specified
 * [init] function.
 *
 * The function [init] is called for each array element sequentially starting from the first one.
 * It should return the value for an array element given its index.
 */
@kotlin.d
@SinceKotlin("1.3")
@InlineMarker
public inline fun createShortArray(size: Int, init: (Int) -> UShort): UShortArray {
    val destination = ShortArray(size)
    // Size 0 gives an empty range; a negative size throws from ShortArray.
    for (i in 0..size - 1) {
        // toShort keeps the bits, so the UShort values survive the conversion back.
        destination[i] = init(i).toShort()
    }
    return destination.toUShortArray()
}

/**
 * Creates a new array of the specified unsigned short [elements].
 */
@kotlin.d
@SinceKotlin("1.3")
@InlineMarker
public inline fun shortArrayOf(vararg elements: UShort): UShortArray = elements
