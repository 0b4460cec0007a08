/*
 * Marks value parameters; kept in compiled classes but not visible to reflection.
 */
package unnamed

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
internal annotation class ParameterMarker3
