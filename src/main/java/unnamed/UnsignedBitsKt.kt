package unnamed

/**
 * Returns the number of consecutive most significant zero bits in the binary representation of this [Byte] value.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Byte.countLeadingZeroBitsByte(): Int = (this.toInt() and 0xFF).countLeadingZeroBits() - 24

/**
 * Returns the number of consecutive most significant zero bits in the binary representation of this [Short] value.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Short.countLeadingZeroBitsShort(): Int = (this.toInt() and 0xFFFF).countLeadingZeroBits() - 16

/**
 * Returns the number of bits set to '1' in the binary representation of this [Byte] value.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Byte.countOneBitsByte(): Int = (this.toInt() and 0xFF).countOneBits()

/**
 * Returns the number of bits set to '1' in the binary representation of this [Short] value.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Short.countOneBitsShort(): Int = (this.toInt() and 0xFFFF).countOneBits()

/**
 * Returns the number of consecutive least significant zero bits in the binary representation of this [Byte] value.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Byte.countTrailingZeroBitsByte(): Int {
    // For a negative byte, sign extension sets only bits above bit 7, which cannot change the
    // trailing count of a non-zero byte.
    val intVal = toInt()
    // the extra bit above the byte caps the result at 8 for zero
    return (intVal or 0x100).countTrailingZeroBits()
}


/**
 * Returns the number of consecutive least significant zero bits in the binary representation of this [Short] value.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Short.countTrailingZeroBitsShort(): Int {
    val intVal = toInt()
    // the extra bit above the short caps the result at 16 for zero
    return (intVal or 0x10000).countTrailingZeroBits()
}

/**
 * Rotates this [Byte] value left by the specified [bitCount] positions.
 * Supports rotation distances both greater than zero and less than zero.
 */
@SinceKotlin("1.6")
fun Byte.rotateLeft(bitCount: Int): Byte {
    val intVal = toInt()
    // `and` binds looser than `-`, so this is bitCount and 7, always 0..7; -1 becomes 7, a left
    // rotation by 7, equal to a right rotation by 1.
    val rotation = bitCount and Byte.SIZE_BITS - 1
    // The 0xFF mask keeps sign-extended bits out of the right shift, and toByte drops what moved
    // above bit 7: 0x81 rotated left by 1 gives 0x03.
    return ((intVal shl rotation) or ((intVal and 0xFF) ushr (Byte.SIZE_BITS - rotation))).toByte()
}

/**
 * Rotates this [Short] value left by the specified [bitCount] positions.
 * Supports rotation distances both greater than zero and less than zero.
 */
@SinceKotlin("1.6")
fun Short.rotateLeft(bitCount: Int): Short {
    val intVal = toInt()
    // Masks to 0..15 the same way, so negative counts wrap.
    val rotation = bitCount and Short.SIZE_BITS - 1
    return ((intVal shl rotation) or ((intVal and 0xFFFF) ushr (Short.SIZE_BITS - rotation))).toShort()
}

/**
 * Rotates this [Byte] value right by the specified [bitCount] positions.
 * Supports rotation distances both greater than zero and less than zero.
 */
@SinceKotlin("1.6")
fun Byte.rotateRight(bitCount: Int): Byte {
    val intVal = toInt()
    val rotation = bitCount and Byte.SIZE_BITS - 1
    // At rotation 0 the left shift by 8 leaves the low byte empty, so the value comes back
    // unchanged.
    return (((intVal and 0xFF) ushr rotation) or (intVal shl (Byte.SIZE_BITS - rotation))).toByte()
}

/**
 * Rotates this [Short] value right by the specified [bitCount] positions.
 * Supports rotation distances both greater than zero and less than zero.
 */
@SinceKotlin("1.6")
fun Short.rotateRight(bitCount: Int): Short {
    val intVal = toInt()
    val rotation = bitCount and Short.SIZE_BITS - 1
    // The 0xFFFF mask keeps the sign bits of a negative short from shifting into the result.
    return (((intVal and 0xFFFF) ushr rotation) or (intVal shl (Short.SIZE_BITS - rotation))).toShort()
}

/**
 * Returns the value of this [Byte] having only the highest (leftmost) '1' bit set, if any.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Byte.takeHighestOneBitByte(): Byte = (this.toInt() and 0xFF).takeHighestOneBit().toByte()

/**
 * Returns the value of this [Short] having only the highest (leftmost) '1' bit set, if any.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Short.takeHighestOneBitShort(): Short = (this.toInt() and 0xFFFF).takeHighestOneBit().toShort()

/**
 * Returns the value of this signed [Byte] having only the lowest (rightmost) '1' bit set, if any.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Byte.takeLowestOneBitByte(): Byte = this.toInt().takeLowestOneBit().toByte()

/**
 * Returns the value of this signed [Short] having only the lowest (rightmost) '1' bit set, if any.
 */
@SinceKotlin("1.4")
@ApiMarker
fun Short.takeLowestOneBitShort(): Short = this.toInt().takeLowestOneBit().toShort()
