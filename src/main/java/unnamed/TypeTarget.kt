package unnamed

/**
 * Source-retained marker annotation for classes.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@SinceKotlin("1.5")
public annotation class TypeTarget
