package unnamed

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Exact with no rounding; the result scale is the larger of the two, so 1.50 - 1 gives 0.50.
 */
internal inline operator fun BigDecimal.minus(other: BigDecimal): BigDecimal = subtract(other)

internal inline operator fun BigDecimal.plus(other: BigDecimal): BigDecimal = add(other)

/**
 * Exact: the product's scale is the sum of both scales, so 1.5 * 2.25 gives 3.375.
 */
internal inline operator fun BigDecimal.times(other: BigDecimal): BigDecimal = multiply(other)

/**
 * The result keeps this value's scale and rounds half-even to fit, so 1.00 / 3 gives 0.33 and 5 /
 * 2 gives 2. Dividing by zero throws ArithmeticException.
 */
internal inline operator fun BigDecimal.div(other: BigDecimal): BigDecimal =
    divide(other, RoundingMode.HALF_EVEN)

/**
 * The sign follows the dividend, so -7 % 3 gives -1, not 2.
 */
internal inline operator fun BigDecimal.rem(other: BigDecimal): BigDecimal = remainder(other)

internal inline operator fun BigDecimal.unaryMinus(): BigDecimal = negate()

/**
 * Increases this decimal number by 1.
 */
@SinceKotlin("1.2")
internal inline operator fun BigDecimal.inc(): BigDecimal = add(BigDecimal.ONE)

/**
 * Decreases this decimal number by 1.
 */
@SinceKotlin("1.2")
internal inline operator fun BigDecimal.dec(): BigDecimal = subtract(BigDecimal.ONE)

/**
 * Converts this [Double] to [BigDecimal].
 *
 * The `BigDecimal` is created from the string representation of this value,
 * so `0.1` yields exactly the decimal 0.1 value.
 */
@SinceKotlin("1.2")
internal inline fun Double.doubleToBigDecimal(): BigDecimal =
    BigDecimal(this.toString())

/**
 * Converts this [Double] to [BigDecimal] using the given [mathContext].
 *
 * The `BigDecimal` is created from the string representation of this value.
 */
@SinceKotlin("1.2")
internal inline fun Double.doubleToBigDecimal(mathContext: MathContext): BigDecimal =
    BigDecimal(this.toString(), mathContext)

/**
 * Converts this [Float] to [BigDecimal].
 *
 * The `BigDecimal` is created from the string representation of this value,
 * so `0.1f` yields exactly the decimal 0.1 value.
 */
@SinceKotlin("1.2")
internal inline fun Float.floatToBigDecimal(): BigDecimal =
    BigDecimal(this.toString())

/**
 * Converts this [Float] to [BigDecimal] using the given [mathContext].
 *
 * The `BigDecimal` is created from the string representation of this value.
 */
@SinceKotlin("1.2")
internal inline fun Float.floatToBigDecimal(mathContext: MathContext): BigDecimal =
    BigDecimal(this.toString(), mathContext)

/**
 * Converts this [Int] to [BigDecimal].
 *
 * This is an alias for [BigDecimal.valueOf].
 */
@SinceKotlin("1.2")
internal inline fun Int.intToBigDecimal(): BigDecimal = BigDecimal.valueOf(this.toLong())

/**
 * Converts this [Int] to [BigDecimal] using the given [mathContext].
 */
@SinceKotlin("1.2")
internal inline fun Int.intToBigDecimal(mathContext: MathContext): BigDecimal =
    BigDecimal(this, mathContext)

/**
 * Converts this [Long] to [BigDecimal].
 *
 * This is an alias for [BigDecimal.valueOf].
 */
@SinceKotlin("1.2")
internal inline fun Long.longToBigDecimal(): BigDecimal = BigDecimal.valueOf(this)

/**
 * Converts this [Long] to [BigDecimal] using the given [mathContext].
 */
@SinceKotlin("1.2")
internal inline fun Long.longToBigDecimal(mathContext: MathContext): BigDecimal =
    BigDecimal(this, mathContext)
