/*
 * Binary-retained annotation giving a string name to fields, functions and property accessors.
 */
package unnamed

@Target(
    AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.BINARY)
annotation class ParamName(val value: String)
