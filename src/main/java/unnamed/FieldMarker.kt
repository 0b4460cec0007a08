package unnamed

/**
 * Retention为source
 * Target为FIELD字段，只能在字段上使用
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class FieldMarker
