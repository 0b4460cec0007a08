/*
 * Annotation kept at runtime that marks a value parameter with a version string.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
@ApiMarker
@kotlin.e
@AvailableSince(version = "2.3")
annotation class ApiVersion(val version: String)
