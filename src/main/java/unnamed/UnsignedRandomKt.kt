package unnamed

import kotlin.random.Random

/**
 * Equal bounds fail too, since a half-open range with until == from has no values.
 */
public fun checkIntRangeBounds(from: UInt, until: UInt) {
    if (!(until > from)) {
        RangeValidator.fail(emptyRangeMessage(from, until))
    }
}

public fun checkLongRangeBounds(from: ULong, until: ULong) {
    if (!(until > from)) {
        RangeValidator.fail(emptyRangeMessage(from, until))
    }
}

/**
 * Returns an array of random bytes of the specified [size].
 */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
public fun Random.randomBytes(size: Int): UByteArray = nextBytes(size).asUByteArray()

/**
 * 随机分配给数组
 * Sets random bytes to the specified [array].
 */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
public fun Random.fillRandomBytes(array: UByteArray): UByteArray {
    // The ByteArray is a view over the same storage, so filling it fills array.
    this.nextBytes(array.asByteArray())
    return array
}

/**
 * 随机分配给数组
 * Fills the specified subrange of the array with random values.
 *
 * @return [array]
 */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
public fun Random.fillRandomBytesInRange(array: UByteArray, fromIndex: Int = 0, toIndex: Int = array.size): UByteArray {
    this.nextBytes(array.asByteArray(), fromIndex, toIndex)
    return array
}


/**
 * Returns a random [UInt] number.
 *
 * 创建随机的 [UInt] 无符号数
 */
@SinceKotlin("1.5")
public fun Random.nextUInt(): UInt = nextInt().toUInt()

/**
 * Returns a random [UInt] number within the [range].
 *
 * @throws IllegalArgumentException if the range is empty.
 */
@SinceKotlin("1.5")
public fun Random.nextUIntInRange(range: UIntRange): UInt =
        if (!range.isEmpty()) {
            // Here last + 1u cannot wrap, so the inclusive range becomes the half-open [first,
            // last + 1).
            if (range.last < UInt.MAX_VALUE) {
                nextUIntBetween(range.first, range.last + 1u)
            } else if (range.first > 0u) {
                // last is UInt.MAX_VALUE, so last + 1u would wrap to 0. Shift the range down by
                // one, sample, then add 1u back. For 5u..MAX this samples [4u, MAX) and returns
                // 5u..MAX.
                nextUIntBetween(range.first - 1u, range.last) + 1u
            } else {
                // The range is 0u..UInt.MAX_VALUE, so every UInt is a valid result.
                nextUInt()
            }
        } else {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }

@SinceKotlin("1.5")
public fun Random.nextUIntUntil(until: UInt): UInt =
        nextUIntBetween(0u, until)

@SinceKotlin("1.5")
public fun Random.nextUIntBetween(from: UInt, until: UInt): UInt {
    checkIntRangeBounds(from, until)

    // Flipping the sign bit maps the unsigned order onto the signed one
    val signedFrom = from.toInt() xor Int.MIN_VALUE
    val signedUntil = until.toInt() xor Int.MIN_VALUE
    // The upper bound is exclusive. For from = 0u and until = 2147483648u this samples
    // [Int.MIN_VALUE, 0).
    val signedResult = nextInt(signedFrom, signedUntil)

    return (signedResult xor Int.MIN_VALUE).toUInt()
}



/**
 * Returns a random [ULong] number.
 */
@SinceKotlin("1.5")
public fun Random.nextULong(): ULong = nextLong().toULong()

/**
 * Returns a random [ULong] number within the [range].
 *
 * @throws IllegalArgumentException if the range is empty.
 */
@SinceKotlin("1.5")
public fun Random.nextULongInRange(range: ULongRange): ULong =
        if (!range.isEmpty()) {
            if (range.last < ULong.MAX_VALUE) {
                // Here last + 1u cannot wrap, so the inclusive range becomes the half-open [first,
                // last + 1).
                nextULongBetween(range.first, range.last + 1u)
            } else if (range.first > 0uL) {
                // last is ULong.MAX_VALUE, so last + 1u would wrap. Sample one lower and add 1u
                // back.
                nextULongBetween(range.first - 1u, range.last) + 1u
            } else {
                nextULong()
            }
        } else {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }



@SinceKotlin("1.5")
public fun Random.nextULongUntil(until: ULong): ULong =
        nextULongBetween(0uL, until)

@SinceKotlin("1.5")
public fun Random.nextULongBetween(from: ULong, until: ULong): ULong {
    checkLongRangeBounds(from, until)

    // Flipping the sign bit maps the unsigned order onto the signed one
    val signedFrom = from.toLong() xor Long.MIN_VALUE
    val signedUntil = until.toLong() xor Long.MIN_VALUE
    val signedResult = nextLong(signedFrom, signedUntil)

    return (signedResult xor Long.MIN_VALUE).toULong()
}
