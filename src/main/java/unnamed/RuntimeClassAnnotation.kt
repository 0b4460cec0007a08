/*
 * Declares an annotation allowed on files and classes, available from Kotlin 2.3.
 */
package unnamed

@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS)
@SinceKotlin("2.3")
public annotation class MemberAccessorsBinarySignature
