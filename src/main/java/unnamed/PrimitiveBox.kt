package unnamed

/**
 * Boxes [primitive] into a java.lang.Boolean.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxBoolean(primitive: Boolean): java.lang.Boolean =
    java.lang.Boolean.valueOf(primitive) as java.lang.Boolean

/**
 * Boxes [primitive] into a java.lang.Byte.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxByte(primitive: Byte): java.lang.Byte =
    java.lang.Byte.valueOf(primitive) as java.lang.Byte

/**
 * Boxes [primitive] into a new java.lang.Character.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxChar(primitive: Char): java.lang.Character = java.lang.Character(primitive)

/**
 * Boxes [primitive] into a new java.lang.Double.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxDouble(primitive: Double): java.lang.Double = java.lang.Double(primitive)

/**
 * Boxes [primitive] into a new java.lang.Float.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxFloat(primitive: Float): java.lang.Float = java.lang.Float(primitive)

/**
 * Boxes [primitive] into a new java.lang.Integer.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxInt(primitive: Int): java.lang.Integer = java.lang.Integer(primitive)

/**
 * Boxes [primitive] into a new java.lang.Long.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxLong(primitive: Long): java.lang.Long = java.lang.Long(primitive)

/**
 * Boxes [primitive] into a new java.lang.Short.
 */
@SinceKotlin("1.3")
@VersionedAnnotation
public fun boxShort(primitive: Short): java.lang.Short = java.lang.Short(primitive)
