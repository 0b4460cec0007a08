/*
 * Converts unsigned types to UShort by keeping their low 16 bits.
 */
package unnamed

@SinceKotlin("1.5")
@ic9
@MethodAnnotation4
public inline fun UShort.toUShort(): UShort =
    this

/**
 * Truncates to the low 16 bits, e.g. 0x12345u becomes 0x2345u.
 */
@SinceKotlin("1.5")
@ic9
@MethodAnnotation4
public inline fun UInt.toUShort(): UShort = toShort().toUShort()

@SinceKotlin("1.5")
@ic9
@MethodAnnotation4
public inline fun ULong.toUShort(): UShort = toInt().toShort().toUShort()

// Zero-extends the raw byte value
@SinceKotlin("1.5")
@ic9
@MethodAnnotation4
public inline fun UByte.toUShort(): UShort = (toByte().toInt() and 0xFF).toShort().toUShort()
