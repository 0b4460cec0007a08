/*
 * Declares a documented marker annotation kept only in source, for functions, constructors,
 * property accessors and classes.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.CLASS
)
@MustBeDocumented
annotation class TargetedAnnotation
