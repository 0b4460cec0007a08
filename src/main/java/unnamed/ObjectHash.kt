package unnamed

/**
 * Returns the hash code of the receiver, or 0 if it is `null`.
 */
@SinceVersion(version = "1.3")
@MethodAnnotation4
public inline fun Any?.nullableHashCode(): Int = this?.hashCode() ?: 0
