package unnamed

/**
 * Creates a new array of the specified [size], where each element is calculated by calling the specified
 * [init] function.
 *
 * The function [init] is called for each array element sequentially starting from the first one.
 * It should return the value for an array element given its index.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineFunction
public inline fun UIntArray(size: Int, init: (Int) -> UInt): UIntArray {
    // init is called once per index in ascending order, and a negative size throws.
    val result = UIntArray(size)
    for (i in 0 until size)
        result[i] = init(i)
    return result
}

/**
 * Returns an array containing the specified *unsigned* [UInt] numbers.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineFunction
public fun uintArrayOf(vararg elements: UInt): UIntArray = elements
