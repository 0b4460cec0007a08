/*
 * Unsigned 64-bit integer stored as raw Long bits in an inline value class. Addition, subtraction,
 * multiplication, shifts and bitwise operations act directly on the bits and wrap modulo 2^64.
 * Comparison, division, remainder, floating-point conversion and toString go through ulong helper
 * functions instead of Long arithmetic. Each UByte, UShort or UInt overload widens its operand
 * with toULong and calls the ULong version.
 */
package unnamed

import kotlin.jvm.JvmInline

/**
 * Represents an unsigned 64-bit (eight-byte) integer.
 */
@SinceKotlin("1.5")
@JvmInline
public value class ULong @PublishedApi internal constructor(@PublishedApi internal val data: Long) : Comparable<ULong> {

    /**
     * The limits are typed Long, so they are bit patterns: MAX_VALUE of -1 has all 64 bits set,
     * which is 18446744073709551615 when read as unsigned.
     */
    public companion object {
        /**
         * A constant holding the minimum value an instance of ULong can have.
         */
        public const val MIN_VALUE: Long = 0L

        /**
         * A constant holding the maximum value an instance of ULong can have, as raw bits.
         */
        public const val MAX_VALUE: Long = -1L

        /**
         * The number of bytes used to represent an instance of ULong in a binary form.
         */
        public const val SIZE_BYTES: Int = 8

        /**
         * The number of bits used to represent an instance of ULong in a binary form.
         */
        public const val SIZE_BITS: Int = 64
    }

    public operator fun compareTo(other: UByte): Int = this.compareTo(other.toULong())

    public operator fun compareTo(other: UShort): Int = this.compareTo(other.toULong())

    public operator fun compareTo(other: UInt): Int = this.compareTo(other.toULong())

    /**
     * This uses ulongCompare rather than Long order, under which the all-ones pattern of MAX_VALUE
     * would sort below 1.
     */
    public override operator fun compareTo(other: ULong): Int = ulongCompare(this.data, other.data)

    public operator fun plus(other: UByte): ULong = this.plus(other.toULong())

    public operator fun plus(other: UShort): ULong = this.plus(other.toULong())

    public operator fun plus(other: UInt): ULong = this.plus(other.toULong())

    /**
     * Overflow wraps: the all-ones pattern plus 1 gives data -1 + 1 = 0.
     */
    public operator fun plus(other: ULong): ULong = ULong(this.data + other.data)

    public operator fun minus(other: UByte): ULong = this.minus(other.toULong())

    public operator fun minus(other: UShort): ULong = this.minus(other.toULong())

    public operator fun minus(other: UInt): ULong = this.minus(other.toULong())

    /**
     * Underflow wraps: 0 minus 1 gives data -1, the all-ones maximum.
     */
    public operator fun minus(other: ULong): ULong = ULong(this.data - other.data)

    public operator fun times(other: UByte): ULong = this.times(other.toULong())

    public operator fun times(other: UShort): ULong = this.times(other.toULong())

    public operator fun times(other: UInt): ULong = this.times(other.toULong())

    public operator fun times(other: ULong): ULong = ULong(this.data * other.data)

    public operator fun div(other: UByte): ULong = this.div(other.toULong())

    public operator fun div(other: UShort): ULong = this.div(other.toULong())

    public operator fun div(other: UInt): ULong = this.div(other.toULong())

    /**
     * Signed Long division would be wrong for large values: the all-ones pattern divided by 2
     * gives -1 / 2 = 0 as Long. So this goes through ulongDivide.
     */
    public operator fun div(other: ULong): ULong = ulongDivide(this, other)

    public operator fun rem(other: UByte): ULong = this.rem(other.toULong())

    public operator fun rem(other: UShort): ULong = this.rem(other.toULong())

    public operator fun rem(other: UInt): ULong = this.rem(other.toULong())

    public operator fun rem(other: ULong): ULong = ulongRemainder(this, other)

    public fun floorDiv(other: UByte): ULong = this.floorDiv(other.toULong())

    public fun floorDiv(other: UShort): ULong = this.floorDiv(other.toULong())

    public fun floorDiv(other: UInt): ULong = this.floorDiv(other.toULong())

    /**
     * With no negative operands, flooring and truncating give the same quotient, so this is plain
     * div.
     */
    public fun floorDiv(other: ULong): ULong = div(other)

    // The remainder always fits into the divisor's type.
    public fun mod(other: UByte): UByte = this.mod(other.toULong()).toUByte()

    public fun mod(other: UShort): UShort = this.mod(other.toULong()).toUShort()

    public fun mod(other: UInt): UInt = this.mod(other.toULong()).toUInt()

    /**
     * For the same reason, mod equals rem here.
     */
    public fun mod(other: ULong): ULong = rem(other)

    /**
     * Incrementing the all-ones pattern wraps to 0.
     */
    public operator fun inc(): ULong = ULong(data + 1)

    /**
     * Decrementing 0 wraps to the all-ones maximum.
     */
    public operator fun dec(): ULong = ULong(data - 1)

    public operator fun rangeTo(other: ULong): ULongRange = ULongRange(this, other)

    /**
     * Excludes other, unlike rangeTo, which includes it.
     */
    @SinceKotlin("1.9")
    public operator fun rangeUntil(other: ULong): ULongRange = this until other

    /**
     * Like Long shl, only the low six bits of bitCount are used, so shl 64 behaves like shl 0.
     */
    public infix fun shl(bitCount: Int): ULong = ULong(data shl bitCount)

    /**
     * Uses ushr so zeros shift in from the top; MAX shr 63 gives 1, whereas an arithmetic shift
     * would keep all bits set.
     */
    public infix fun shr(bitCount: Int): ULong = ULong(data ushr bitCount)

    public infix fun and(other: ULong): ULong = ULong(this.data and other.data)

    public infix fun or(other: ULong): ULong = ULong(this.data or other.data)

    public infix fun xor(other: ULong): ULong = ULong(this.data xor other.data)

    public fun inv(): ULong = ULong(data.inv())

    /**
     * Keeps only the low 8 bits; the narrower signed conversions below behave the same way with
     * their own widths.
     */
    public fun toByte(): Byte = data.toByte()

    public fun toShort(): Short = data.toShort()

    public fun toInt(): Int = data.toInt()

    /**
     * Returns the raw bits, so values of 2^63 and above come back negative.
     */
    public fun toLong(): Long = data

    public fun toUByte(): UByte = UByte(data.toByte())

    public fun toUShort(): UShort = UShort(data.toShort())

    public fun toUInt(): UInt = UInt(data.toInt())

    public fun toULong(): ULong = this

    /**
     * Converts to Double first and then to Float, which rounds twice.
     */
    public fun toFloat(): Float = ulongToDouble(data).toFloat()

    public fun toDouble(): Double = ulongToDouble(data)

    /**
     * Uses radix 10 on the bits read as unsigned, so MAX_VALUE prints as 18446744073709551615, not
     * -1.
     */
    public override fun toString(): String = ulongToString(data, 10)
}
