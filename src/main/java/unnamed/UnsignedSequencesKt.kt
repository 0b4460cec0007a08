package unnamed

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@JvmName("sumOfUByte")
@OptIn(kotlin.ExperimentalUnsignedTypes::class)
public fun Sequence<UByte>.sum(): UInt {
    // Each UByte is widened to UInt before adding. An empty sequence gives 0u.
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@JvmName("sumOfUInt")
public fun Sequence<UInt>.sum(): UInt {
    // Overflow wraps modulo 2^32: 3000000000u + 3000000000u gives 1705032704u.
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@JvmName("sumOfULong")
public fun Sequence<ULong>.sum(): ULong {
    // Overflow wraps modulo 2^64. An empty sequence gives 0u.
    var sum: ULong = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@JvmName("sumOfUShort")
@OptIn(kotlin.ExperimentalUnsignedTypes::class)
public fun Sequence<UShort>.sum(): UInt {
    // Each UShort is widened to UInt before adding. Overflow wraps modulo 2^32.
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}
