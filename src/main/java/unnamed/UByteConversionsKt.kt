package unnamed

/**
 * Converts this [Byte] value to [UByte].
 */
@SinceKotlin("1.5")
@MethodAnnotation4
@ConversionMarker
internal fun Byte.toUByte(): UByte {
    return ByteProvider.fromByte(this)
}

/**
 * Converts this [Short] value to [UByte].
 */
@SinceKotlin("1.5")
@MethodAnnotation4
@ConversionMarker
internal fun Short.toUByte(): UByte {
    // Narrowed with toByte first, which drops all but the low 8 bits.
    return ByteProvider.fromByte(this.toByte())
}

/**
 * Converts this [Int] value to [UByte].
 */
@SinceKotlin("1.5")
@MethodAnnotation4
@ConversionMarker
internal fun Int.toUByte(): UByte {
    // toByte keeps only the low 8 bits, so 300 becomes byte 44 before conversion.
    return ByteProvider.fromByte(this.toByte())
}

/**
 * Converts this [Long] value to [UByte].
 */
@SinceKotlin("1.5")
@MethodAnnotation4
@ConversionMarker
internal fun Long.toUByte(): UByte {
    // Narrowed with toByte first; only the low 8 bits survive.
    return ByteProvider.fromByte(this.toByte())
}
