package unnamed

/**
 * Source-only marker for fields.
 */
@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
internal annotation class FieldMarker2
