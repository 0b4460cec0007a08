package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

/**
 * Shifts this BigInteger n bits to the right and
 * returns the resulting BigInteger.
 *
 * @param n the amount of bits to shift the initial BigInteger.
 *
 * @return the result of shifting this BigInteger by [n] bits to the right.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline infix fun BigInteger.shr(n: Int): BigInteger = this.shiftRight(n)

/**
 * Calculates the product of this [BigInteger] and the specified [BigInteger] [other] value
 * and returns the resulting [BigInteger] value.
 */
@kotlin.internal.InlineOnly
public inline operator fun BigInteger.times(other: BigInteger): BigInteger = this.multiply(other)

/**
 * Converts this [BigInteger] to [BigDecimal] without precision loss.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline fun BigInteger.toBigDecimal(): BigDecimal = BigDecimal(this)

/**
 * Converts this [BigInteger] to [BigDecimal] with specified resulting [scale] and [mathContext].
 *
 * @param [scale] Scale to be applied to the result.
 * @param [mathContext] Math context to be used for conversion.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline fun BigInteger.toBigDecimal(scale: Int = 0, mathContext: MathContext = MathContext.UNLIMITED): BigDecimal = BigDecimal(this, scale, mathContext)

/**
 * Converts this [Int] to [BigInteger].
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline fun Int.toBigInteger(): BigInteger = BigInteger.valueOf(toLong())

/**
 * Converts this [Long] to [BigInteger].
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline fun Long.toBigInteger(): BigInteger = BigInteger.valueOf(this)

/**
 * Converts this signed [Long] value to a [BigInteger] value by appending unsigned [Long] digits.
 */
@SinceKotlin("2.4")
public fun Long.toUnsignedBigInteger(): BigInteger {
    // Non-negative values mean the same signed and unsigned, so no conversion is needed.
    if (this >= 0) return BigInteger.valueOf(this)

    // A negative Long stands for an unsigned value from 2^63 to 2^64-1, which BigInteger.valueOf
    // would read as negative. Unsigned halving brings it below 2^63, so it fits a signed Long.
    val divided = BigInteger.valueOf(java.lang.Long.divideUnsigned(this, 2L))
    // Doubling restores the magnitude but loses the lowest bit dropped by the halving.
    val shifted = divided.shl(1)
    // The unsigned remainder puts that bit back. Example: -1 halves to 2^63-1, doubles to 2^64-2,
    // and the remainder 1 gives 2^64-1.
    return if (java.lang.Long.remainderUnsigned(this, 2L) == 1L) shifted + BigInteger.ONE else shifted
}

/**
 * Converts this signed [Int] value to [BigInteger] by appending unsigned [Int] digits.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("2.4")
public inline fun Int.toUnsignedBigInteger(): BigInteger {
    // 0xFFFFFFFF is a Long literal, so the mask clears the sign-extended upper 32 bits. For
    // example, -1 becomes 4294967295 and Int.MIN_VALUE becomes 2147483648.
    return BigInteger.valueOf(this.toLong() and 0xFFFFFFFF)
}

/**
 * Returns a [BigInteger] whose value is `-this`.
 */
@kotlin.internal.InlineOnly
public inline operator fun BigInteger.unaryMinus(): BigInteger = this.negate()

/**
 * Returns a [BigInteger] whose value is `this xor [other]`.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline infix fun BigInteger.xor(other: BigInteger): BigInteger = this.xor(other)

/**
 * Returns a [BigInteger] whose value is `this and [other]`.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline infix fun BigInteger.and(other: BigInteger): BigInteger = this.and(other)

/**
 * Returns a [BigInteger] whose value is `this` - 1.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline operator fun BigInteger.dec(): BigInteger = this.subtract(BigInteger.ONE)

/**
 * Divides this [BigInteger] by the specified [BigInteger] [other] value
 * as if the arguments were signed numbers and returns the result.
 */
@kotlin.internal.InlineOnly
public inline operator fun BigInteger.div(other: BigInteger): BigInteger = this.divide(other)

/**
 * Returns a [BigInteger] whose value is `this` + 1.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline operator fun BigInteger.inc(): BigInteger = this.add(BigInteger.ONE)

/**
 * Returns a [BigInteger] whose value is `! this`.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline operator fun BigInteger.inv(): BigInteger = this.not()

/**
 * Subtracts the specified [BigInteger] [other] value from this [BigInteger] value
 * and returns the resulting [BigInteger] value.
 */
@kotlin.internal.InlineOnly
public inline operator fun BigInteger.minus(other: BigInteger): BigInteger = this.subtract(other)

/**
 * Returns a [BigInteger] whose value is `this or [other]`.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline infix fun BigInteger.or(other: BigInteger): BigInteger = this.or(other)

/**
 * Adds the specified [BigInteger] [other] value to this [BigInteger] value
 * and returns the resulting [BigInteger] value.
 */
@kotlin.internal.InlineOnly
public inline operator fun BigInteger.plus(other: BigInteger): BigInteger = this.add(other)

/**
 * Divides this [BigInteger] value by the specified [other] [BigInteger] value
 * as if the arguments were signed numbers and returns the remainder of division.
 *
 * [BigInteger.rem] implementation has "remainder" semantics, the resulting value has the same sign as this value.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.1")
public inline operator fun BigInteger.rem(other: BigInteger): BigInteger = this.remainder(other)

/**
 * Shifts this BigInteger n bits to the left and
 * returns the resulting BigInteger.
 *
 * @param n the amount of bits to shift the initial BigInteger.
 *
 * @return the result of shifting this BigInteger by [n] bits to the left.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.2")
public inline infix fun BigInteger.shl(n: Int): BigInteger = this.shiftLeft(n)
