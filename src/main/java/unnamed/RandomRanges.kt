@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.random.Random
import kotlin.random.XorWowRandom
import kotlin.ranges.IntRange
import kotlin.ranges.LongRange

/**
 * Creates a XorWow random generator seeded with [seed].
 */
@SinceKotlin("1.3")
public fun createXorWowRandom(seed: Int): Random = XorWowRandom(seed, seed shr 31)

/**
 * Creates a XorWow random generator seeded with [seed].
 */
@SinceKotlin("1.3")
public fun createXorWowRandomLong(seed: Long): Random = XorWowRandom(seed.toInt(), (seed shr 32).toInt())

internal fun emptyRangeMessage(from: Any, until: Any): String =
    "Random range is empty: [$from, $until)."

/**
 * Check that until > from.
 * NaN bounds fail the check.
 */
internal fun checkRangeDouble(from: Double, until: Double) {
    // Written as a negated comparison because any comparison with NaN is false, so NaN bounds also
    // fail.
    if (!(until > from)) {
        ArgumentChecks.fail(emptyRangeMessage(from, until))
    }
}

/**
 * Check that from < until
 */
internal fun checkRangeInt(from: Int, until: Int) {
    if (!(until > from)) {
        ArgumentChecks.fail(emptyRangeMessage(from, until))
    }
}

/**
 * Check that from < until
 */
internal fun checkRangeLong(from: Long, until: Long) {
    if (!(until > from)) {
        ArgumentChecks.fail(emptyRangeMessage(from, until))
    }
}

/**
 * For example, 8 has 28 leading zero bits, giving 3. A value of 0 gives -1.
 */
internal fun floorLog2(value: Int): Int = 31 - value.countLeadingZeroBits()

/**
 * Returns a random [Int] number taken from the specified [range].
 *
 * Fails if [range] is empty.
 */
@SinceKotlin("1.3")
public fun Random.nextInt(range: IntRange): Int {
    if (!range.isEmpty()) {
        // last + 1 would overflow at MAX_VALUE, so that case shifts the range down by one and adds
        // 1 back. MIN_VALUE..MAX_VALUE falls through to the full nextInt().
        if (range.last < Int.MAX_VALUE) {
            return nextInt(range.first, range.last + 1)
        }
        if (range.first > Int.MIN_VALUE) {
            return nextInt(range.first - 1, range.last) + 1
        }
        return nextInt()
    }
    ErrorLog.fail("Cannot get random in empty range: ", range)
    return 0
}

/**
 * Returns a random [Long] number taken from the specified [range].
 *
 * Fails if [range] is empty.
 */
@SinceKotlin("1.3")
public fun Random.nextLong(range: LongRange): Long {
    if (!range.isEmpty()) {
        if (range.last < Long.MAX_VALUE) {
            // Same overflow handling as the Int version, applied to Long bounds.
            return nextLong(range.first, range.last + 1L)
        }
        if (range.first > Long.MIN_VALUE) {
            return nextLong(range.first - 1L, range.last) + 1L
        }
        return nextLong()
    }
    ErrorLog.fail("Cannot get random in empty range: ", range)
    return 0L
}

/**
 * Takes the upper [bitCount] bits of this value, shifted down to the least significant bits.
 */
internal fun Int.takeUpperBits(bitCount: Int): Int {
    // sign is -1 when bitCount > 0 and 0 when bitCount is 0, since a 32-bit ushr would leave the
    // value unchanged. For example, 0xF0000000 with 4 bits gives 0xF.
    val sign = (-bitCount).shr(31)
    return this.ushr(32 - bitCount) and sign
}
