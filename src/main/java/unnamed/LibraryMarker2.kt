/*
 * Documented marker annotation for classes, functions, properties and getters; it is kept in
 * compiled binaries but is not visible to reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(
  allowedTargets = [
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY
  ]
)
@ApiMarker
@MustBeDocumented
public annotation class LibraryMarker2
