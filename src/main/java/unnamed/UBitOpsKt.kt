/*
 * Bit queries and rotations for unsigned types, done by widening or reinterpreting each value as a
 * Java int or long and calling java.lang bit methods. The byte and short forms adjust the results
 * for their narrower width.
 */
package unnamed

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeHighestOneBitUByte(x: UByte): UByte {
    return java.lang.Integer.highestOneBit(x.toInt()).toByte().toUByte()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeHighestOneBitUShort(x: UShort): UShort {
    return java.lang.Integer.highestOneBit(x.toInt()).toShort().toUShort()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeHighestOneBitUInt(x: UInt): UInt {
    // toInt reinterprets the bits, so a value at or above 2^31 is negative and yields
    // Int.MIN_VALUE, which maps back to 0x80000000u.
    return java.lang.Integer.highestOneBit(x.toInt()).toUInt()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeHighestOneBitULong(x: ULong): ULong {
    return java.lang.Long.highestOneBit(x.toLong()).toULong()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeLowestOneBitUByte(x: UByte): UByte {
    // For x = 0x58 the lowest set bit is 0x08; 0 gives 0.
    return java.lang.Integer.lowestOneBit(x.toInt()).toByte().toUByte()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeLowestOneBitUShort(x: UShort): UShort {
    return java.lang.Integer.lowestOneBit(x.toInt()).toShort().toUShort()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeLowestOneBitUInt(x: UInt): UInt {
    return java.lang.Integer.lowestOneBit(x.toInt()).toUInt()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun takeLowestOneBitULong(x: ULong): ULong {
    return java.lang.Long.lowestOneBit(x.toLong()).toULong()
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countOneBitsUByte(x: UByte): Int {
    // The widened value has zeros above bit 7, so only the byte's own bits are counted.
    return java.lang.Integer.bitCount(x.toInt())
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countOneBitsUShort(x: UShort): Int {
    return java.lang.Integer.bitCount(x.toInt())
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countOneBitsUInt(x: UInt): Int {
    return java.lang.Integer.bitCount(x.toInt())
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countOneBitsULong(x: ULong): Int {
    return java.lang.Long.bitCount(x.toLong())
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countLeadingZerosUByte(x: UByte): Int {
    // An Int has 24 more leading bits than a byte, so they are taken off: 0x10 gives 27 - 32 + 8 =
    // 3, and 0 gives 8.
    return java.lang.Integer.numberOfLeadingZeros(x.toInt()) - Int.SIZE_BITS + UByte.SIZE_BITS
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countLeadingZerosUShort(x: UShort): Int {
    return java.lang.Integer.numberOfLeadingZeros(x.toInt()) - Int.SIZE_BITS + UShort.SIZE_BITS
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countLeadingZerosUInt(x: UInt): Int {
    return java.lang.Integer.numberOfLeadingZeros(x.toInt())
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countLeadingZerosULong(x: ULong): Int {
    return java.lang.Long.numberOfLeadingZeros(x.toLong())
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countTrailingZerosUByte(x: UByte): Int {
    // The extra bit at position 8 caps the result at 8, which is what zero returns instead of 32;
    // 0x40 still gives 6.
    return java.lang.Integer.numberOfTrailingZeros(x.toInt() or 0x100)
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countTrailingZerosUShort(x: UShort): Int {
    // Bit 16 caps the result at 16 for zero in the same way.
    return java.lang.Integer.numberOfTrailingZeros(x.toInt() or 0x10000)
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countTrailingZerosUInt(x: UInt): Int {
    return java.lang.Integer.numberOfTrailingZeros(x.toInt())
}

@SinceKotlin("1.5")
@MethodAnnotation4
internal fun countTrailingZerosULong(x: ULong): Int {
    return java.lang.Long.numberOfTrailingZeros(x.toLong())
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateLeftUByte(x: UByte, bitCount: Int): UByte {
    // The rotation is done on the signed byte with the same bits, then converted back.
    return rotateLeftByte(x.toByte(), bitCount).toUByte()
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateLeftUShort(x: UShort, bitCount: Int): UShort {
    return rotateLeftShort(x.toShort(), bitCount).toUShort()
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateLeftUInt(x: UInt, bitCount: Int): UInt {
    // Integer.rotateLeft uses only the low five bits of bitCount, so 33 rotates by 1 and -1
    // rotates right by 1.
    return Integer.rotateLeft(x.toInt(), bitCount).toUInt()
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateLeftULong(x: ULong, bitCount: Int): ULong {
    // Long.rotateLeft uses only the low six bits of bitCount.
    return java.lang.Long.rotateLeft(x.toLong(), bitCount).toULong()
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateRightUByte(x: UByte, bitCount: Int): UByte {
    return rotateRightByte(x.toByte(), bitCount).toUByte()
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateRightUShort(x: UShort, bitCount: Int): UShort {
    return rotateRightShort(x.toShort(), bitCount).toUShort()
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateRightUInt(x: UInt, bitCount: Int): UInt {
    return Integer.rotateRight(x.toInt(), bitCount).toUInt()
}

@SinceKotlin("1.6")
@MethodAnnotation4
internal fun rotateRightULong(x: ULong, bitCount: Int): ULong {
    return java.lang.Long.rotateRight(x.toLong(), bitCount).toULong()
}
