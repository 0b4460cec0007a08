package unnamed

/**
 * Returns a new array of the given [size] with the specified [init] function applied on each element index.
 * If the [size] is negative, the [NegativeArraySizeException] is thrown.
 *
 * The function [init] is called for each array element sequentially starting from the first one.
 * It should return the value for an array element given its index.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public inline fun UByteAndArray(size: Int, init: (Int) -> UByte): UByteArray {
    // Bytes are filled into a ByteArray and then viewed as unsigned; toByte keeps the bits, so
    // 255u is stored as -1.
    val destination = ByteArray(size)
    for (i in 0 until size)
        destination[i] = init(i).toByte()
    return destination.asUByteArray()
}

@ExperimentalUnsignedTypes
@kotlin.SinceKotlin("1.3")
public inline fun ofBytes(vararg elements: UByte): UByteArray {
    // The vararg array itself is returned, with no copy.
    return elements
}
