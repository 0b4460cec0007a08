package unnamed

/**
 * Converts this [Byte] value to an [UnsignedLong] value; the value is sign-extended to 64 bits.
 */
@InlineOnly
@MethodAnnotation4
@SinceVersion(version = "1.5")
public fun Byte.byteToULong(): UnsignedLong = UnsignedLong(this.toLong())

/**
 * Converts this [Short] value to an [UnsignedLong] value; the value is sign-extended to 64 bits.
 */
@InlineOnly
@MethodAnnotation4
@SinceVersion(version = "1.5")
public fun Short.shortToULong(): UnsignedLong = UnsignedLong(this.toLong())

/**
 * Converts this [Int] value to an [UnsignedLong] value; the value is sign-extended to 64 bits.
 */
@InlineOnly
@MethodAnnotation4
@SinceVersion(version = "1.5")
public fun Int.intToULong(): UnsignedLong = UnsignedLong(this.toLong())

/**
 * Converts this [Long] value to an [UnsignedLong] value.
 */
@InlineOnly
@MethodAnnotation4
@SinceVersion(version = "1.5")
public fun Long.longToULong(): UnsignedLong = UnsignedLong(this)

/**
 * Converts this [Float] value to an [UnsignedLong] value by way of its [Double] value.
 */
@SinceVersion(version = "1.5")
@MethodAnnotation4
@InlineOnly
public inline fun Float.floatToULong(): UnsignedLong = UnsignedMath.fromDouble(this.toDouble())

/**
 * Converts this [Double] value to an [UnsignedLong] value.
 */
@SinceVersion(version = "1.5")
@MethodAnnotation4
@InlineOnly
public inline fun Double.doubleToULong(): UnsignedLong = UnsignedMath.fromDouble(this)
