package unnamed

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
@kotlin.jvm.JvmName("sumOfUByte")
public inline fun Iterable<UByte>.sumOfUBytes(): UInt {
    // Each byte is widened to UInt before adding, so [200, 100] sums to 300u instead of wrapping
    // at 256. An empty collection gives 0u.
    var sum: UInt = 0u
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
@kotlin.jvm.JvmName("sumOfUInt")
public inline fun Iterable<UInt>.sumOfUInts(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        // UInt addition wraps on overflow: 4294967295u plus 2u gives 1u.
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
@kotlin.jvm.JvmName("sumOfULong")
public inline fun Iterable<ULong>.sumOfULongs(): ULong {
    var sum: ULong = 0u
    for (element in this) {
        // ULong addition wraps modulo 2^64 in the same way.
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
@kotlin.jvm.JvmName("sumOfUShort")
public inline fun Iterable<UShort>.sumOfUShorts(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        // Shorts are widened as well, so [60000, 10000] gives 70000u.
        sum += element.toUInt()
    }
    return sum
}

/**
 * Returns an [UByteArray] containing all of the elements of this collection.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UByte>.toUByteArray(): UByteArray {
    // The array is sized up front from size and filled in iteration order, with index tracking the
    // next slot to write.
    val result = UByteArray(size)
    var index = 0
    for (element in this) {
        result[index++] = element
    }
    return result
}

/**
 * Returns an [UIntArray] containing all of the elements of this collection.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UInt>.toUIntArray(): UIntArray {
    val result = UIntArray(size)
    var index = 0
    for (element in this) {
        result[index++] = element
    }
    return result
}

/**
 * Returns an [ULongArray] containing all of the elements of this collection.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<ULong>.toULongArray(): ULongArray {
    val result = ULongArray(size)
    var index = 0
    for (element in this) {
        result[index++] = element
    }
    return result
}

/**
 * Returns an [UShortArray] containing all of the elements of this collection.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UShort>.toUShortArray(): UShortArray {
    val result = UShortArray(size)
    var index = 0
    for (element in this) {
        result[index++] = element
    }
    return result
}
