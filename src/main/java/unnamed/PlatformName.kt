/*
 * Attaches a name to functions, property accessors or files; the annotation is kept in compiled
 * output but is not visible to reflection.
 */
package unnamed

@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FILE
)
@Retention(AnnotationRetention.BINARY)
public annotation class PlatformName(
    val name: String
)
