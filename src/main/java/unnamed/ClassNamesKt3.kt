/*
 * Exposes the qualified name of a reflected class model, which may be null.
 */
package unnamed

val ReflectClassModel<*>.qualifiedOrSimpleName: String?
    get() = qualifiedName
