/*
 * Extension hashCode functions for the primitive number types, each routed to IntValues.of or
 * FloatingPoints.toInt. Byte, Short and Long are first narrowed with toInt, so a Long keeps only
 * its low 32 bits: 4294967297L and 1L hash alike.
 */
package unnamed

@InlineHint
@SinceVersion(version = "1.5")
@MethodAnnotation4
public inline fun Byte.hashCode(): Int = IntValues.of(this.toInt())

@InlineHint
@SinceVersion(version = "1.5")
@MethodAnnotation4
public inline fun Double.hashCode(): Int = FloatingPoints.toInt(this)

@InlineHint
@SinceVersion(version = "1.5")
@MethodAnnotation4
public inline fun Float.hashCode(): Int = FloatingPoints.toInt(this)

@InlineHint
@SinceVersion(version = "1.5")
@MethodAnnotation4
public inline fun Int.hashCode(): Int = IntValues.of(this)

@InlineHint
@SinceVersion(version = "1.5")
@MethodAnnotation4
public inline fun Long.hashCode(): Int = IntValues.of(this.toInt())

@InlineHint
@SinceVersion(version = "1.5")
@MethodAnnotation4
public inline fun Short.hashCode(): Int = IntValues.of(this.toInt())
