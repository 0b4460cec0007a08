/*
 * A marker annotation with no members, usable on functions, properties and property accessors.
 * BINARY retention keeps it in class files but hides it from runtime reflection.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.BINARY)
annotation class MethodAnnotation4
