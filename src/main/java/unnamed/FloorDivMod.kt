/*
 * Floored division and modulus for the integer and floating types. floorDiv rounds the quotient
 * toward negative infinity, and mod returns a remainder with the divisor's sign, unlike Kotlin's
 * truncating / and %. Each integer floorDiv widens to Int, or to Long when either side is Long,
 * and defers to the Int or Long version. Integer mod narrows its result to the divisor's type,
 * which cannot lose bits because the result lies between zero and the divisor.
 */
package unnamed

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.floorDiv(other: Byte): Int = this.toInt().floorDiv(other.toInt())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.floorDiv(other: Short): Int = this.toInt().floorDiv(other.toInt())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.floorDiv(other: Int): Int = this.toInt().floorDiv(other)

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.floorDiv(other: Long): Long = this.toLong().floorDiv(other)

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.floorDiv(other: Byte): Int = this.toInt().floorDiv(other.toInt())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.floorDiv(other: Short): Int = this.toInt().floorDiv(other.toInt())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.floorDiv(other: Int): Int = this.toInt().floorDiv(other)

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.floorDiv(other: Long): Long = this.toLong().floorDiv(other)

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.floorDiv(other: Byte): Int = this.floorDiv(other.toInt())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.floorDiv(other: Short): Int = this.floorDiv(other.toInt())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.floorDiv(other: Int): Int {
    // / truncates toward zero and throws ArithmeticException on a zero divisor, so a negative
    // inexact quotient comes out one too high.
    var q = this / other
    // A negative xor means the signs differ, and the quotient steps down only when a remainder was
    // dropped: -7 floorDiv 2 gives -3, then -4 since -3*2 ≠ -7, while -6 floorDiv 2 stays -3.
    if ((this xor other) < 0 && q * other != this) --q
    return q
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.floorDiv(other: Long): Long = this.toLong().floorDiv(other)

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.floorDiv(other: Byte): Long = this.floorDiv(other.toLong())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.floorDiv(other: Short): Long = this.floorDiv(other.toLong())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.floorDiv(other: Int): Long = this.floorDiv(other.toLong())

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.floorDiv(other: Long): Long {
    // Same steps in 64 bits: 7L floorDiv -2L gives -3, then -4.
    var q = this / other
    if ((this xor other) < 0 && q * other != this) --q
    return q
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.mod(other: Byte): Byte {
    // Byte % Byte yields Int, so the correction runs in 32 bits and only the sum is narrowed.
    val r = this % other
    // (r xor other) is negative when the signs differ, and (-r or r) is negative when r is
    // nonzero; shr 31 turns the combined sign bit into an all-ones or zero mask, so the divisor is
    // added only for a nonzero remainder of the wrong sign. For example, -7 mod 3 has r = -1,
    // giving 2; 7 mod -3 gives -2; -6 mod 3 stays 0.
    return (r + (other.toInt() and (((r xor other.toInt()) and (-r or r)) shr 31))).toByte()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.mod(other: Short): Short {
    val r = this % other
    return (r + (other.toInt() and (((r xor other.toInt()) and (-r or r)) shr 31))).toShort()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.mod(other: Int): Int {
    val r = this % other
    return r + (other and (((r xor other) and (-r or r)) shr 31))
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Byte.mod(other: Long): Long {
    val r = this % other
    // A Long divisor makes r a Long, so the sign bit sits at 63.
    return r + (other and (((r xor other) and (-r or r)) shr 63))
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.mod(other: Byte): Byte {
    val r = this % other
    return (r + (other.toInt() and (((r xor other.toInt()) and (-r or r)) shr 31))).toByte()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.mod(other: Short): Short {
    val r = this % other
    return (r + (other.toInt() and (((r xor other.toInt()) and (-r or r)) shr 31))).toShort()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.mod(other: Int): Int {
    val r = this % other
    return r + (other and (((r xor other) and (-r or r)) shr 31))
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Short.mod(other: Long): Long {
    val r = this % other
    return r + (other and (((r xor other) and (-r or r)) shr 63))
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.mod(other: Byte): Byte {
    val r = this % other
    return (r + (other.toInt() and (((r xor other.toInt()) and (-r or r)) shr 31))).toByte()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.mod(other: Short): Short {
    val r = this % other
    return (r + (other.toInt() and (((r xor other.toInt()) and (-r or r)) shr 31))).toShort()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.mod(other: Int): Int {
    val r = this % other
    return r + (other and (((r xor other) and (-r or r)) shr 31))
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Int.mod(other: Long): Long {
    val r = this % other
    return r + (other and (((r xor other) and (-r or r)) shr 63))
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.mod(other: Byte): Byte {
    val r = this % other
    // A Long dividend makes r a Long, so the divisor is widened and the mask is built from bit 63
    // before narrowing.
    return (r + (other.toLong() and (((r xor other.toLong()) and (-r or r)) shr 63))).toByte()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.mod(other: Short): Short {
    val r = this % other
    return (r + (other.toLong() and (((r xor other.toLong()) and (-r or r)) shr 63))).toShort()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.mod(other: Int): Int {
    val r = this % other
    return (r + (other.toLong() and (((r xor other.toLong()) and (-r or r)) shr 63))).toInt()
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Long.mod(other: Long): Long {
    val r = this % other
    return r + (other and (((r xor other) and (-r or r)) shr 63))
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Float.mod(other: Float): Float {
    val r = this % other
    return when {
        // Needed because the signum of a zero remainder never matches a nonzero divisor, so 6f mod
        // 3f would otherwise return 3f.
        r == 0.0f -> r
        // % keeps the dividend's sign, so a mismatch is fixed by adding the divisor: -7.5f mod 2f
        // has r = -1.5f and returns 0.5f. A NaN fails both tests and stays NaN.
        Math.signum(r) == Math.signum(other) -> r
        else -> r + other
    }
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Float.mod(other: Double): Double {
    // The Float dividend is promoted, so the result is a Double.
    val r = this % other
    return when {
        r == 0.0 -> r
        Math.signum(r) == Math.signum(other) -> r
        else -> r + other
    }
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Double.mod(other: Float): Double {
    val r = this % other
    return when {
        r == 0.0 -> r
        // The divisor is widened so signum compares Doubles.
        Math.signum(r) == Math.signum(other.toDouble()) -> r
        else -> r + other
    }
}

@InlineCandidate
@nqh(version = "1.5")
@ConstEvaluable
public infix fun Double.mod(other: Double): Double {
    val r = this % other
    return when {
        r == 0.0 -> r
        Math.signum(r) == Math.signum(other) -> r
        else -> r + other
    }
}
